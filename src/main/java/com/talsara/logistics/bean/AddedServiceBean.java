package com.talsara.logistics.bean;

/**
 * 附加服务，GET v1/app/AddedService 的列表项。price 是文本金额，在选择弹窗里相加；id 以数字文本
 * 返回，提交运单时转成 Integer。
 */
public class AddedServiceBean {
    private String id;// 服务ID
    private String name;// 服务名称
    private String icon;// 图标地址
    private String describe;// 服务说明
    private String price;// 价格

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }
}
