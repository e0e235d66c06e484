package com.talsara.logistics.bean;

/**
 * 首页轮播图，GET v1/app/Banner 的列表项。image_url 和 content 是公开字段，HomeFragment 直接读取。
 */
public class BannerBean {
    public String image_url;// 图片地址
    public String content;// 广告内容（HTML）
}
