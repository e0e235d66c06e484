/*
 * Shows the home notice center as a fixed three-row menu built from the parallel texts and icons
 * arrays. Each row opens its own destination: the order-receiving guide, which checks login and
 * driver status first, or one of two article pages. getData also asks the presenter for a page of
 * notices of type "3", showing the loading view on the first page. The presenter's responses
 * arrive through the four view callbacks at the bottom of the file.
 */
package com.talsara.logistics.view.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.presenter.NoticePresenter;
import com.talsara.logistics.databinding.ActivityHomeNoticeListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.order.ReceivingOrderGuideActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：首页通知中心
 */
public class HomeNoticeListActivity extends BaseMvpActivity<NoticeContact.INoticeView, NoticePresenter<NoticeContact.INoticeView>> implements NoticeContact.INoticeView {

    ActivityHomeNoticeListBinding binding;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * texts and icons are matched by index and by list position, so any entry added or reordered
     * must change both arrays in the same way.
     */
    private String[] texts = new String[]{"接单指引", "下单指引", "公司资讯"};
    private int[] icons = new int[]{R.mipmap.icon_order_receiving_guide, R.mipmap.icon_order_guidance, R.mipmap.icon_company_information};

    @Override
    public NoticePresenter<NoticeContact.INoticeView> createPresenter() {
        return new NoticePresenter<>();
    }

    @Override
    protected void getData() {
        // page is defined outside this file; page 1 means the first request, which shows the
        // loading view in the list.
        if (page == 1 ) {
            adapter.setEmptyView(loadingView);
        }
        mPresenter.getNoticeList(null, "3", Constants.PAGE_SIZE, page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_notice_list);
        initTitleBar(" ", getString(R.string.system_notice), null, this);
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.vh_home_notice_list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
                ((ImageView) helper.getView(R.id.icon)).setImageResource(icons[helper.getLayoutPosition()]);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is clicked rather than when it is
                        // bound, so it always gives the row's current place in the list.
                        if (helper.getLayoutPosition() == 0) {
                            if (!AppCurrentUser.getInstance().isLogin()) {
                                startActivity(new Intent(HomeNoticeListActivity.this, LoginActivity.class));
                            } else if (AppCurrentUser.getInstance().getUserData().isDriverPeers()) {
                                startActivity(new Intent(HomeNoticeListActivity.this, ReceivingOrderGuideActivity.class));
                            } else {
                                int is_driver_peers = AppCurrentUser.getInstance().getUserData().getIs_driver_peers();

                                // Status 0 or 3 opens driver certification, 1 shows a
                                // pending-review message, and any other value shows a driver-data
                                // error.
                                if (is_driver_peers == 0||is_driver_peers==3) {
                                    startActivity(new Intent(HomeNoticeListActivity.this, HitnDriverCertificationActivity.class));
                                } else if (is_driver_peers == 1) {
                                    showToast("您暂时还未通过司机认证，正在加速审核中");
                                } else {
                                    showToast("司机数据异常");
                                }
                            }

                        } else if (helper.getLayoutPosition() == 1) {
                            // Rows 1 and 2 open article pages by the ids "6" and "7"; any other
                            // row does nothing.
                            Navigator.showArticleActivity(HomeNoticeListActivity.this, "6");
                        }else if (helper.getLayoutPosition()==2){
                            Navigator.showArticleActivity(HomeNoticeListActivity.this,"7");
                        }
                    }
                });
            }
        };
        // Copies the fixed titles into a mutable list for the adapter, so there are always three
        // rows.
        List<String> list = new ArrayList<>();
        for (String text : texts) {
            list.add(text);
        }
        adapter.setNewData(list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setNoticeList(boolean isSuccess, BaseListResponse<NoticeBean> response, String message, Object otherData) {

    }

    @Override
    public void actionReadResult(boolean isSuccess, Object bean, String message, Object otherData) {

    }

    @Override
    public void setMessageNum(boolean isSuccess, UnreadNumBean bean, String message, Object otherData) {

    }

    @Override
    public void setNoticeDetails(boolean isSuccess, NoticeBean bean, String message, Object otherData) {

    }
}
