/*
 * Shows a paged list of orders, filtered by the status passed in the "orderState" argument, inside
 * a pull-to-refresh layout. Refresh and load-more gestures set the inherited page counter and call
 * getData, which asks the presenter for that page. The answer comes back through setOrderList,
 * which replaces or extends the adapter's rows and steps the counter back when a request fails.
 * Each row's buttons are shown or hidden by order status and open dialogs or other order screens.
 * An OK result from driver choice, payment or invoice application reloads the list from page one.
 */
package com.talsara.logistics.view.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.FragmentOrderListLayoutBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.order.ApplyInvoiceActivity;
import com.talsara.logistics.view.activity.order.DriverListActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.SeeInvoiceActivity;
import com.talsara.logistics.view.activity.order.TreatmentResultsActivity;
import com.talsara.logistics.view.activity.order.ViewLogisticsActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.ServiceTelephoneDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.List;

/**
 * <b>描述:</b> 订单列表
 */
public class MyOrderListFragment extends LazyLoadBaseFragment<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView {

    /**
     * Set in onCreateView; every later view access goes through it, so the other lifecycle methods
     * depend on onCreateView having run first.
     */
    FragmentOrderListLayoutBinding binding;
    /**
     * Status labels indexed by OrderBean status 0 to 6; filled in onViewCreated and read in
     * convert, where the last slot also serves as the label for any status of 7 or more.
     */
    private String[] OrderStateText = new String[7];
    /**
     * Second presenter, attached to this fragment in createPresenter and detached in onDestroy; no
     * other method here calls it.
     */
    private LookingGoodsPresenter lookingGoodsPresenter;
    /**
     * Raw-typed row adapter created in initRecyclerView; it is null until then, which is why
     * getData checks it.
     */
    BaseQuickAdapter adapter;
    /**
     * Status filter for the request: 0, the default when no arguments are given, asks for all
     * orders, and any other value is sent as the status itself.
     */
    private int orderState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // The extra presenter is created and attached by hand here, next to the OrderPresenter
        // that is returned as this view's main presenter.
        lookingGoodsPresenter = new LookingGoodsPresenter();
        lookingGoodsPresenter.attach(this);
        return new OrderPresenter();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where createPresenter never ran, so there is nothing to
        // detach.
        super.onDestroy();
        if (lookingGoodsPresenter != null) {
            lookingGoodsPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null when the fragment was created without a bundle; orderState then
        // keeps its default of 0 and all orders are requested.
        if (getArguments() != null) {
            orderState = getArguments().getInt("orderState");
        }

        // The labels must be in place before any row is bound, because convert reads them; filling
        // them before initRecyclerView guarantees that.
        OrderStateText[0] = "待接单";
        OrderStateText[1] = "待收货";
        OrderStateText[2] = "运输中";
        OrderStateText[3] = "待支付";
        OrderStateText[4] = "已完成";
        OrderStateText[5] = "已取消";
        OrderStateText[6] = "异常";

        // The adapter has to exist before the refresh listener can fire, since both gestures end
        // in getData, which works on the adapter.
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        //上下拉刷新
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; if the request fails, setOrderList moves
                // it back so the next load-more asks for the same page again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes getData clear the current rows
                // before the request.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void getData() {
        // Only a first-page load clears the rows and shows the loading view; later pages leave
        // existing rows in place so the result can be appended.
        if (page == 1) {
            if (adapter != null) {
                adapter.setNewData(null);
                adapter.setEmptyView(loadingView);
            }
        }
        getOrderList();
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // For example, orderState 0 sends "-1" as the status filter, while orderState 2 sends "2";
        // the page and Constants.PAGE_SIZE go with every request.
        if (orderState == 0 && mPresenter != null) {//订单状态为0表示全部订单
            mPresenter.getOrderList(null, page, Constants.PAGE_SIZE, "1", "-1");
        } else {
            mPresenter.getOrderList(null, page, Constants.PAGE_SIZE, "1", orderState + "");
        }
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // convert runs on every bind, including recycled holders, so each status case below sets
        // the visibility of every button explicitly instead of relying on layout defaults.
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.vh_my_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                helper.setText(R.id.tv_text, "订单编号:");
                helper.setText(R.id.tv_order_number, item.getOrder_code());
                helper.setText(R.id.tv_start_city, item.getStart_city());
                helper.setText(R.id.tv_end_city, item.getEnd_city());
                helper.setText(R.id.tv_create_time, item.getCreate_time());

                TextView btnViewbill = helper.getView(R.id.btnViewbill);//查看账单
                TextView SeeInvoice = helper.getView(R.id.tv_invoice_status);//发票
                TextView tvOrderState = helper.getView(R.id.tv_order_state);

                TextView btnContactCustomerService = helper.getView(R.id.btnContactCustomerService);
                TextView btnContactDriver = helper.getView(R.id.btnContactDriver);
                TextView btnViewLogistics = helper.getView(R.id.btnViewLogistics);
                TextView btnDriverList = helper.getView(R.id.btnDriverList);
                TextView btnConfirm = helper.getView(R.id.btnConfirm);
                TextView abnormalResult = helper.getView(R.id.btnResult);

                // The status picks which action buttons a row offers and the color of the status
                // label: black for active orders, gray for completed or cancelled ones, red for
                // exceptions.
                switch (item.getStatus()) {
                    case 0://待接单
                        // The driver-list button is offered only for pending orders whose delivery
                        // type is 1.
                        if (item.getDelivery_type() == 1) {
                            btnDriverList.setVisibility(View.VISIBLE);
                        } else {
                            btnDriverList.setVisibility(View.GONE);
                        }
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnContactDriver.setVisibility(View.GONE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 1://待收货
                        btnContactDriver.setVisibility(View.VISIBLE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 2://运输中
                        btnContactDriver.setVisibility(View.VISIBLE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.VISIBLE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 3://待支付
                        btnContactDriver.setVisibility(View.VISIBLE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 4://已完成
                        btnContactDriver.setVisibility(View.VISIBLE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9ea7b4));
                        // For completed orders the invoice button appears only when isPayInvoice
                        // is true; its text then follows invoice_status "0", "1" or "2", the same
                        // values the click handler below checks.
                        if (item.isPayInvoice()) {//订单是否支持开票
                            SeeInvoice.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(item.getInvoice_status(), "0")) {//未申请开票
                                SeeInvoice.setText("申请开票");
                            } else if (TextUtils.equals(item.getInvoice_status(), "1")) {//发票申请中
                                SeeInvoice.setText("发票申请中");
                            } else if (TextUtils.equals(item.getInvoice_status(), "2")) {//已开票
                                SeeInvoice.setText("查看发票");
                            }
                        } else {
                            SeeInvoice.setVisibility(View.GONE);
                        }
                        break;
                    case 5://已取消
                        btnContactDriver.setVisibility(View.GONE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        abnormalResult.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9ea7b4));
                        break;
                    case 6://异常
                        btnContactDriver.setVisibility(View.GONE);
                        btnDriverList.setVisibility(View.GONE);
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.GONE);//查看物流
                        btnViewbill.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        SeeInvoice.setVisibility(View.GONE);
                        if (item.isExceptionalDeal()) {
                            abnormalResult.setVisibility(View.VISIBLE);
                        } else {
                            abnormalResult.setVisibility(View.GONE);
                        }
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_d74242));
                        break;
                    default:
                        break;
                }

                //司机列表
                btnDriverList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DriverListActivity.class);
                        intent.putExtra("orderId", item.getUuid());
                        // DriverListActivity.requestCode is matched in onActivityResult, which reloads the
                        // list from page 1 after a driver is chosen.
                        startActivityForResult(intent, DriverListActivity.requestCode);
                    }
                });
                //去支付
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this fragment, the order's uuid and its price to the payment
                        // screen's static starter.
                        PayActivity.startOrderPayActivity(MyOrderListFragment.this, item.getUuid(), item.getPrice(), 0);
                    }
                });
                //联系客服
                btnContactCustomerService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ServiceTelephoneDialog(getActivity()).show();
                    }
                });
                //联系司机
                btnContactDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity());
                        // The dialog shows the driver's phone number as its message, with a cancel
                        // button and a dial button.
                        dialog.setText("联系司机", item.getDriver_phone(), getString(R.string.cancel), "拨打电话");
                        dialog.setBtnTwoColor(ContextCompat.getColor(getActivity(), R.color.blue_0066b2));
                        dialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onBtnTwoClick() {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getDriver_phone()));
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onBtnOneClick() {
                            }
                        });
                        dialog.show();
                    }
                });
                //异常
                abnormalResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TreatmentResultsActivity.class);
                        intent.putExtra("orderId", item.getUuid());
                        startActivity(intent);
                    }
                });
                //查看物流
                btnViewLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ViewLogisticsActivity.class);
                        intent.putExtra("orderId", item.getUuid());
                        startActivity(intent);
                    }
                });
                //进入详情
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("userType", 0);
                        intent.putExtra("orderId", item.getUuid());
                        startActivity(intent);
                    }
                });
                //发票
                SeeInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branches match the button text chosen in convert, so each label
                        // leads to its own action: apply, a please-wait dialog, or the invoice
                        // image.
                        if (TextUtils.equals(item.getInvoice_status(), "0")) {//未申请开票
                            Intent intent = new Intent(getActivity(), ApplyInvoiceActivity.class);
                            intent.putExtra("orderId", item.getUuid());
                            startActivityForResult(intent, ApplyInvoiceActivity.requestCode);
                        } else if (TextUtils.equals(item.getInvoice_status(), "1")) {//发票申请中
                            new TextDialog(getActivity()).showTitleText(getString(R.string.system_hint), "您的发票申请正在处理中，请您稍候。");
                        } else if (TextUtils.equals(item.getInvoice_status(), "2")) {//已开票
                            startActivity(new Intent(getActivity(), SeeInvoiceActivity.class).putExtra("url", item.getInvoice_img()));
                        }
                    }
                });
                // Statuses past the end of the table fall back to the last label; for example,
                // status 9 is shown with OrderStateText[6].
                if (item.getStatus() < OrderStateText.length) {
                    helper.setText(R.id.tv_order_state, OrderStateText[item.getStatus()]);
                } else {
                    helper.setText(R.id.tv_order_state, OrderStateText[OrderStateText.length - 1]);
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOrderList(boolean isSuccess, BaseListResponse<OrderBean> listResponse, String tag, Object index) {
        // Both animations are stopped on every response, because either a refresh or a load-more
        // may have started this request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // index is taken as the page this response answers; for example, after two load-mores the
        // value is 3.
        int requestedPage = (int) index;
        if (isSuccess && listResponse != null) {
            List<OrderBean> list = listResponse.getData();
            // Removes any no-more-data footer left from earlier loads, so it does not linger after
            // a refresh or a successful append.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            // A first-page response replaces the rows and shows the no-data view when the list is
            // null or empty.
            if (requestedPage == 1) {
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                // A full page, for example PAGE_SIZE rows out of PAGE_SIZE, means more may exist,
                // so load-more is turned on.
                if (list != null && list.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                if (list != null && list.size() != 0) {
                    // Appending to the adapter's backing list does not notify the adapter; the
                    // single notifyDataSetChanged at the end redraws the rows.
                    adapter.getData().addAll(list);
                } else {
                    // An empty later page means the list is exhausted: a footer and a toast tell
                    // the user, and load-more is turned off.
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        } else {
            // On failure a later page is rolled back; for example, a failed request for page 3
            // sets page back to 2, so the next load-more asks for page 3 again.
            if (requestedPage != 1) {
                page--;
            }
            adapter.setEmptyView(errorView);
        }
        // Runs on every path, so cleared, replaced, appended or error states are all redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The first fetch is delayed until the fragment is first visible, so pages that are never
        // shown make no request.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the inner switch; after it, control falls into the outer default,
        // which only breaks, so nothing else runs.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Each of these request codes reloads the list from the first page so that
                    // status changes made on the other screen show up.
                    case DriverListActivity.requestCode://司机选择界面返回
                        page = 1;
                        getData();
                        break;
                    case PayActivity.requestCode:
                        page = 1;
                        getData();
                        break;
                    case ApplyInvoiceActivity.requestCode:
                        page = 1;
                        getData();
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    /**
     * This fragment's only presenter request is getOrderList, so setOrderList is the one callback
     * that does work; this and the other callbacks below are left empty.
     */
    @Override
    public void setOrderLogisticsSpeed(boolean isSuccess, OrderLogisticsSpeedBean entity, String tag, Object index) {

    }

    @Override
    public void setAddedServiceList(boolean isSuccess, List<AddedServiceBean> list, String tag, Object index) {

    }

    @Override
    public void setGoodsPackingList(boolean isSuccess, List<GoodsPackingBean> list, String tag, Object index) {

    }

    @Override
    public void setGoodsPremium(boolean isSuccess, PremiumBean entity, String tag, Object index) {

    }

    @Override
    public void actionPriceForecastResult(boolean isSuccess, PriceForecastBean entity, String tag, Object index) {

    }

    @Override
    public void setCouponList(boolean isSuccess, BaseListResponse<CouponBean> listResponse, String tag, Object index) {

    }

    @Override
    public void setCouponNum(boolean isSuccess, int couponNum, String tag, Object index) {

    }

    @Override
    public void setGoodsTypeList(boolean isSuccess, List<GoodsTypeBean> list, String tag, Object index) {

    }

    @Override
    public void actionSubmitOrderResult(boolean isSuccess, Object obj, String tag, Object index) {

    }

    @Override
    public void actionEditOrderResult(boolean isSuccess, Object obj, String tag, Object index) {

    }

    @Override
    public void setOrderDetails(boolean isSuccess, OrderBean bean, String tag, Object index) {

    }

    @Override
    public void submitLocationResult(boolean isSuccess, Object obj, String tag, Object index) {

    }

    @Override
    public void invoiceApplyResult(boolean isSuccess, Object obj, String tag, Object index) {

    }

    @Override
    public void setLookingGoods(boolean isSuccess, List<OrderBean> list, String tag, Object index) {

    }

    @Override
    public void setLookingGoodsSearch(boolean isSuccess, OrderSearchBean bean, String tag, Object index) {

    }

    @Override
    public void setLookingGoodsDetails(boolean isSuccess, OrderBean bean, String tag, Object index) {

    }
}
