/*
 * Shows a paged list of carpooling orders for one route, given as start and end city, and lets a
 * driver call the sender, accept an order or open its details. getData builds a request from the
 * page counter, the device location, the route and any weight and volume filter, and
 * OrderPresenter answers through setLookingGoods, which fills or extends the adapter. Loading
 * waits for a location fix, and LocationSuccess starts it once the fix arrives. Each successful
 * first page, and each return to a non-empty list, asks CarpoolingOrderPresenter for a timeout,
 * after which a handler posts a state-0 event on which CarpoolingSearchOrder finishes the screen.
 * Accepting goes through LookingGoodsPresenter and reports back in acceptOrderResult.
 */
package com.talsara.logistics.view.activity.order.carpooling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CheckTimeOutBean;
import com.talsara.logistics.bean.CityOrderCountBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.ProvinceOrderCountBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.eventbus.EBCarpoolingSearchOrder;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.bean.eventbus.EBSearchFindGoods;
import com.talsara.logistics.bean.eventbus.EBSelectCar;
import com.talsara.logistics.bean.params.LookingGoodsParams;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.CarpoolingOrderContact;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.CarpoolingOrderPresenter;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityFindCarpoolingOrderBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.view.activity.base.BaseLocationActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.SearchOrderActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.TelDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 拼车订单
 */
