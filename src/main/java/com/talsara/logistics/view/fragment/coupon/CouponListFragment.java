/*
 * Paged coupon list for one coupon type taken from the "type" argument. After the view is set up
 * it builds the adapter, requests the current page through the presenter's getCouponList and wires
 * pull to refresh and load more to the shared page counter. The presenter answers through
 * setCouponList, which replaces or appends to the adapter data and keeps page in step with what
 * was actually loaded. Of the order-view callbacks, only setCouponList does anything here.
 */
package com.talsara.logistics.view.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.FragmentCouponListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.fragment.base.BaseMvpFragment;

import java.util.List;

public class CouponListFragment extends BaseMvpFragment<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView {

    private BaseQuickAdapter<CouponBean,BaseViewHolder> adapter;
    /**
     * Sent with every request; stays 0 when there are no arguments or no "type" key, and 0 also
     * hides the used marker on each card.
     */
    private int type;
    FragmentCouponListBinding binding;

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void getData() {
        // All three coupon requests in this class pass null first and differ only in page.
        mPresenter.getCouponList(null,type,page,Constants.PAGE_SIZE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the presenter, progress dialog and mView exist before init and
        // getData use them.
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null){
            type = getArguments().getInt("type");
        }
        init();
        setListener();
    }

    private void init() {
        // The adapter must exist before the request, since setCouponList writes into it.
        initRecyclerView();
        getData();
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request; setCouponList steps it back if that page
                // comes back empty or fails.
                page++;
                mPresenter.getCouponList(null,type,page,Constants.PAGE_SIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes setCouponList replace the list instead of appending.
                page = 1;
                mPresenter.getCouponList(null,type,page,Constants.PAGE_SIZE);
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initEmptyView(binding.recyclerView);
        // Replaces the generic empty view from initEmptyView with a coupon-specific one; the error
        // and no-more-data views from initEmptyView are kept.
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_empty_view, (ViewGroup) binding.recyclerView.getParent(), false);
        adapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.vh_my_coupon_item) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                ImageView ivOpen,ivUsed;
                ivOpen = helper.getView(R.id.iv_open);
                ivUsed = helper.getView(R.id.iv_used);
                helper.setText(R.id.tv_reduce,item.getReduce());
                helper.setText(R.id.tv_coupon_name,item.getCard_name());
                // Shows the validity period as start time, a dash, then end time.
                helper.setText(R.id.tv_time,item.getStart_time()+"-"+item.getEnd_time());
                helper.setText(R.id.tv_instructions,item.getInstructions());
                if (type ==0){
                    ivUsed.setVisibility(View.GONE);
                }else {
                    ivUsed.setVisibility(View.VISIBLE);
                }
                LinearLayout describe_layout = helper.getView(R.id.describe_layout);
                LinearLayout btn_coupon_describe_layout = helper.getView(R.id.btn_coupon_describe_layout);

                // The expanded flag lives on the CouponBean, so a recycled holder shows each
                // item's own state when it is bound again.
                if (item.isOpen()){
                    describe_layout.setVisibility(View.VISIBLE);
                    ivOpen.setImageResource(R.mipmap.ic_up);
                }else {
                    describe_layout.setVisibility(View.GONE);
                    ivOpen.setImageResource(R.mipmap.ic_down);
                }
                btn_coupon_describe_layout.setOnClickListener(v -> {
                    // Flipping the flag and rebinding just this position redraws the row with the
                    // description and arrow swapped.
                    item.setOpen(!item.isOpen());
                    adapter.notifyItemChanged(helper.getLayoutPosition());
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> response, String msg, Object obj) {
        // Both indicators are stopped whichever action led here.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (success && response != null) {
            List<CouponBean> list = response.getData();
            // Drops the no-more-data footer left by an earlier empty page before new results are
            // shown.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (page == 1) {
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                // A first page with at least PAGE_SIZE items enables load more; a shorter one
                // leaves the setting as it was.
                if (list != null && list.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            }else {
                if (list != null && list.size() != 0) {
                    // Appends straight into the adapter's backing list, which on its own does not
                    // redraw the rows.
                    adapter.getData().addAll(list);
                }else {
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    // Example: load more moved page from 2 to 3 and page 3 came back empty, so
                    // page returns to 2, the footer is shown and load more is switched off.
                    page--;
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        }else {
            // On failure of a later page, page++ is undone so the next load more asks for it again.
            if (page > 1) {
                page--;
            }
            // Items already loaded are left in the adapter; the error view becomes its empty view.
            adapter.setEmptyView(errorView);
        }
        // One redraw covers every branch, including items added directly to the backing list
        // above.
        adapter.notifyDataSetChanged();
    }

    /**
     * The remaining order-view callbacks are required by the interface and do nothing on this
     * screen.
     */
    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> response, String msg, Object obj) {

    }

    @Override
    public void setCouponNum(boolean success, int result, String msg, Object obj) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean result, String msg, Object obj) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object result, String msg, Object obj) {

    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> list, String msg, Object obj) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean result, String msg, Object obj) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean result, String msg, Object obj) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> list, String msg, Object obj) {

    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> list, String msg, Object obj) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> list, String msg, Object obj) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean result, String msg, Object obj) {

    }

    @Override
    public void actionEditOrderResult(boolean success, Object result, String msg, Object obj) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object result, String msg, Object obj) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean result, String msg, Object obj) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean result, String msg, Object obj) {

    }

    @Override
    public void submitLocationResult(boolean success, Object result, String msg, Object obj) {

    }
}
