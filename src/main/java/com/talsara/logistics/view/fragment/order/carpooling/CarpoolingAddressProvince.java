/*
 * Lists destination provinces with their carpooling order counts for the located or chosen city,
 * paged and pulled to refresh. getData shows a loading view on page 1 and asks the presenter for
 * one page. The answer arrives in setProvinceOrderCount, which replaces or extends the adapter's
 * rows and adjusts load-more. The inherited page counter is shared by the refresh listener,
 * getData, that callback and the EBHomePageRefresh handler. Tapping a row's button posts an
 * EBCarpoolingSearchOrder with state 1 and that province, which FindOrderCarpoolingAddress turns
 * into a city list screen.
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
import com.talsara.logistics.bean.eventbus.EBHomePageRefresh;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.CarpoolingOrderContact;
import com.talsara.logistics.contract.presenter.CarpoolingOrderPresenter;
import com.talsara.logistics.databinding.FragmentCarpoolingAddressProvinceBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.fragment.base.BaseLocationFragment;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车地址省列表
 */
public class CarpoolingAddressProvince extends BaseLocationFragment<CarpoolingOrderContact.ICarpoolingOrderView, CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView>>
        implements CarpoolingOrderContact.ICarpoolingOrderView {
    FragmentCarpoolingAddressProvinceBinding binding;

    public CarpoolingAddressProvince() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carpooling_address_province, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        setListener();
    }

    @Override
    public CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView> createPresenter() {
        return new CarpoolingOrderPresenter<>();
    }


    /**
     * Holds ProvinceOrderCountBean rows, which setProvinceOrderCount replaces on page 1 and
     * extends on later pages.
     */
    BaseQuickAdapter<ProvinceOrderCountBean, BaseViewHolder> adapter;

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        // The no-data view gets 40 dp of top padding, converted to pixels for the current screen.
        noDataView.setPadding(0, DisplayUtil.dp2px(getActivity(), 40.0F), 0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ProvinceOrderCountBean, BaseViewHolder>(R.layout.vh_carpooling_select_address_item) {

            @Override
            protected void convert(BaseViewHolder helper, final ProvinceOrderCountBean item) {
                helper.setText(R.id.tvAddress, item.getEnd_province());
                // A row with an order_num of 12 shows 12单 next to the province name.
                helper.setText(R.id.tvNumber, item.getOrder_num() + "单");
                helper.getView(R.id.btnReceivingOrders).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 1 carries only the province, so the city slot stays null.
                        EventBus.getDefault().post(new EBCarpoolingSearchOrder(1, item.getEnd_province(), null));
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
                // The counter is raised before the request, and setProvinceOrderCount lowers it
                // again if that page fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page, so getData clears the rows and shows the loading view.
                page = 1;
                getData();
            }
        });


    }

    /**
     * Does nothing until isLocationSuccess() is true, so neither the loading view nor a request
     * appears before a location fix.
     */
    @Override
    public void getData() {
        //请求接口
        if (!isLocationSuccess()) return;
        // Only a first-page load clears the rows and shows loadingView, so load-more keeps the
        // current rows visible. The adapter check covers a call made before initRecyclerView has
        // run.
        if (page == 1) {
            if (adapter != null) {
                adapter.setNewData(null);
                adapter.setEmptyView(loadingView);
            }
        }
        // A chosen city is sent with null coordinates. Otherwise the located city is sent with its
        // longitude and latitude turned into strings.
        if(!TextUtils.isEmpty(FindGoodsFragment.mActiveChoiceCity)){
            mPresenter.getProvinceOrderCount(null, page,FindGoodsFragment.mActiveChoiceCity,null,null);
        }else{
            mPresenter.getProvinceOrderCount(null, page, GymooApplication.aMapLocation.getCity(),GymooApplication.aMapLocation.getLongitude()+"",GymooApplication.aMapLocation.getLatitude()+"");
        }

    }

    @Override
    public void setProvinceOrderCount(boolean requestSuccess, BaseListResponse<ProvinceOrderCountBean> data, String message, Object tag) {
        // Both indicators are stopped on every answer, so whichever of refresh or load-more
        // started the request ends.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (requestSuccess && data != null) {
            // tag is read as the page the request was made for, so page 1 replaces the rows and
            // any other page appends.
            int old_page = (int) tag;
            List<ProvinceOrderCountBean> o_data = data.getData();
            // A no-more-data footer from an earlier empty page is dropped before the new results
            // are shown.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (old_page == 1) {
                adapter.setNewData(o_data);
                if (o_data == null || o_data.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                // Load-more is switched on only by a full first page of at least
                // Constants.PAGE_SIZE rows. A shorter first page leaves it unchanged.
                if (o_data != null && o_data.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                if (o_data != null && o_data.size() != 0) {
                    // Rows are added to the adapter's own list, and the notifyDataSetChanged at
                    // the end makes them appear.
                    adapter.getData().addAll(o_data);
                } else {
                    // An empty later page ends paging: a footer and a toast are shown and
                    // load-more is turned off.
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        } else {
            //请求失败
            if (page > 1) {
                // Undoes the increment made by load-more, so a failed page 3 returns the counter
                // to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                page--;
            }
            // Shown when the adapter has no rows, such as after a failed first page.
            adapter.setEmptyView(errorView);
        }
        // Runs after every branch so that new rows, the footer or the empty and error views are
        // drawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentFirstVisible() {
        getData();
    }


    /**
     * Runs on the main thread and reloads from page 1 only when the event names this exact class.
     * A null event or one for another class is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EBHomePageRefresh ebHomePageRefresh) {
        if (ebHomePageRefresh == null) return;

        if (ebHomePageRefresh.getaClass() == getClass()) {
            page = 1;
            getData();
        }
    }

    /**
     * Empty here, since city counts are shown by CarpoolingAddressCity.
     */
    @Override
    public void setCityOrderCount(boolean requestSuccess, BaseListResponse<CityOrderCountBean> data, String message, Object tag) {

    }

    @Override
    public void exitSearchOrderResult(boolean requestSuccess, Object data, String message, Object tag) {

    }

    @Override
    public void checkUserTimeOutResult(boolean requestSuccess, CheckTimeOutBean data, String message, Object tag) {

    }


}
