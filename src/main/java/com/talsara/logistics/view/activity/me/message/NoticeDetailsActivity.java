/*
 * Loads one system notice by the "id" string extra and fills the title, time and content views. If
 * the notice is not yet read, it then asks the server to mark it read. Loading starts in onCreate
 * through getData, and the result comes back in setNoticeDetails. The mark-read result is not
 * handled here; MessageCenterActivity picks up the changed unread count when it resumes.
 */
package com.talsara.logistics.view.activity.me.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.presenter.NoticePresenter;
import com.talsara.logistics.databinding.ActivityNoticeDetailsLayoutBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

/**
 * 系统通知详情：按 SyetemNoticeActivity 传来的 "id" 取通知（GET MessageDetail），
 * 显示后在服务端标记为已读。
 */
public class NoticeDetailsActivity extends BaseMvpActivity<NoticeContact.INoticeView, NoticePresenter<NoticeContact.INoticeView>> implements NoticeContact.INoticeView {
    ActivityNoticeDetailsLayoutBinding binding;
    /**
     * Read from the intent once in onCreate; it is also the id sent with the mark-read call,
     * instead of any id carried in the response.
     */
    private String noticeId;

    @Override
    public NoticePresenter<NoticeContact.INoticeView> createPresenter() {
        return new NoticePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_details_layout);
        initTitleBar("返回", "通知详情", null, this);
        noticeId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void getData() {
        // A missing or empty id shows a toast and makes no request; the screen stays open with its
        // fields unfilled.
        if (TextUtils.isEmpty(noticeId)) {
            showToast("通知不存在");
            return;
        }
        mPresenter.getNoticeDetails(mNetRequestPd, noticeId);
    }

    @Override
    public void setNoticeDetails(boolean success, NoticeBean response, String errorMessage, Object resultImpl) {
        // On failure or a null body nothing is filled, so the views keep their layout defaults and
        // no mark-read is sent.
        if (!success || response == null) {
            return;
        }
        binding.tvNoticeTitle.setText(response.getTitle());
        binding.tvTime.setText(response.getCreate_time());
        binding.tvContent.setText(response.getContent());
        // 与订单通知进入订单详情时一样，按通知 id 标记已读
        if (!response.isRead()) {
            mPresenter.actionReadNotice(null, noticeId);
        }
    }

    @Override
    public void actionReadResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setMessageNum(boolean success, UnreadNumBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setNoticeList(boolean success, BaseListResponse<NoticeBean> response, String errorMessage, Object resultImpl) {

    }
}
