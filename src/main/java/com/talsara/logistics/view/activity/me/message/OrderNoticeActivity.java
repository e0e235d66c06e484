/*
 * Shows a paged list of order notices that the user can refresh or extend, and opens an order's
 * details when a notice is tapped. getData asks the presenter for the page held in the page
 * counter, and the presenter answers through setNoticeList with that page number in resultImpl.
 * The pull-to-refresh listener resets the counter to 1 and load-more increments it. setNoticeList
 * then either replaces or appends list data, or rolls the counter back. The binding and the
 * adapter must exist before the first getData call, which is why onCreate runs its steps in a
 * fixed order.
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
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.presenter.NoticePresenter;
import com.talsara.logistics.databinding.ActivityMessageCenterListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;

import java.util.List;

/**
 * 订单通知列表界面
 */

public class OrderNoticeActivity extends BaseMvpActivity<NoticeContact.INoticeView, NoticePresenter<NoticeContact.INoticeView>> implements NoticeContact.INoticeView {
    /**
     * Set in onCreate and read by every later method, so nothing may touch it before
     * setContentView runs.
     */
    ActivityMessageCenterListBinding binding;
    /**
     * Created in initRecyclerView; getData and setNoticeList use it, so it must exist before the
     * first request.
     */
    private BaseQuickAdapter<NoticeBean, BaseViewHolder> adapter;

    @Override
    public NoticePresenter<NoticeContact.INoticeView> createPresenter() {
        return new NoticePresenter<>();
    }

    @Override
    protected void getData() {
        // Only a first-page request puts the loading view in the empty slot, so a load-more keeps
        // the rows already shown.
        if (page ==1){
            adapter.setEmptyView(loadingView);
        }
        // The current page counter goes out as the last argument, and setNoticeList later reads
        // the page back from resultImpl.
        mPresenter.getNoticeList(null,"1",Constants.PAGE_SIZE,page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center_list);
        initTitleBar(" ", getString(R.string.platform_notice), null, this);
        initRecyclerView();
        setListener();
        // Runs last because getData uses the adapter that initRecyclerView creates.
        getData();
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request; if that page fails, setNoticeList
                // moves it back.
                page++;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes setNoticeList replace the list rather than append to it.
                page = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NoticeBean, BaseViewHolder>( R.layout.vh_platform_notice_item) {
            @Override
            protected void convert(BaseViewHolder helper, final NoticeBean item) {
                TextView tvNumber = helper.getView(R.id.tv_unread_number);
                // The unread badge is hidden for read notices and shown otherwise.
                if (item.isRead()){
                    tvNumber.setVisibility(View.GONE);
                }else {
                    tvNumber.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_time,item.getCreate_time());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The notice is marked read and its row redrawn before details open, so
                        // the badge is already gone when the user returns.
                        item.setIs_read(1);
                        int position = helper.getLayoutPosition();
                        notifyItemChanged(position);
                        // Passing the whole notice as an extra requires NoticeBean to be
                        // Serializable or Parcelable.
                        startActivity(new Intent(OrderNoticeActivity.this,OrderDetailsActivity.class).putExtra("noticeBean",item));
                    }
                });
            }
        };

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Handles the reply for one page. A failure on the first page puts the error view in the empty
     * slot; a failure on a later page steps the page counter back (the observer shows the error).
     */
    @Override
    public void setNoticeList(boolean success, BaseListResponse<NoticeBean> response, String errorMessage, Object resultImpl) {
        // Both indicators are stopped first, whatever the outcome, so neither spinner is left
        // running.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // This local page is the page the reply belongs to and hides the field of the same name.
        // For example, if load-more has raised the field to 3 and page 3 fails, the field drops
        // back to 2.
        int page = (int) resultImpl;
        if (success&&response!=null){
            List<NoticeBean> data = response.getData();
            // Any earlier "no more data" footer is cleared, so a refresh that succeeds does not
            // leave it below new rows.
            if (adapter.getFooterLayout() != null){
                adapter.removeAllFooterView();
            }
            if (page == 1){
                adapter.setNewData(data);
                if (data ==null || data.size()==0){
                    adapter.setEmptyView(noDataView);
                }
                // Load-more is switched on only when the first page comes back with at least
                // PAGE_SIZE rows.
                if (data != null && data.size()>=Constants.PAGE_SIZE){
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            }else {
                if (data ==null || data.size()==0){
                    // An empty later page means the list is exhausted: a footer and a toast say
                    // so, and load-more is switched off.
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }else {
                    // Rows are added straight to the adapter's backing list, and the
                    // notifyDataSetChanged at the end redraws them.
                    adapter.getData().addAll(data);
                }
            }
        }else {
            if (page == 1){
                adapter.setEmptyView(errorView);
            }else {
                // Steps the page counter back so the next load-more asks for the failed page again.
                if (this.page == page){
                    this.page--;
                }
            }
        }
        // One full redraw covers every branch above, including the direct list append.
        adapter.notifyDataSetChanged();
    }

    /**
     * This and the next two callbacks are part of the view interface, and this screen does nothing
     * with their results.
     */
    @Override
    public void setMessageNum(boolean success, UnreadNumBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void setNoticeDetails(boolean success, NoticeBean response, String errorMessage, Object resultImpl) {

    }

    @Override
    public void actionReadResult(boolean success, Object response, String errorMessage, Object resultImpl) {

    }
}
