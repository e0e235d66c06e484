/*
 * Shows the logistics progress of one order. onCreate reads the order id from the intent extras,
 * prepares the map and the timeline list, and then calls getData, which asks OrderPresenter for
 * the progress. The answer comes back through setOrderLogisticsSpeed, which stores it and runs
 * setViewData. That method fills the header text and the reversed timeline, then calls setMapView
 * to plan and draw a driving route from start to end through the driver's current position. The
 * activity passes its lifecycle calls on to the embedded MapView. Of the view callbacks, only
 * setOrderLogisticsSpeed does any work.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.LogisticsSpeedBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityViewLogisticsBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.route.DrivingRouteOverLay;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView{

    ActivityViewLogisticsBinding binding;
    /**
     * Stays null when the intent has no "orderId" extra, and then getData sends no request.
     */
    private String orderId;

    /**
     * Built in initRecyclerView. setViewData uses it without a null check, so the list must be
     * initialised before any progress result arrives.
     */
    BaseQuickAdapter adapter;

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    protected void getData(){
        if (orderId!=null){
            mPresenter.getOrderLogisticsSpeed(null,orderId);
        }
    }

    /**
     * Taken from the MapView in onCreate. The route callback clears and redraws it.
     */
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_logistics);

        if (getIntent().getExtras()!=null){
            orderId = getIntent().getExtras().getString("orderId");
        }

        aMap=binding.mMapView.getMap();

        initTitleBar(" ", getString(R.string.view_logistics), null,this);

        // The map and the adapter are set up before getData so that the result callback finds both
        // ready.
        initMapView(savedInstanceState);
        initRecyclerView();

        getData();
    }

    private void initMapView(Bundle savedInstanceState){
        // Passing the saved state on here is part of the MapView lifecycle, which onResume,
        // onPause, onSaveInstanceState and onDestroy continue.
        binding.mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, while the activity is still intact.
        binding.mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Holds the last successful progress result. It stays null until the first one arrives, and
     * setMapView returns early while it is null.
     */
    private OrderLogisticsSpeedBean data;

    /**
     * Holds the last drive route that returned at least one path.
     */
    private DriveRouteResult mDriveRouteResult;

    /**
     * Turns the coordinate strings into optional points. A point is built only when both its
     * latitude and its longitude strings are non-empty. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void setMapView(){

        if (data==null){
            return;
        }

        Double s_laModel = null;
        Double s_loModel = null;
        if(!TextUtils.isEmpty(data.getStart_latitude()) && !TextUtils.isEmpty(data.getStart_longitude())){
            s_laModel = Double.parseDouble(data.getStart_latitude());
            s_loModel = Double.parseDouble(data.getStart_longitude());
        }

        Double e_laModel = null;
        Double e_loModel = null;
        if(!TextUtils.isEmpty(data.getEnd_latitude()) && !TextUtils.isEmpty(data.getEnd_longitude())){
            e_laModel = Double.parseDouble(data.getEnd_latitude());
            e_loModel = Double.parseDouble(data.getEnd_longitude());
        }


        Double d_laModel = null;
        Double d_loModel = null;
        if(!TextUtils.isEmpty(data.getDrive_latitude()) && !TextUtils.isEmpty(data.getDrive_longitude())){
            d_laModel = Double.parseDouble(data.getDrive_latitude());
            d_loModel = Double.parseDouble(data.getDrive_longitude());
        }


        // 起始坐标
        LatLonPoint startLatLonPoint = null;
        if(s_laModel!=null && s_loModel!=null){
            startLatLonPoint = new LatLonPoint(s_laModel, s_loModel);//导航原点
        }

        // 终点坐标
        LatLonPoint endLatLonPoint = null;
        if(e_laModel!=null && e_loModel!=null){
            endLatLonPoint = new LatLonPoint(e_laModel, e_loModel);//导航终点
        }

        // 当前坐标
        LatLonPoint drivLatLonPoint = null;
        if(d_laModel!=null && d_loModel!=null){
            drivLatLonPoint = new LatLonPoint(d_laModel, d_loModel);
        }

        // Holds the driver position when it is known and is empty otherwise. The same list goes to
        // both the query and the overlay, so the route is planned and drawn through the driver's
        // position.
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        if(drivLatLonPoint!=null){
            passedByPoints.add(drivLatLonPoint);
        }


        // A new RouteSearch is created on each call. Its listener is attached before the query is
        // sent, because the result is delivered only to that listener.
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // Clearing first keeps a redraw from stacking a new overlay on top of an old one.
                // It also empties the map on failure.
                aMap.clear();// 清理地图上的所有覆盖物
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPaths()!= null) {
                        // Only the first path is drawn. Any alternative paths in the result are
                        // ignored.
                        if (result.getPaths().size() > 0) {
                            mDriveRouteResult = result;
                            final DrivePath drivePath = mDriveRouteResult.getPaths()
                                    .get(0);
                            DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                                    ViewLogisticsActivity.this, aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), passedByPoints);
                            // Node icons are hidden and the line is drawn in colours.
                            // removeFromMap runs before addToMap, and zoomToSpan then fits the
                            // camera to the drawn route.
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            drivingRouteOverlay.setIsColorfulline(true);
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                        }  else {
                            ViewLogisticsActivity.this.showToast("对不起，没有搜索到相关数据！");
                        }

                    } else {
                        ViewLogisticsActivity.this.showToast("对不起，没有搜索到相关数据！");
                    }
                } else {
                    // A failed search shows the numeric AMap error code to the user.
                    ViewLogisticsActivity.this.showToast("查询失败，错误码：" + errorCode);
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        // Both endpoints are required and the driver point is optional. For example, with start
        // coordinates present and the end latitude empty, endLatLonPoint stays null, a toast is
        // shown and no search runs.
        if(startLatLonPoint!=null && endLatLonPoint!=null){
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    startLatLonPoint, endLatLonPoint);// 开始算路
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点。
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints,
                    null, "");
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }else{
            showToast("地址经纬度数据错误");
        }

    }

    /**
     * Centres the map on the given point at zoom level 13 with an animation. It does nothing when
     * the MapView returns no map.
     */
    private void moveMapCamera(double lat, double lon) {

        if (binding.mMapView.getMap() != null) {

            LatLng centerPoint = new LatLng(lat, lon);

            binding.mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 13));
        }
    }


    /**
     * Rows use vh_view_logistics_item. Each row shows the entry's create time and content.
     */
    private void initRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<LogisticsSpeedBean, BaseViewHolder>(R.layout.vh_view_logistics_item) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsSpeedBean item) {

                View view = helper.getView(R.id.view);
                TextView tvText = helper.getView(R.id.tv_text);

                // Only the first row gets the highlighted marker and dark text. Because
                // setViewData reverses the list, that row holds the last entry of the server's
                // list.
                if (helper.getLayoutPosition() == 0) {
                    view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_view_logisitics_light));
                    tvText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.title_black));
                } else {
                    view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_view_logisitics_nor));
                    tvText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorText999));
                }

                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tv_text, item.getContent());

            }
        };
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean data, String message, Object flag) {
        if(success){
            this.data = data;
            setViewData();
        }
    }

    private void setViewData(){
        if (data!=null) {

            binding.tvOrderNumber.setText(data.getOrder_code());
            binding.tvStartCity.setText(data.getStart_city());
            binding.tvEndCity.setText(data.getEnd_city());
            binding.tvTime.setText(data.getCreate_time());

            // The step section is made visible only when entries exist. With an empty or null list
            // the adapter keeps its old rows.
            if(data.getLogistics_speed()!=null && data.getLogistics_speed().size()>0){

                binding.layoutStep.setVisibility(View.VISIBLE);

                List<LogisticsSpeedBean> list = new ArrayList<>();
                // Builds a reversed copy. For example, server entries [a, b, c] are shown as [c,
                // b, a], with c highlighted.
                for (int i = data.getLogistics_speed().size() - 1; i >= 0; i--) {
                    list.add(data.getLogistics_speed().get(i));
                }
                adapter.setNewData(list);
                // The height is fixed after the new data is set, so that it matches the new item
                // count.
                updataListHeight();
                adapter.notifyDataSetChanged();
            }
            // The map is drawn even when there are no timeline entries.
            setMapView();
        }
    }

    /**
     * Gives the list 80dp per row, capped at three rows. Five items give 3 × 80dp = 240dp
     * converted to pixels, and one item gives 80dp.
     */
    public void updataListHeight() {
        ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
        params.height = DisplayUtil.dp2px(this, 80) * Math.min(adapter.getItemCount(), 3);
        binding.recyclerView.setLayoutParams(params);
    }



    /**
     * The remaining OrderContact.IOrderView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void setGoodsPremium(boolean b, PremiumBean premiumBean, String s, Object o) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean priceData, String message, Object extra) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object data, String message, Object extra) {

    }

    @Override
    public void actionEditOrderResult(boolean success, Object data, String message, Object extra) {

    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> data, String message, Object extra) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> data, String message, Object extra) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> data, String message, Object extra) {

    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> data, String message, Object extra) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean data, String message, Object extra) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean data, String message, Object extra) {

    }

    @Override
    public void submitLocationResult(boolean success, Object data, String message, Object extra) {

    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> data, String message, Object extra) {

    }

    @Override
    public void setCouponNum(boolean success, int data, String message, Object extra) {

    }

    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> data, String message, Object extra) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean data, String message, Object extra) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object data, String message, Object extra) {

    }
}
