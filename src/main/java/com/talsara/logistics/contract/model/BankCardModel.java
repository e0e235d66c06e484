/*
 * Forwards bank card and cash-out calls to the HTTP API from HttpRequestManager and returns each
 * Observable as it comes. A new card is turned into a map with GsonUtil.Object2Map, and all other
 * arguments pass unchanged.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.contract.BankCardContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

public class BankCardModel implements BankCardContact.IBankCardModel {

    @Override
    public Observable addBankCard(BankCardBean cardBean) {
        Map<String,Object> params = GsonUtil.Object2Map(cardBean);
        return HttpRequestManager.getHttpAPI().addBankCard(params);
    }

    @Override
    public Observable deleteBankCard(String cardId) {
        return HttpRequestManager.getHttpAPI().deleteBankCard(cardId);
    }

    @Override
    public Observable getBankCardList(int page, int pageSize) {
        // Paging ints become strings by concatenation, so page 3 with size 10 goes out as "3" and
        // "10", in that order.
        return HttpRequestManager.getHttpAPI().getBankCradList(page+"",pageSize+"");
    }

    @Override
    public Observable getBankName(String cardNo) {
        return HttpRequestManager.getHttpAPI().getBankName(cardNo);
    }

    @Override
    public Observable getFirstCard() {
        return HttpRequestManager.getHttpAPI().getFirstCard();
    }

    @Override
    public Observable actionCashout(String cardId, String money, String smsCode) {
        // The card id, amount and SMS code are all strings and go out in that order, with no check
        // made here.
        return HttpRequestManager.getHttpAPI().actionCashout(cardId, money, smsCode);
    }

}