public class FindCarpoolingOrderActivity extends BaseLocationActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView, LookingGoodsContact.ILookingOrderView,
        CommonContact.CommonView, CarpoolingOrderContact.ICarpoolingOrderView {

    private ActivityFindCarpoolingOrderBinding binding;
    /**
     * Sends the accept request from the confirm dialog; it is created and attached in
     * createPresenter and detached in onDestroy.
     */
    LookingGoodsPresenter lookingGoodsPresenter;
    private CommonPresenter<CommonContact.CommonView> commonPresenter;
    /**
     * Asks for the search timeout of the current route and reports leaving it; both calls pass
     * start_city and end_city as the route.
     */
    private CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView> carpoolingOrderPresenter;

    // 找货类型，作为请求参数并传给搜索页
    int type = 0;


    /**
     * Raw-typed list adapter whose data list holds all loaded orders; setLookingGoods replaces
     * that list for page 1 and appends to it for later pages.
     */
    private BaseQuickAdapter adapter;

    // 订单状态文字
    private String[] OrderStateText = new String[7];

    /**
     * The order whose accept button was tapped last; acceptOrderResult reads its delivery type and
     * uuid, so it must be set before the accept request goes out.
     */
    OrderBean checkOrderBean;
    /**
     * Weight and volume filters sent with each request; they stay null until an EBSearchFindGoods
     * event of this screen's type sets them, and each later search replaces both.
     */
    public String weight;
    public String volume;
    /**
     * Route of this screen, read from the "start_city" and "end_city" extras; it is sent with list
     * requests, timeout checks and the exit call in onDestroy, and stays null when the intent
     * carries no extras.
     */
    public String start_city;
    public String end_city;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lookingGoodsPresenter != null) {
            lookingGoodsPresenter.detach();
        }
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
        if (carpoolingOrderPresenter != null) {
            // Reports leaving the route through exitSearchOrder, passing the same route as
            // checkUserTimeOut.
            carpoolingOrderPresenter.exitSearchOrder(null,start_city,end_city);
        }
        if (timeHandler != null) {

            // Dropping every pending callback keeps a timeout posted by checkUserTimeOutResult
            // from firing after the activity is destroyed.
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a fresh create the list is still empty here, so the check runs only when the screen
        // comes back to the front with orders loaded, which restarts the timeout countdown.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            carpoolingOrderPresenter.checkUserTimeOut(null,start_city,end_city);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_carpooling_order);
        if (getIntent().getExtras() != null) {
            start_city = getIntent().getExtras().getString("start_city");
            end_city = getIntent().getExtras().getString("end_city");
        }
        // 加载用户工具栏
        initTitleBar(" ", getString(R.string.main_find_goods), null,
                this);
        // Index order fixes each label: 0 awaiting acceptance, 1 awaiting receipt, 2 in transit, 3
        // awaiting payment, 4 completed, 5 cancelled, 6 abnormal.
        OrderStateText[0] = "待接单";
        OrderStateText[1] = "待收货";
        OrderStateText[2] = "运输中";
        OrderStateText[3] = "待支付";
        OrderStateText[4] = "已完成";
        OrderStateText[5] = "已取消";
        OrderStateText[6] = "异常";
        // The adapter must exist before getData runs, since getData clears it on page 1 and sets
        // its loading view.
        initRecyclerView();
        setListener();
        getData();
    }

    private void setListener() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with this screen's type; the search comes back as an
                // EBSearchFindGoods event that onSearchOrder filters by the same type.
                startActivity(new Intent(FindCarpoolingOrderActivity.this, SearchOrderActivity.class).putExtra("type", type));
            }
        });
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and setLookingGoods steps page back if that
                // request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes getData clear the list first.
                page = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.vh_carpooling_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderBean item) {
                TextView tvStartCity = helper.getView(R.id.tv_start_city);
                TextView tvEndCity = helper.getView(R.id.tv_end_city);
                tvStartCity.setText(item.getStart_city());
                tvEndCity.setText(item.getEnd_city());
                helper.setText(R.id.tv_order_number, item.getOrder_code());
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tvName, item.getSender());
                helper.setText(R.id.endAddress, item.getEnd_address());
                // The row shows a masked phone; the full number is used only in the call dialog
                // below.
                helper.setText(R.id.tvPhone, CommonUtils.phoneDesensitization(item.getStart_phone()));
                helper.setText(R.id.tvDistance, item.getDistance() + "km");
                // Joins the pack names with slashes, e.g. ["A", "B", "C"] becomes "A/B/C"; a null
                // or empty list leaves the field blank.
                String pack = "";
                if (item.getPack() != null) {
                    for (String name : item.getPack()) {
                        if (TextUtils.isEmpty(pack)) {
                            pack = name;
                        } else {
                            pack = pack + "/" + name;
                        }
                    }
                }
                helper.setText(R.id.tvPack, pack);
                helper.setText(R.id.tvPrice, getString(R.string.money_symbol) + item.getBase());
                helper.setText(R.id.tvWeight, item.getWeight() + getString(R.string.weight_symbol));
                helper.setText(R.id.tvVolume, item.getVolume() + getString(R.string.volume_symbol));

                TextView tv_contact_customer = helper.getView(R.id.tv_contact_customer);
                TextView tv_receiving_order = helper.getView(R.id.tv_receiving_order);
                tv_contact_customer.setOnClickListener(v -> {
                    // Users who are not logged in go to login first, and nothing else in this
                    // handler runs for them.
                    if (!AppCurrentUser.getInstance().isLogin()) {
                        startActivity(new Intent(FindCarpoolingOrderActivity.this, LoginActivity.class));
                        return;
                    }
                    // Certified drivers get the call dialog; otherwise is_driver_peers picks the
                    // reply: 0 or 3 opens certification, 1 says review is pending, and any other
                    // value reports a data error.
                    if (AppCurrentUser.getInstance().getUserData().isDriverPeers()) {
                        new TelDialog(FindCarpoolingOrderActivity.this, "联系客户", item.getStart_phone()).show();
                    } else {
                        int is_driver_peers = AppCurrentUser.getInstance().getUserData().getIs_driver_peers();
                        if (is_driver_peers == 0 || is_driver_peers == 3) {
                            startActivity(new Intent(FindCarpoolingOrderActivity.this, HitnDriverCertificationActivity.class));
                        } else if (is_driver_peers == 1) {
                            showToast("您暂时还未通过司机认证，正在加速审核中");
                        } else {
                            showToast("司机数据异常");
                        }
                    }
                });
                //您确定要接单吗？
                tv_receiving_order.setOnClickListener(v -> {
                    // Stored before the dialog so that the confirm handler and acceptOrderResult
                    // both work on this row's order.
                    checkOrderBean = item;
                    // With type 1 the tap stores the order but opens no dialog and sends no
                    // request.
                    if (type != 1) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(FindCarpoolingOrderActivity.this);
                        confirmDialog.setText(getString(R.string.system_hint), "您确定要接单吗", getString(R.string.cancel), getString(R.string.confirm));
                        confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onBtnOneClick() {

                            }

                            @Override
                            public void onBtnTwoClick() {
                                // Only the second button sends the accept request, for the stored
                                // order's uuid; the first button does nothing here.
                                lookingGoodsPresenter.actionAcceptOrder(mNetRequestPd, checkOrderBean.getUuid(),null,null);
                            }
                        });
                        confirmDialog.show();
                    }
                });

                // Opens details with userType 1 and request code 1001; onActivityResult reloads
                // page 1 when that screen returns RESULT_OK.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(FindCarpoolingOrderActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("userType", 1);
                    intent.putExtra("orderId", item.getUuid());
                    startActivityForResult(intent, 1001);
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVechicle(EBSelectCar ebSelectCar) {
        if (ebSelectCar.getVechicleBean() == null) {

        }
    }

    /**
     * 获取定位成功
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationSuccess(EBLocationSuccess eBLocationSuccess) {
        // Reloads only while the list is empty, so a later location fix does not reset a list
        // already on screen; this also starts the first load that getData skipped while there was
        // no fix.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            page = 1;
            getData();
        }
    }

    @Override
    public void acceptOrderResult(boolean success, int code, String msg, Object obj) {
        if (success) {
            // delivery_type 1 is reported as a won bid, any other value as an accepted order.
            if (checkOrderBean.getDelivery_type() == 1) {
                showToast("竞价成功");
            } else {
                showToast("接单成功");
            }
            // The reload restarts at page 1.
            page = 1;
            getData();
        } else {
            // Code 1 sends the driver to certification and code 2 to the deposit payment for this
            // order; every failure, these two included, shows the server message.
            if (code == 1) {
                startActivity(new Intent(this, HitnDriverCertificationActivity.class));
            } else if (code == 2) {
                PayActivity.startDepositPayActivity(this, checkOrderBean.getUuid(), checkOrderBean.getDelivery_type(), 1);
            }
            showToast(msg);
        }
    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> list, String msg, Object obj) {
        // Both the refresh and load-more animations are stopped whichever way the request went.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // obj is read as the page number this response answers, so it must be a non-null Integer.
        int state = (int) obj;
        if (success && list != null) {
            // Clears a "no more data" footer left by an earlier page so it does not trail the new
            // rows.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            // Page 1 replaces the data; load-more is switched on only for a full page, e.g.
            // PAGE_SIZE rows on page 1 allows asking for page 2, while fewer rows leave the
            // current setting as it was.
            if (state == 1) {
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                if (list.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
                // Each successful first page restarts the timeout countdown.
                carpoolingOrderPresenter.checkUserTimeOut(null,start_city,end_city);
            } else {
                // An empty later page shows the end-of-list footer and turns load-more off;
                // pull-to-refresh still works.
                if (list == null || list.size() == 0) {
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    // Appends straight into the backing list; notifyDataSetChanged below redraws
                    // the rows.
                    adapter.getData().addAll(list);
                }
            }
        } else {
            // A failed later page is requested again on the next load-more.
            if (state > 1) {
                // For example, if page 3 fails, page becomes 2, so the next load-more asks for
                // page 3 again.
                page = state - 1;
            }
            adapter.setEmptyView(errorView);
        }
        adapter.notifyDataSetChanged();
        // Failures also raise a dialog; with type 0 its OK button closes the screen.
        if (!success) {
            TextDialog textDialog = new TextDialog(this);
            textDialog.showTitleText(this.getString(R.string.system_hint),
                    msg);
            textDialog.setTextDialogListener(new TextDialog.TextDialogListener() {
                @Override
                public void isOkClick() {
                    if (type == 0) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // Builds the three side presenters attached to this view before returning the main one;
        // their fields are null until this runs, hence the null checks in onDestroy.
        lookingGoodsPresenter = new LookingGoodsPresenter();
        lookingGoodsPresenter.attach(this);
        commonPresenter = new CommonPresenter<CommonContact.CommonView>();
        commonPresenter.attach(this);
        carpoolingOrderPresenter = new CarpoolingOrderPresenter<CarpoolingOrderContact.ICarpoolingOrderView>();
        carpoolingOrderPresenter.attach(this);
        return new OrderPresenter();
    }

    @Override
    public void getData() {
        // Nothing loads without a location fix; LocationSuccess calls this again once one arrives.
        if (!isLocationSuccess()) {
            return;
        }

        // Page 1 empties the list and shows the loading view until setLookingGoods answers.
        if (page == 1) {
            adapter.setNewData(null);
            adapter.setEmptyView(loadingView);
        }
        LookingGoodsParams lookingGoodsParams = new LookingGoodsParams();
        lookingGoodsParams.page_index = page;
        lookingGoodsParams.page_size = Constants.PAGE_SIZE;
        // Numbers are sent as strings, e.g. type 0 becomes "0" and the coordinates below become
        // their decimal text.
        lookingGoodsParams.type = type + "";
        lookingGoodsParams.longitude = GymooApplication.aMapLocation.getLongitude() + "";
        lookingGoodsParams.latitude = GymooApplication.aMapLocation.getLatitude() + "";
        lookingGoodsParams.start_city = start_city;
        lookingGoodsParams.end_city = end_city;
        lookingGoodsParams.weight = weight;
        lookingGoodsParams.volume = volume;
        // Logs the full request as JSON before sending it.
        L.d(new Gson().toJson(lookingGoodsParams));
        mPresenter.getLookingGoods(null, lookingGoodsParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOrder(EBSearchFindGoods eBSearchFindGoods) {
        if (eBSearchFindGoods != null) {
            // Only events carrying this screen's type apply; a match replaces both filters and
            // reloads from page 1.
            if (eBSearchFindGoods.type == type) {
                weight = eBSearchFindGoods.weight;
                volume = eBSearchFindGoods.volume;
                page = 1;
                getData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests only the result code, so any screen started for a result that returns
        // RESULT_OK, not just request 1001, reloads page 1.
        switch (resultCode) {
            default:
                break;
            case Activity.RESULT_OK:
                page = 1;
                getData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarpoolingSearchOrder(EBCarpoolingSearchOrder eBCarpoolingSearchOrder) {
        if (eBCarpoolingSearchOrder == null) {

            return;
        }
        // State 0, as posted by timeOutRunnable, closes this screen; other states are ignored
        // here.
        if (eBCarpoolingSearchOrder.getState() == 0) {
            FindCarpoolingOrderActivity.this.finish();
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity, so timeOutRunnable runs
     * on that thread.
     */
    Handler timeHandler = new Handler();
    Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts a state-0 event with null payloads, which CarpoolingSearchOrder answers by
            // finishing the activity.
            EventBus.getDefault().post(new EBCarpoolingSearchOrder(0, null, null));
        }
    };

    @Override
    public void checkUserTimeOutResult(boolean success, CheckTimeOutBean item, String msg, Object obj) {
        if (success) {
            if (item != null) {
                // Clearing first leaves at most one countdown pending, and each result restarts
                // it; e.g. a sup_time of 30 schedules the runnable 30 * 1000 = 30000 ms later,
                // with the L suffix making the product a long. A failed call or a null item leaves
                // any running countdown as it is.
                timeHandler.removeCallbacksAndMessages(null);
                timeHandler.postDelayed(timeOutRunnable,item.getSup_time()*1000L);
            }
        }
    }

    /**
     * The callbacks from here to the end satisfy the presenter view interfaces; this screen takes
     * no action on their results.
     */
    @Override
    public void setDriverOrderNum(boolean success, DriverOrderNumBean item, String msg, Object obj) {

    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> list, String msg, Object obj) {

    }

    @Override
    public void setOssUrl(boolean success, OssBean item, String msg, Object obj) {

    }

    @Override
    public void setCouponNum(boolean success, int item, String msg, Object obj) {

    }

    @Override
    public void setArticle(boolean success, ArticleBean item, String msg, Object obj) {

    }

    @Override
    public void setRegionList(boolean success, List<RegionListBean> list, String msg, Object obj) {

    }

    @Override
    public void setBannerList(boolean success, List<BannerBean> list, String msg, Object obj) {

    }

    @Override
    public void setBannerDetails(boolean success, BannerBean item, String msg, Object obj) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> list, String msg, Object obj) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> list, String msg, Object obj) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean item, String msg, Object obj) {

    }

    @Override
    public void setBondPrice(boolean success, double price, String msg, Object obj) {

    }

    @Override
    public void setServiceCharge(boolean success, CostProportionBean item, String msg, Object obj) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean item, String msg, Object obj) {

    }

    @Override
    public void setCustomerServicePhone(boolean success, String value, String phone, Object obj) {

    }

    @Override
    public void setOrderGuide(boolean success, List<FindOrderGiodeBean> list, String msg, Object obj) {

    }

    @Override
    public void submitFeedbackResult(boolean success, Object item, String msg, Object obj) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object item, String msg, Object obj) {

    }

    @Override
    public void submitLocationResult(boolean success, Object item, String msg, Object obj) {

    }

    @Override
    public void uploadFileResult(boolean success, String ossUrl, String url, Object obj) {

    }

    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> response, String msg, Object obj) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean item, String msg, Object obj) {

    }

    @Override
    public void actionEditOrderResult(boolean success, Object item, String msg, Object obj) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean item, String msg, Object obj) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean item, String msg, Object obj) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object item, String msg, Object obj) {

    }

    @Override
    public void setCityOrderCount(boolean success, BaseListResponse<CityOrderCountBean> response, String msg, Object obj) {

    }

    @Override
    public void setProvinceOrderCount(boolean success, BaseListResponse<ProvinceOrderCountBean> response, String msg, Object obj) {

    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> response, String msg, Object obj) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean item, String msg, Object obj) {

    }

    @Override
    public void exitSearchOrderResult(boolean success, Object item, String msg, Object obj) {

    }
}
