/*
 * Runs bank card requests (add, delete, paged list, bank name lookup by card number, first card,
 * and cash-out) through a BankCardModel and hands each result to the attached bank card view. Each
 * method keeps the same order: store the dialog with setPd, apply the inherited composeFunction so
 * the work runs on the io scheduler and results arrive on the Android main thread, then subscribe
 * an observer built with that dialog. Callbacks fetch the view fresh and do nothing once it is
 * detached or collected. Failures reach the view as false with null payload and message; only the
 * list call also echoes page.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.contract.BankCardContact;
import com.talsara.logistics.contract.model.BankCardModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

@SuppressWarnings({"unchecked", "WeakerAccess", "Convert2Lambda"})
public class BankCardPresenter<V> extends BasePresenter<V> {

    // Built once in the constructor and used by every request in this presenter.
    BankCardContact.IBankCardModel model;

    public BankCardPresenter() {
        model = new BankCardModel();
    }

    public void addBankCard(Dialog pd, BankCardBean bankCardBean) {
        // Sets the shared pd field that composeFunction shows on subscribe; a later request on
        // this presenter overwrites it.
        setPd(pd);
        model.addBankCard(bankCardBean)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) {
                            return;
                        }
                        // The leading true only means the request completed; aBoolean is the
                        // server's result and is passed on as is for the view to check.
                        getView().addBankCardResult(true, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().addBankCardResult(false, null, null, null);
                    }
                });
    }

    public void deleteBankCard(Dialog pd, String bankId) {
        setPd(pd);
        // bankId is forwarded unchanged; there is no null or empty check before the request goes
        // out.
        model.deleteBankCard(bankId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().deleteBankCardResult(true, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().deleteBankCardResult(false, null, null, null);
                    }
                });
    }

    // pageSize is only sent to the model, while page is also captured by both callbacks and
    // returned to the view, so a failure for page 3 arrives as (false, null, null, 3) and the view
    // can tell which page it belongs to.
    public void getBankCardList(Dialog pd, int page, int pageSize) {
        setPd(pd);
        model.getBankCardList(page, pageSize)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<BankCardBean>>(pd) {

                    @Override
                    public void onHandleSuccess(BaseListResponse<BankCardBean> bankCardBeanBaseListResponse) {
                        if (getView() == null) {
                            return;
                        }
                        getView().setBankCradList(true, bankCardBeanBaseListResponse, null, page);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().setBankCradList(false, null, null, page);
                    }
                });

    }

    public void getBankName(Dialog pd, String cardNo) {
        setPd(pd);
        // cardNo is sent as given; on success the view receives the bank name string the observer
        // produced.
        model.getBankName(cardNo)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<String>(pd) {
                    @Override
                    public void onHandleSuccess(String s) {
                        if (getView() == null) {
                            return;
                        }
                        getView().setBankName(true, s, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        // On failure the name is null and no message is given, so the view only
                        // learns that the lookup did not succeed.
                        getView().setBankName(false, null, null, null);
                    }
                });
    }

    public void getFirstCard(Dialog pd) {
        setPd(pd);
        // No card selector is passed; which card comes back is not chosen in this presenter.
        model.getFirstCard()
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BankCardBean>(pd) {
                    @Override
                    public void onHandleSuccess(BankCardBean bankCardBean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().setFirstCard(true, bankCardBean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().setFirstCard(false, null, null, null);
                    }
                });
    }

    // cardId, money and smsCode go to the model unchanged as strings. No format, range or empty
    // check happens in this presenter.
    public void actionCashout(Dialog pd, String cardId, String money, String smsCode) {
        setPd(pd);
        model.actionCashout(cardId, money, smsCode)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) {
                            return;
                        }
                        // A true flag here does not by itself mean money was paid out; the Boolean
                        // from the server is forwarded unchanged.
                        getView().actionCashoutResult(true, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        // A failed cash-out gives the view no code or message; the base observer's
                        // onHandleError, called just above, is the only handler that sees them.
                        getView().actionCashoutResult(false, null, null, null);
                    }
                });
    }

    // Returns null once detached or after the view is collected, which is what every callback
    // above checks before using it.
    private BankCardContact.IBankCardView getView() {
        return (BankCardContact.IBankCardView) obtainView();
    }
}
