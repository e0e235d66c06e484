/*
 * One guide entry with a read-only title, content and image list, plus an expand flag that the
 * list flips with setOpen.
 */
package com.talsara.logistics.bean;

import java.util.ArrayList;

/**
 * 接单指引的一条，GET v1/app/OrderGuide 的列表项。open 只是列表里是否展开，不来自接口。
 */
public class FindOrderGiodeBean {
    private String title;// 标题
    private String content;// 内容
    private ArrayList<String> image_url;// 图片
    /**
     * Starts false, so every entry starts collapsed.
     */
    private boolean open;// 是否展开（本地状态）

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage_url() {
        return image_url;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
