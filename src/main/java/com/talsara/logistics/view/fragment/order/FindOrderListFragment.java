/*
 * Shows a paged, pull-to-refresh list of orders a driver can take and lets the driver contact the
 * sender, accept or bid on an order, or open its details. The list is filtered by a type argument,
 * route cities, weight and volume. getData builds a LookingGoodsParams from the stored device
 * location and the filters and sends it through the order presenter; setLookingGoods fills or
 * extends the adapter and adjusts the page counter. Location is read from the application-wide
 * GymooApplication.aMapLocation, and when it is missing startLocation fetches it and an
 * EBLocationSuccess event reloads the first page. The bidding dialog is built only in
 * setServiceCharge, so bidding on type 1 lists depends on that response arriving first.
 */
package com.talsara.logistics.view.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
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
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.bean.eventbus.EBSearchFindGoods;
import com.talsara.logistics.bean.eventbus.EBSelectCar;
import com.talsara.logistics.bean.params.LookingGoodsParams;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.FragmentOrderListLayout2Binding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MapUtils;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;
import com.talsara.logistics.view.widget.dialog.BiddingDialog;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.TelDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找货列表
 */
public class FindOrderListFragment extends LazyLoadBaseFragment<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>>
        implements OrderContact.IOrderView, LookingGoodsContact.ILookingOrderView, CommonContact.CommonView {


    /**
     * List type read from the "type" argument. It is sent to the server as a string and matched
     * against search events. Type 1 selects bidding over a plain confirm when accepting, and on
     * type 0 a failure dialog closes the activity.
     */
    int type;

    FragmentOrderListLayout2Binding binding;
    BaseQuickAdapter adapter;

    /**
     * Route and cargo filters sent with every request. The cities start from the fragment
     * arguments, and all four are replaced by a matching EBSearchFindGoods event; null values are
     * passed into the params as they are.
     */
    public String start_city;
    public String end_city;
    public String weight;
    public String volume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; every later method goes through binding, so none of
        // them may run before this.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list_layout2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the two presenters that createPresenter attached to this fragment; the null
        // checks cover the case where they were never created.
        if (lookingGoodsPresenter != null) {
            lookingGoodsPresenter.detach();
        }
        if (commonPresenter != null) {
            commonPresenter.detach();
        }

    }

    /**
     * Secondary presenters for accepting orders and fetching the service charge; the fragment
     * implements their view interfaces, so their results come back through acceptOrderResult and
     * setServiceCharge.
     */
    LookingGoodsPresenter lookingGoodsPresenter;
    CommonPresenter<CommonContact.CommonView> commonPresenter;

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // Besides returning the order presenter, this creates and attaches the two secondary
        // presenters so they exist before getData or the row click handlers use them.
        lookingGoodsPresenter = new LookingGoodsPresenter();
        lookingGoodsPresenter.attach(this);
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        return new OrderPresenter<OrderContact.IOrderView>();
    }

    private String[] OrderStateText = new String[7];

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional; without them type stays 0 and both cities stay null, and getData
        // sends those values unchanged.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            start_city = getArguments().getString("start_city");
            end_city = getArguments().getString("end_city");
        }
        OrderStateText[0] = "待接单";
        OrderStateText[1] = "待收货";
        OrderStateText[2] = "运输中";
        OrderStateText[3] = "待支付";
        OrderStateText[4] = "已完成";
        OrderStateText[5] = "已取消";
        OrderStateText[6] = "异常";
        // initRecyclerView must come before setListener and any getData call, since the refresh
        // callbacks and getData both use the adapter it creates.
        initRecyclerView();
        setListener();
    }


    private void setListener() {
        // Load-more increments page before requesting, and setLookingGoods steps it back if that
        // page fails. Refresh resets page to 1, which also makes getData clear the list first.
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    private void startLocation() {
        // Returns without doing anything when fine-location permission is missing at callback
        // time. Otherwise the location is stored application-wide even when isSuccess is false,
        // and only a success posts EBLocationSuccess, which LocationSuccess turns into a reload.
        MapUtils.getInstance().init(getActivity(), (errorInfo, amapLocation, isSuccess) -> {
            if (!PermissionsHelper.selfPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                return;
            } else {
                GymooApplication.aMapLocation = amapLocation;
                if (isSuccess) {
                    EventBus.getDefault().post(new EBLocationSuccess());
                } else {
                    showText("定位失败，请您稍后重试");
                }
            }

        });
    }

    @Override
    public void getData() {
        // Without fine-location permission nothing is requested; both spinners are stopped so the
        // layout does not stay in a loading state.
        if (!PermissionsHelper.selfPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadmore();
            return;
        }
        // With no stored location the spinners are stopped and a fix is started. The actual
        // request happens later, from LocationSuccess, once the fix posts EBLocationSuccess.
        if (GymooApplication.aMapLocation == null) {
            L.d("定位不成功");
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadmore();
            startLocation();
            return;
        }

        // Requests the service charge when the shared costProportionCooplingBean is not set; the
        // reply reaches setServiceCharge, which creates the bidding dialog.
        if (GymooApplication.costProportionCooplingBean == null) {
            commonPresenter.getServiceCharge(1);
        }

        // A first-page request clears the rows and shows the loading view until setLookingGoods
        // replaces it.
        if (page == 1) {
            adapter.setNewData(null);
            adapter.setEmptyView(loadingView);
        }
        // Type and coordinates are sent as strings built by concatenation; for example, type 1
        // becomes "1" and a longitude of 104.06 becomes "104.06".
        LookingGoodsParams lookingGoodsParams = new LookingGoodsParams();
        lookingGoodsParams.page_index = page;
        lookingGoodsParams.page_size = Constants.PAGE_SIZE;
        lookingGoodsParams.type = type + "";
        lookingGoodsParams.longitude = GymooApplication.aMapLocation.getLongitude() + "";
        lookingGoodsParams.latitude = GymooApplication.aMapLocation.getLatitude() + "";
        lookingGoodsParams.start_city = start_city;
        lookingGoodsParams.end_city = end_city;
        lookingGoodsParams.weight = weight;
        lookingGoodsParams.volume = volume;

        L.d(new Gson().toJson(lookingGoodsParams));
        // The reply is delivered to setLookingGoods.
        mPresenter.getLookingGoods(null, lookingGoodsParams);
    }

    private void initRecyclerView() {
        // Sets up the empty-state views for this RecyclerView before noDataView, which is shown
        // for an empty first page, gets 40dp of top padding.
        initEmptyView(binding.recyclerView);
        noDataView.setPadding(0, DisplayUtil.dp2px(getActivity(), 40), 0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row binds one OrderBean; tv_order_number is filled from getSender() and tv_time
        // from the creation time.
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.vh_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean bean) {
                TextView tv_start_city = helper.getView(R.id.tv_start_city);
                TextView tv_end_city = helper.getView(R.id.tv_end_city);
                tv_start_city.setText(bean.getStart_city());
                tv_end_city.setText(bean.getEnd_city());

                helper.setText(R.id.tv_order_number, bean.getSender());
                helper.setText(R.id.tv_time, bean.getCreate_time());

                TextView tv_contact_customer = helper.getView(R.id.tv_contact_customer);
                TextView tv_receiving_order = helper.getView(R.id.tv_receiving_order);

                // Contacting the sender needs a logged-in user for whom isDriverPeers() is true.
                // Otherwise is_driver_peers picks the reaction: 0 or 3 opens driver certification,
                // 1 shows a pending-review message, and any other value shows a driver-data error.
                tv_contact_customer.setOnClickListener(view -> {
                    if (!AppCurrentUser.getInstance().isLogin()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    if (AppCurrentUser.getInstance().getUserData().isDriverPeers()) {
                        new TelDialog(getActivity(), "联系客户", bean.getStart_phone()).show();
                    } else {
                        int is_driver_peers = AppCurrentUser.getInstance().getUserData().getIs_driver_peers();
                        if (is_driver_peers == 0 || is_driver_peers == 3) {
                            startActivity(new Intent(getContext(), HitnDriverCertificationActivity.class));
                        } else if (is_driver_peers == 1) {
                            showText("您暂时还未通过司机认证，正在加速审核中");
                        } else {
                            showText("司机数据异常");
                        }
                    }


                });
                tv_receiving_order.setOnClickListener(view -> {
                    // The tapped row's bean is kept in checkOrderBean because acceptOrderResult
                    // and the bidding submit callback read it later instead of receiving it.
                    checkOrderBean = bean;
                    // On type 1 lists the order is bid on. Until setServiceCharge has built
                    // biddingDialog, a hint is shown and the service charge is requested again, so
                    // a later tap can open the dialog.
                    if (type == 1) {
                        if (biddingDialog == null) {
                            new TextDialog(getActivity()).showTitleText(getString(R.string.system_hint), "暂未获取到必要数据，请您稍候重试。");
                            commonPresenter.getServiceCharge(1);
                        } else {
                            biddingDialog.show();
                        }

                    } else {
                        // Other types accept directly after confirmation, passing no vehicle id
                        // and no price; only the second button acts.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setText(getString(R.string.system_hint), "您确定要接单吗", getString(R.string.cancel), getString(R.string.confirm));
                        confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {

                            @Override
                            public void onBtnOneClick() {

                            }

                            @Override
                            public void onBtnTwoClick() {
                                lookingGoodsPresenter.actionAcceptOrder(mProgressDialog,
                                        checkOrderBean.getUuid(), null, null);
                            }
                        });
                        confirmDialog.show();
                    }
                });
                helper.itemView.setOnClickListener(view -> {

                    // Opens details with request code 1001; any RESULT_OK return reloads page 1 in
                    // onActivityResult.
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("userType", 1);
                    intent.putExtra("orderId", bean.getUuid());
                    startActivityForResult(intent, 1001);

                });

            }
        };
        binding.recyclerView.setAdapter(adapter);


    }

    @Override
    public void setLookingGoods(boolean isSuccess, List<OrderBean> result, String info, Object data) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // data is cast to int as the page this reply answers. The local shadows the field of the
        // same name, which is why the field is written below as this.page.
        int page = (int) data;
        if (isSuccess && result != null) {
            // Removes any no-more footer left from earlier paging before new rows are shown.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            // Page 1 replaces the rows. Load-more is switched on only if a full page came back:
            // with a PAGE_SIZE of 10, 10 rows enable it, and 9 rows leave it as it was.
            if (page == 1) {
                adapter.setNewData(result);
                if (result == null || result.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                if (result.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                // An empty later page ends paging: the no-more footer is added, a message is
                // shown, and load-more stays off until a full first page turns it back on.
                if (result == null || result.size() == 0) {
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    // Later pages are appended straight to the adapter's own list; the
                    // notifyDataSetChanged call below redraws them.
                    adapter.getData().addAll(result);
                }
            }
        } else {
            // A failed later page leaves the page counter on the previous page so it is requested again.
            if (page > 1) {
                this.page = page - 1;
            }
            adapter.setEmptyView(errorView);
        }

        // Runs on every outcome so that cleared, replaced or appended rows and the chosen empty
        // view are redrawn.
        adapter.notifyDataSetChanged();
        // Failures also show the server's info in a dialog, and on a type 0 list confirming that
        // dialog finishes the hosting activity.
        if (!isSuccess) {
            TextDialog textDialog = new TextDialog(getActivity());
            textDialog.showTitleText(getString(R.string.system_hint), info);
            textDialog.setTextDialogListener(new TextDialog.TextDialogListener() {
                @Override
                public void isOkClick() {
                    if (type == 0) {
                        getActivity().finish();
                    }
                }
            });
        }


    }

    /**
     * biddingDialog is created once, in setServiceCharge, and then reused; checkOrderBean holds
     * the order last tapped for acceptance.
     */
    BiddingDialog biddingDialog;
    OrderBean checkOrderBean;
    /**
     * Set when onFragmentFirstVisible runs; until then LocationSuccess does not reload an empty
     * list.
     */
    private boolean isViewVisible = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVechicle(EBSelectCar eb) {
        if (eb.getVechicleBean() == null) {
            return;
        }

        biddingDialog.setVechicle(eb.getVechicleBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationSuccess(EBLocationSuccess eb) {
        if (adapter.getData() == null || (adapter.getData().size() == 0 && isViewVisible)) {
            page = 1;
            getData();
        }
    }

    @Override
    public void acceptOrderResult(boolean isSuccess, int option, String info, Object data) {
        if (isSuccess) {
            if (checkOrderBean.getDelivery_type() == 1) {
                showText("竞价成功");
            } else {
                showText("接单成功");
            }
            // Reloads from page 1.
            page = 1;
            getData();
        } else {
            if (option == 1) {
                startActivity(new Intent(getContext(), HitnDriverCertificationActivity.class));
            } else if (option == 2) {
                PayActivity.startDepositPayActivity(this, checkOrderBean.getUuid(), checkOrderBean.getDelivery_type(), 1);
            }
            showText(info);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        isViewVisible = true;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOrder(EBSearchFindGoods eb) {
        if (eb != null && eb.type == type) {
            start_city = eb.start_city;
            end_city = eb.end_city;
            weight = eb.weight;
            volume = eb.volume;
            page = 1;
            getData();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result reloads from page 1, whether it comes from details (request 1001)
        // or any other request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        page = 1;
        getData();
    }

    @Override
    public void setServiceCharge(boolean isSuccess, CostProportionBean result, String info, Object data) {
        // The first successful reply creates biddingDialog. Its submit callback accepts
        // checkOrderBean with the chosen vehicle id and price, and ignores a submit when no order
        // has been tapped. Every successful reply then updates the dialog's proportion, while
        // failures leave it unchanged.
        if (isSuccess) {
            if (biddingDialog == null) {
                biddingDialog = new BiddingDialog(getContext(), result, new BiddingDialog.OnBiddingListener() {
                    @Override
                    public void onBiddingSubmit(VechicleBean vechicleBean, String price) {
                        if (checkOrderBean == null) {
                            return;
                        }
                        lookingGoodsPresenter.actionAcceptOrder(mProgressDialog,
                                checkOrderBean.getUuid(), vechicleBean.getId(), price);
                    }
                });
            }
            if (biddingDialog != null) {
                biddingDialog.setProportion(result);
            }

        }
    }

    /**
     * The remaining callbacks of the implemented view interfaces are not needed by this list and
     * do nothing.
     */
    @Override
    public void setOrderList(boolean isSuccess, BaseListResponse<OrderBean> result, String info, Object data) {

    }

    @Override
    public void setAddedServiceList(boolean isSuccess, List<AddedServiceBean> result, String info, Object data) {

    }

    @Override
    public void setOrderDetails(boolean isSuccess, OrderBean result, String info, Object data) {

    }

    @Override
    public void setOssUrl(boolean isSuccess, OssBean result, String info, Object data) {

    }

    @Override
    public void actionEditOrderResult(boolean isSuccess, Object result, String info, Object data) {

    }

    @Override
    public void actionSubmitOrderResult(boolean isSuccess, Object result, String info, Object data) {

    }

    @Override
    public void actionPriceForecastResult(boolean isSuccess, PriceForecastBean result, String info, Object data) {

    }

    @Override
    public void setGoodsPremium(boolean isSuccess, PremiumBean result, String info, Object data) {

    }

    @Override
    public void setCouponList(boolean isSuccess, BaseListResponse<CouponBean> result, String info, Object data) {

    }

    @Override
    public void invoiceApplyResult(boolean isSuccess, Object result, String info, Object data) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String result, String info, Object data) {

    }

    @Override
    public void setLookingGoodsSearch(boolean isSuccess, OrderSearchBean result, String info, Object data) {

    }

    @Override
    public void setLookingGoodsDetails(boolean isSuccess, OrderBean result, String info, Object data) {

    }

    @Override
    public void uploadFileResult(boolean isSuccess, String result, String info, Object data) {

    }

    @Override
    public void setOrderGuide(boolean isSuccess, List<FindOrderGiodeBean> result, String info, Object data) {

    }

    @Override
    public void submitFeedbackResult(boolean isSuccess, Object result, String info, Object data) {

    }

    @Override
    public void setDriverOrderNum(boolean isSuccess, DriverOrderNumBean result, String info, Object data) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> result, String info, Object data) {

    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean result, String info, Object data) {

    }

    @Override
    public void submitLocationResult(boolean isSuccess, Object result, String info, Object data) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean isSuccess, OrderLogisticsSpeedBean result, String info, Object data) {

    }

    @Override
    public void setGoodsPackingList(boolean isSuccess, List<GoodsPackingBean> result, String info, Object data) {

    }

    @Override
    public void setGoodsTypeList(boolean isSuccess, List<GoodsTypeBean> result, String info, Object data) {

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean result, String info, Object data) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double result, String info, Object data) {

    }

    @Override
    public void setCouponNum(boolean isSuccess, int result, String info, Object data) {

    }

    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> result, String info, Object data) {

    }
}
