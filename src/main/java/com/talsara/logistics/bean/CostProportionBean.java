package com.talsara.logistics.bean;

/**
 * 抽成比例，GET v1/app/CostProportion 的 data。value 是百分数，如 "5" 表示 5%。
 */
public class CostProportionBean {
    private int is_use;// 是否收取服务费 1 是 0 否
    private String value;// 抽成比例（百分数）

    /**
     * True only for 1, like the other flags.
     */
    public boolean isUse() {
        return is_use == 1;
    }

    public String getValue() {
        return value;
    }
}
