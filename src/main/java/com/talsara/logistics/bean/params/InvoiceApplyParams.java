/*
 * Write-only request body: every field has a setter and none has a getter, so values are read only
 * when Gson serializes the object. All fields are strings, so type goes out as the text "1" or
 * "2", and a field that is never set is left out of the JSON.
 */
package com.talsara.logistics.bean.params;

/**
 * 申请发票的请求体，Gson 序列化为 JSON 提交到 v1/app/OrderInvoiceApply。未设置的字段为 null，
 * Gson 不输出。type 1 个人、2 单位。
 */
public class InvoiceApplyParams {
    private String id;// 运单ID
    private String type;// 发票类型 1 个人 2 单位
    private String name;// 名称 / 单位名称
    private String number;// 纳税人识别号
    private String address;// 单位地址
    private String mobile;// 单位电话
    private String bank_name;// 开户银行
    private String bank_card_number;// 银行账号
    private String email;// 接收邮箱

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
