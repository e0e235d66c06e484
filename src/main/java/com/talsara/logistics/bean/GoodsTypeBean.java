/*
 * Read-only id and name pair for one goods category. The id here is an int, unlike the text ids
 * used elsewhere.
 */
package com.talsara.logistics.bean;

/**
 * 货物类型，GET v1/app/GoodsType 的列表项。
 */
public class GoodsTypeBean {
    private int id;// 类型ID
    private String name;// 类型名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
