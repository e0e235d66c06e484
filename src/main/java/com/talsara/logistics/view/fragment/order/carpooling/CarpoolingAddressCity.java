/*
 * Lists the cities inside one destination province with their carpooling order counts, paged and
 * pulled to refresh. onViewCreated reads the province from the arguments and wires up the list and
 * the refresh layout. The first showing, a pull and each load-more all go through getData, which
 * asks the presenter for one page. The answer comes back to setCityOrderCount, which fills or
 * extends the adapter. The inherited page counter is shared by the listener, getData and that
 * callback. Tapping a row's button posts an EBCarpoolingSearchOrder event with state 2, the
 * province and that row's city.
 */
package com.talsara.logistics.view.fragment.order.carpooling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.CheckTimeOutBean;
import com.talsara.logistics.bean.CityOrderCountBean;
import com.talsara.logistics.bean.ProvinceOrderCountBean;
import com.talsara.logistics.bean.eventbus.EBCarpoolingSearchOrder;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.CarpoolingOrderContact;
import com.talsara.logistics.contract.presenter.CarpoolingOrderPresenter;
import com.talsara.logistics.databinding.FragmentCarpoolingAddressCityBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.fragment.base.BaseLocationFragment;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 
 *拼车地址市列表
 */
public class CarpoolingAddressCity extends BaseLocationFragment<CarpoolingOrderContact.ICarpoolingOrderView, CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView>>
        implements CarpoolingOrderContact.ICarpoolingOrderView {
    FragmentCarpoolingAddressCityBinding binding;
    /**
     * Stays null when the fragment has no arguments, and is sent as a filter with every request
     * and inside every row's click event.
     */
    String end_province; //上个页面传递过来的省份

    public CarpoolingAddressCity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because every later step reaches the list and the refresh layout through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carpooling_address_city, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments end_province keeps its current value, which is null on a fresh
        // fragment.
        if (getArguments() != null) {
            end_province = getArguments().getString("end_province");
        }
        initRecyclerView();
        setListener();

    }


    @Override
    public CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView> createPresenter() {
        return new CarpoolingOrderPresenter<>();
    }


    /**
     * Rows are CityOrderCountBean items, which setCityOrderCount replaces on page 1 and extends on
     * later pages.
     */
    BaseQuickAdapter<CityOrderCountBean, BaseViewHolder> adapter;

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new  LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CityOrderCountBean, BaseViewHolder>(R.layout.vh_carpooling_select_address_item) {

            @Override
            protected void convert(BaseViewHolder helper, final CityOrderCountBean item) {
                 // Shows the city name, and the count with the 单 suffix, so an order_num of 5
                 // reads as 5单.
                 helper.setText(R.id.tvAddress,item.getEnd_city());
                 helper.setText(R.id.tvNumber,item.getOrder_num()+"单");
                helper.getView(R.id.btnReceivingOrders).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set again each time a holder is bound, so it always
                        // posts the current row's city together with the province given to this
                        // screen.
                        EventBus.getDefault().post(new EBCarpoolingSearchOrder(2,end_province,item.getEnd_city()));
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, and setCityOrderCount steps it back if
                // that page fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts from the first page, which setCityOrderCount treats as a full
                // replacement of the rows.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Does nothing until isLocationSuccess() is true. A city chosen in
     * FindGoodsFragment.mActiveChoiceCity wins over the city from the last location fix. The first
     * argument is always null.
     */
    @Override
    public void getData() {
        //请求接口
        if (!isLocationSuccess()) return;
        if(!TextUtils.isEmpty(FindGoodsFragment.mActiveChoiceCity)){
            mPresenter.getCityOrderCount(null,page, FindGoodsFragment.mActiveChoiceCity,end_province);
        }else{
            mPresenter.getCityOrderCount(null,page,GymooApplication.aMapLocation.getCity(),end_province);
        }

    }

    @Override
    public void setCityOrderCount(boolean requestSuccess, BaseListResponse<CityOrderCountBean> data, String message, Object tag) {
        // Both indicators are stopped on every answer, success or failure, so whichever of refresh
        // or load-more started the request ends.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (requestSuccess && data != null) {
            // tag is read as the page the request was made for, not the current counter, so page 1
            // replaces the rows and any other page appends.
            int old_page = (int) tag;
            List<CityOrderCountBean> o_data = data.getData();
            // A no-more-data footer left by an earlier empty page is removed before the new rows
            // are shown.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (old_page == 1) {
                adapter.setNewData(o_data);
                if (o_data == null || o_data.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                // Load-more is switched on only when a first page holds at least
                // Constants.PAGE_SIZE rows. A shorter first page leaves it as it was.
                if (o_data != null && o_data.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                if (o_data != null && o_data.size() != 0) {
                    // Rows go straight into the adapter's own list, and the notifyDataSetChanged
                    // call at the end redraws them.
                    adapter.getData().addAll(o_data);
                } else {
                    // An empty later page marks the end: a footer and a toast appear, and
                    // load-more stays off until a full first page turns it on again.
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        } else {
            //请求失败
            adapter.setEmptyView(errorView);
            // A failed later page is requested again on the next load-more.
            if (page > 1) {
                page--;
            }
        }
        // Runs after every branch so that appended rows, the footer and the empty or error view
        // all appear.
        adapter.notifyDataSetChanged();
    }
    /**
     * Empty here, since province counts are shown by CarpoolingAddressProvince.
     */
    @Override
    public void setProvinceOrderCount(boolean requestSuccess, BaseListResponse<ProvinceOrderCountBean> data, String message, Object tag) {

    }

    /**
     * The first data load happens when the fragment is first shown.
     */
    @Override
    public void onFragmentFirstVisible() {
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void exitSearchOrderResult(boolean requestSuccess, Object data, String message, Object tag) {

    }

    @Override
    public void checkUserTimeOutResult(boolean requestSuccess, CheckTimeOutBean data, String message, Object tag) {

    }



}
