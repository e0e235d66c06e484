/*
 * Shows two fixed entries, order notices and system notices, each with an unread badge, and opens
 * the matching list screen when one is tapped. The entries are built once in onCreate. Unread
 * counts come from the presenter's getMessageNum call and arrive in setMessageNum, which writes
 * index 0 from the order count and index 1 from the system count, so it relies on the order
 * initRecyclerView adds them in. Counts are fetched on every onResume and on pull-to-refresh, and
 * onResume also does the first fetch, after onCreate has built the list.
 */
package com.talsara.logistics.view.activity.me.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.presenter.NoticePresenter;
import com.talsara.logistics.databinding.ActivityMessageCenterListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：订单通知、系统通知两个入口，各带未读数（GET MessageNum）。
 * 每次回到本页都重新取未读数，下拉也会刷新。
 */
public class MessageCenterActivity extends BaseMvpActivity<NoticeContact.INoticeView, NoticePresenter<NoticeContact.INoticeView>> implements NoticeContact.INoticeView {
    ActivityMessageCenterListBinding binding;
    private BaseQuickAdapter<MessageEntry, BaseViewHolder> adapter;
    /**
     * Fixed list of the two entries; position matters because setMessageNum updates them by index,
     * so adding or reordering entries must be mirrored there.
     */
    private final List<MessageEntry> entries = new ArrayList<>();

    @Override
    public NoticePresenter<NoticeContact.INoticeView> createPresenter() {
        return new NoticePresenter<>();
    }

    @Override
    protected void getData() {
        mPresenter.getMessageNum(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center_list);
        initTitleBar("返回", "消息中心", null, this);
        initRecyclerView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从通知列表返回时已读状态可能变了
        getData();
    }

    private void setListener() {
        // 只有两个入口，不分页
        binding.smartRefreshLayout.setEnableLoadmore(false);
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more is disabled, but any load-more callback that still arrives is ended at
                // once.
                binding.smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    private void initRecyclerView() {
        entries.add(new MessageEntry(getString(R.string.platform_notice), "订单状态变化的通知", OrderNoticeActivity.class));
        entries.add(new MessageEntry(getString(R.string.system_notice), "平台发布的系统消息", SyetemNoticeActivity.class));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MessageEntry, BaseViewHolder>(R.layout.vh_system_notice_item) {
            @Override
            protected void convert(BaseViewHolder helper, final MessageEntry item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_time, item.describe);
                TextView tvNumber = helper.getView(R.id.tv_unread_number);
                // unreadNum starts at 0, so badges stay hidden until the first successful count;
                // for example 7 shows "7", 150 shows "99+", and 0 hides the view.
                if (item.unreadNum > 0) {
                    // 超过 99 条只显示 99+
                    tvNumber.setText(item.unreadNum > 99 ? "99+" : String.valueOf(item.unreadNum));
                    tvNumber.setVisibility(View.VISIBLE);
                } else {
                    // Hiding explicitly matters because a view holder may be rebound after showing
                    // a badge for another entry.
                    tvNumber.setVisibility(View.GONE);
                }
                // The listener is set on every bind, so a tap always opens the target of the entry
                // bound at that moment.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MessageCenterActivity.this, item.target));
                    }
                });
            }
        };
        adapter.setNewData(entries);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 失败时保留上次的未读数
     */
    @Override
    public void setMessageNum(boolean success, UnreadNumBean response, String errorMessage, Object resultImpl) {
        // The refresh is ended before the success check, so a failed request still stops the
        // pull-to-refresh indicator.
        binding.smartRefreshLayout.finishRefresh();
        if (success && response != null) {
            entries.get(0).unreadNum = response.getOrder_num();
            entries.get(1).unreadNum = response.getSystem_num();
            // The entries are changed in place, so the whole list is redrawn to update both
            // badges.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNoticeList(boolean success, BaseListResponse<NoticeBean> response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setNoticeDetails(boolean success, NoticeBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionReadResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }

    /**
     * 一个入口：名称、说明、未读数和要打开的列表页
     */
    private static class MessageEntry {
        final String title;
        final String describe;
        final Class<?> target;
        /**
         * Badge count; not final because setMessageNum overwrites it after each fetch, and 0 until
         * the first successful response.
         */
        int unreadNum;

        MessageEntry(String title, String describe, Class<?> target) {
            this.title = title;
            this.describe = describe;
            this.target = target;
        }
    }
}
