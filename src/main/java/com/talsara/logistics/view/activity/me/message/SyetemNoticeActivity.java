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

import java.util.List;

/**
 * 系统通知列表界面
 */

public class SyetemNoticeActivity extends BaseMvpActivity<NoticeContact.INoticeView, NoticePresenter<NoticeContact.INoticeView>> implements NoticeContact.INoticeView {
    ActivityMessageCenterListBinding binding;
    private BaseQuickAdapter<NoticeBean, BaseViewHolder> adapter;

    @Override
    public NoticePresenter<NoticeContact.INoticeView> createPresenter() {
        return new NoticePresenter<>();
    }

    @Override
    protected void getData() {
        // Page 1 shows the loading view in the empty slot. Later pages keep existing rows visible
        // while they load.
        if (page ==1){
            adapter.setEmptyView(loadingView);
        }
        // The page size of 20 must stay equal to the 20 checked in setNoticeList when deciding
        // whether load-more is enabled.
        mPresenter.getNoticeList(null,"3",Constants.PAGE_SIZE,page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center_list);
        initTitleBar(" ", getString(R.string.system_notice), null, this);
        initRecyclerView();
        setListener();
        // This comes after initRecyclerView because getData uses the adapter.
        getData();
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NoticeBean, BaseViewHolder>( R.layout.vh_system_notice_item) {
            @Override
            protected void convert(BaseViewHolder helper, final NoticeBean item) {
                TextView tvNumber = helper.getView(R.id.tv_unread_number);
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
                        // The read flag is set only on the in-memory item. The row redraw hides
                        // its unread badge.
                        item.setIs_read(1);
                        int position = helper.getLayoutPosition();
                        notifyItemChanged(position);
                        // The details screen receives only the notice id, as a string, under "id".
                        startActivity(new Intent(SyetemNoticeActivity.this,NoticeDetailsActivity.class).putExtra("id",item.getId()+""));
                    }
                });
            }
        };

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Handles one page reply. A failure on any page shows the error view; a failed later page
     * steps the page counter back so the next load-more asks for it again.
     */
    @Override
    public void setNoticeList(boolean success, BaseListResponse<NoticeBean> response, String errorMessage, Object resultImpl) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // Takes the page from the reply rather than the field, which a later refresh or load-more
        // may already have changed.
        int page = (int) resultImpl;
        if (success&&response!=null){
            List<NoticeBean> data = response.getData();
            // Clears an earlier "no more data" footer so it does not outlive a refresh.
            if (adapter.getFooterLayout() != null){
                adapter.removeAllFooterView();
            }
            if (page == 1){
                adapter.setNewData(data);
                if (data ==null || data.size()==0){
                    adapter.setEmptyView(noDataView);
                }
                // Only a full first page of 20 or more rows turns load-more on. For example, 12
                // rows leaves it unchanged.
                if (data != null && data.size()>=Constants.PAGE_SIZE){
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            }else {
                // An empty later page stops paging: it adds a footer, shows a toast and disables
                // load-more until a full first page re-enables it.
                if (data ==null || data.size()==0){
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }else {
                    adapter.getData().addAll(data);
                }
            }
        }else {
            if (page > 1 && this.page == page){
                this.page--;
            }
            adapter.setEmptyView(errorView);
        }
        // A single full redraw covers both setNewData and rows added directly to the adapter's
        // data.
        adapter.notifyDataSetChanged();
    }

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
