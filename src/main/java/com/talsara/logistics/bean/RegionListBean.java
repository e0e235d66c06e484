package com.talsara.logistics.bean;

import java.util.List;

/**
 * 平台地址库的一级（省或市），GET v1/app/Region。省的 list 是其下的市，市的 list 为空或 null。
 */
public class RegionListBean {
    private String name;// 名称
    private List<RegionListBean> list;// 下级地区

    public String getName() {
        return name;
    }

    public List<RegionListBean> getList() {
        return list;
    }
}
