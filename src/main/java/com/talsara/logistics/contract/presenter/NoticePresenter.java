/*
 * Loads and updates notices for a LookingGoods-style view contract: the unread count, marking one
 * notice as read, a paged notice list and a single notice's details. Each call registers the
 * dialog with setPd, sends the model stream through composeFunction, and forwards the outcome to
 * the NoticeContact.INoticeView returned by getView. Each view callback is skipped when no view is
 * attached.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.model.NoticeModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

public class NoticePresenter<V> extends BasePresenter<V> {

    NoticeContact.INoticeModel model = new NoticeModel();

    public void getMessageNum(Dialog pd) {
        setPd(pd);
        model.getMessageNum().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<UnreadNumBean>(pd) {
            @Override
            public void onHandleSuccess(UnreadNumBean unreadNumBean) {
                if (getView() == null)
                    return;
                getView().setMessageNum(true, unreadNumBean, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setMessageNum(false, null, null, null);
            }
        });
    }

    public void actionReadNotice(Dialog pd, String notice_id) {
        setPd(pd);
        model.actionReadNotice(notice_id).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean result) {
                if (getView() == null)
                    return;
                // The server's Boolean is passed both as the status and as the data.
                getView().actionReadResult(result, result, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                // Unlike the other error handlers in this file, this one does not call
                // super.onHandleError before reporting false.
                if (getView() == null)
                    return;
                getView().actionReadResult(false, null, null, null);
            }
        });
    }

    public void getNoticeList(Dialog pd, String type, int page_size, final int page_index) {
        setPd(pd);
        // Paging numbers are sent as strings, for example page_size 20 and page_index 1 become
        // "20" and "1".
        model.getNoticeList(type, "" + page_size, "" + page_index).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<NoticeBean>>(pd) {
            @Override
            public void onHandleSuccess(BaseListResponse<NoticeBean> baseListResponseResponse) {
                if (getView() == null)
                    return;
                // page_index is echoed on both paths so the view knows which page the result
                // belongs to.
                getView().setNoticeList(true, baseListResponseResponse, null, page_index);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setNoticeList(false, null, null, page_index);
            }
        });
    }

    public void getNoticeDetails(Dialog pd, String notice_id) {
        setPd(pd);
        model.getNoticeDetails(notice_id).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<NoticeBean>(pd) {
            @Override
            public void onHandleSuccess(NoticeBean noticeBean) {
                if (getView() == null)
                    return;
                getView().setNoticeDetails(true, noticeBean, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setNoticeDetails(false, null, null, null);
            }
        });
    }

    /**
     * Casts the base presenter's view to INoticeView, so views using this presenter must implement
     * it.
     */
    private NoticeContact.INoticeView getView() {
        return (NoticeContact.INoticeView) obtainView();
    }
}
