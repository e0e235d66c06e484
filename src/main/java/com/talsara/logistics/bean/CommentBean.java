/*
 * Read-only holder shared by the review and exception views. Any field the server omits stays
 * null, including both image lists.
 */
package com.talsara.logistics.bean;

import java.util.List;

/**
 * 运单评价或运单异常。评价用 star、content、imageurl；异常（GET v1/app/OrderExceptional/{id}）
 * 另有平台的处理结果 result_content、result_imageurl。star 是数字文本，如 "4.5"。
 */
public class CommentBean {
    /**
     * Kept as text, so a caller that needs a number must parse it, for example
     * Float.parseFloat("4.5") gives 4.5.
     */
    private String star;// 评分
    private String content;// 评价 / 异常内容
    private List<String> imageurl;// 图片
    private String result_content;// 处理结果
    private List<String> result_imageurl;// 处理结果图片

    public String getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageurl() {
        return imageurl;
    }

    public String getResult_content() {
        return result_content;
    }

    public List<String> getResult_imageurl() {
        return result_imageurl;
    }
}
