package com.talsara.logistics.bean;

/**
 * 公共文章（协议、隐私政策等），GET v1/app/Article/{type} 的 data。content 是 HTML 文本。
 */
public class ArticleBean {
    private String title;// 标题
    private String content;// 文章内容（HTML）

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
