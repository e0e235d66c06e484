/*
 * Four read-only option lists. The getters return the stored lists themselves, so a screen that
 * inserts an entry also changes this bean's content.
 */
package com.talsara.logistics.bean;

import java.util.List;

/**
 * 抢单筛选条件，GET v1/app/LookingGoodsSearch：可选的出发城市、到达城市、重量和体积。
 * 列表是可修改的，筛选页会在开头插入 "全部"。
 */
public class OrderSearchBean {
    private List<String> start_city;// 出发城市
    private List<String> end_city;// 到达城市
    private List<String> weight;// 重量
    private List<String> volume;// 体积

    public List<String> getStart_city() {
        return start_city;
    }

    public List<String> getEnd_city() {
        return end_city;
    }

    public List<String> getWeight() {
        return weight;
    }

    public List<String> getVolume() {
        return volume;
    }
}
