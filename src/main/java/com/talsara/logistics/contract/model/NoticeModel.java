/*
 * Forwards notice calls to the HTTP API from HttpRequestManager. Paging values arrive already as
 * strings and pass through unchanged, in type, size, index order.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

public class NoticeModel implements NoticeContact.INoticeModel {

    @Override
    public Observable getMessageNum() {
        // The message count comes from the API's getUnreadNum call, so both names refer to the
        // same request.
        return HttpRequestManager.getHttpAPI().getUnreadNum();
    }

    @Override
    public Observable actionReadNotice(String noticeId) {
        return HttpRequestManager.getHttpAPI().actionReadNotice(noticeId);
    }

    @Override
    public Observable getNoticeList(String type, String pageSize, String pageIndex) {
        return HttpRequestManager.getHttpAPI().getNoticeList(type,pageSize,pageIndex);
    }

    @Override
    public Observable getNoticeDetails(String noticeId) {
        return HttpRequestManager.getHttpAPI().getNoticeDetails(noticeId);
    }
}
