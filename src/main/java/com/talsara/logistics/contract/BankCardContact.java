package com.talsara.logistics.contract;

import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

public class BankCardContact {

    /**
     * Callbacks follow the same four-argument shape as the other contracts. setBankName delivers a
     * plain String name and setFirstCard a single BankCardBean.
     */
    public interface IBankCardView {
        // 添加银行卡
        void addBankCardResult(boolean success, Object data, String msg, Object object);
        //获取银行卡类型
        void setBankName(boolean success, String name, String msg, Object object);
        // 获取银行卡列表
        void setBankCradList(boolean success, BaseListResponse<BankCardBean> data, String msg, Object object);
        // 删除银行卡
        void deleteBankCardResult(boolean success, Object data, String msg, Object object);
        // 提现
        void actionCashoutResult(boolean success, Object data, String msg, Object object);
        // 获取默认银行卡
        void setFirstCard(boolean success, BankCardBean data, String msg, Object object);
    }

    /**
     * Every method returns a raw Observable. actionCashout takes money as a String rather than a
     * number, along with the card id and the SMS code. getFirstCard takes no argument.
     */
    public interface IBankCardModel {
        // 添加银行卡
        Observable addBankCard(BankCardBean bankCardBean);

        //获取银行卡类型
        Observable getBankName(String cardNo);
        // 获取银行卡列表
        Observable getBankCardList(int page, int pageSize);
        // 删除银行卡
        Observable deleteBankCard(String id);
        // 提现
        Observable actionCashout(String cardId, String money, String smsCode);
        // 获取默认银行卡
        Observable getFirstCard();
    }
}
