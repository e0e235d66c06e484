/*
 * Carries a card in both directions: getters expose the id, bank and number for display, and
 * setters fill the fields that a new card needs before it is submitted.
 */
package com.talsara.logistics.bean;

/**
 * 银行卡。列表和首张卡由 v1/app/BankCard、v1/app/FirstCard 返回；添加时整个对象被拍平成表单
 * 字段提交（bank_card_no、bank_card_name、bank_card_id_number、bank_card_phone、sms_code）。
 * 选中的卡通过 EventBus 直接发送。
 */
public class BankCardBean {
    /**
     * Has a getter but no setter, so it comes only from server responses.
     */
    private String id;// 银行卡ID
    private String bank;// 开户银行
    private String bank_card_no;// 卡号（列表中为尾号）
    private String bank_card_name;// 持卡人姓名
    private String bank_card_id_number;// 持卡人身份证号
    private String bank_card_phone;// 预留手机号
    /**
     * Has no getter; it matters only when the object is serialized for the add request.
     */
    private String sms_code;// 短信验证码

    public String getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public void setBank_card_name(String bank_card_name) {
        this.bank_card_name = bank_card_name;
    }

    public void setBank_card_id_number(String bank_card_id_number) {
        this.bank_card_id_number = bank_card_id_number;
    }

    public void setBank_card_phone(String bank_card_phone) {
        this.bank_card_phone = bank_card_phone;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
