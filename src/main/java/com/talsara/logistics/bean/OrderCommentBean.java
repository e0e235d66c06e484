/*
 * Pairs an order's comment details with the driver's details, each as a typed bean with a plain
 * getter and setter.
 */
package com.talsara.logistics.bean;

public class OrderCommentBean {

    CommentBean comment;// 评价信息
    DriverBean driver_info;//司机信息

    public DriverBean getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverBean driver_info) {
        this.driver_info = driver_info;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
}
