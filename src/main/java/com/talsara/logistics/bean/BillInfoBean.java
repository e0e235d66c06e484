/*
 * Read-only record of one bill entry. Both money and type are passed through unchanged, so the
 * caller derives the income or expense sign from type.
 */
package com.talsara.logistics.bean;

/**
 * 账单明细，GET v1/app/Bill 的列表项。type 决定收支方向：3、4、6、7、8 为收入，1、2、5、9 为支出。
 */
public class BillInfoBean {
    private int type;// 账单类型
    private String money;// 金额
    private String title;// 标题
    private String create_time;// 时间
    private String remark;// 备注

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }
}
