package com.talsara.logistics.contract;

import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

public class NoticeContact {

    /**
     * The notice list arrives as a paged BaseListResponse. The unread count arrives wrapped in an
     * UnreadNumBean, not as a number.
     */
    public interface INoticeView {
        // 获取未读消息数
        void setMessageNum(boolean success, UnreadNumBean numBean,String msg, Object object);
        // 获取系列通知列表
        void setNoticeList(boolean success, BaseListResponse<NoticeBean> data,String msg, Object object);
        // 获取系列通知详情
        void setNoticeDetails(boolean success, NoticeBean data,String msg, Object object);
        // 阅读通知
        void actionReadResult(boolean success, Object data,String msg, Object object);
    }

    /**
     * getNoticeList takes type, pageSize and pageIndex as Strings, unlike the int paging in the
     * address, bank card and vehicle models. Notices are identified by a String _id.
     */
    public interface INoticeModel {
        // 获取未读消息数
        Observable getMessageNum();
        // 获取系列通知列表
        Observable getNoticeList(String type,
                                 String pageSize,
                                 String pageIndex);
        // 获取系列通知详情
        Observable getNoticeDetails(String _id);
        // 阅读通知
        Observable actionReadNotice(String _id);
    }
}
