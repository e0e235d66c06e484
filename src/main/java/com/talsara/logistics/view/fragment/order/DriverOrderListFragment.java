/*
 * Shows a driver's orders in a pull-to-refresh, paged list, filtered by the order state passed in
 * the fragment arguments. onViewCreated fills the state labels, builds the adapter, wires refresh
 * and load-more, then calls getData, which asks OrderPresenter for the page held in the inherited
 * page field. The reply arrives in setOrderList, which replaces or appends rows. Each row shows
 * only the action buttons that fit its status code, and those buttons either open other screens or
 * call OrderActionPresenter. A successful cancel or receipt, or an OK result from the details or
 * confirm screens, resets page to 1 and reloads.
 */
package com.talsara.logistics.view.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderActionPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.FragmentOrderListLayoutBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.look.ConfirmToActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.ViewLogisticsActivity;
import com.talsara.logistics.view.fragment.base.BaseMvpFragment;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.ReMoneyDialog;
import com.talsara.logistics.view.widget.dialog.ServiceTelephoneDialog;

import java.util.List;

/**
 * Implements both the order view and the order action view, so it receives results from two
 * presenters: mPresenter from the base class loads the list, and mOrderActionPresenter runs
 * per-order actions; most callbacks of both interfaces are left empty.
 */
public class DriverOrderListFragment extends BaseMvpFragment<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView, OrderActionContact.IOrderActionView {
    /**
     * Labels indexed by status code 0 to 6, filled in onViewCreated, so they must not be read
     * before then; the row binder uses the last entry for any code past the end.
     */
    private String[] OrderStateText = new String[7];
    /**
     * Built and attached in createPresenter and detached in onDestroy; every row action button and
     * the price dialog call into it.
     */
    private OrderActionPresenter mOrderActionPresenter;

    FragmentOrderListLayoutBinding binding;

    /**
     * Built in initRecyclerView; setOrderList fills it and actionReOrderMoenyResult redraws it.
     */
    BaseQuickAdapter adapter;
    /**
     * Stays -1 when the fragment has no arguments, and getData then sends the text "-1" as the
     * state filter.
     */
    private int orderState = -1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // The action presenter is made and attached here next to the main one, so it is ready once
        // the view exists; only the OrderPresenter is returned to the base class.
        mOrderActionPresenter = new OrderActionPresenter();
        mOrderActionPresenter.attach(this);
        return new OrderPresenter<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in createPresenter, so action results stop reaching this fragment
        // once it is destroyed.
        mOrderActionPresenter.detach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            orderState = getArguments().getInt("orderState");
        }
        OrderStateText[0] = "竞标中";
        OrderStateText[1] = "待收货";
        OrderStateText[2] = "运输中";
        OrderStateText[3] = "待支付";
        OrderStateText[4] = "已完成";
        OrderStateText[5] = "已取消";
        OrderStateText[6] = "异常";
        // Order matters: the adapter must exist before getData runs, because setOrderList writes
        // into it when the reply comes back.
        initRecyclerView();
        setListener();
        getData();
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The shared page is advanced before fetching; if that fetch fails, setOrderList
                // moves it back by one.
                page = page + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setOrderList replace the rows instead of appending them.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Sends the current page, the page size, the fixed "2" (the same value passed as userType to
     * the details screen) and the state filter; setOrderList treats its extra argument as the page
     * that was requested.
     */
    @Override
    public void getData() {
        //订单列表
        mPresenter.getOrderList(null, page, Constants.PAGE_SIZE, "2", orderState + "");
    }

    private void initRecyclerView() {
        // The base class sets up the empty, error and no-more views on the list before the adapter
        // is attached.
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.vh_driver_order_item) {
            @Override
            protected void convert(BaseViewHolder holder, OrderBean item) {
                holder.setText(R.id.tv_text, "订单编号:");
                holder.setText(R.id.tv_order_number, item.getOrder_code());
                TextView tvOrderState = holder.getView(R.id.tv_order_state);
                TextView btnContactCustomerService = holder.getView(R.id.btnContactCustomerService);
                TextView btnContactCustomer = holder.getView(R.id.btnContactCustomer);
                TextView btnViewLogistics = holder.getView(R.id.btnViewLogistics);
                TextView btnCancelOrder = holder.getView(R.id.btnCancelOrder);
                TextView btnReMoney = holder.getView(R.id.btnReMoney);
                TextView btnConfirmReceivingGoods = holder.getView(R.id.btnConfirmReceivingGoods);
                TextView btnViewbill = holder.getView(R.id.btnViewbill);
                TextView btnConfirmTo = holder.getView(R.id.btnConfirmTo);
                TextView btnResult = holder.getView(R.id.btnResult);

                TextView tvStartCity = holder.getView(R.id.tv_start_city);
                TextView tvEndCity = holder.getView(R.id.tv_end_city);
                tvStartCity.setText(item.getStart_city());
                tvEndCity.setText(item.getEnd_city());
                holder.setText(R.id.tv_create_time, item.getCreate_time());

                // Every button is hidden first because recycled holders keep the visibility of the
                // previous row; a status outside 0 to 6 leaves all of them hidden and leaves the
                // state text color as it was.
                btnContactCustomerService.setVisibility(View.GONE);
                btnContactCustomer.setVisibility(View.GONE);
                btnViewLogistics.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnReMoney.setVisibility(View.GONE);
                btnConfirmReceivingGoods.setVisibility(View.GONE);
                btnViewbill.setVisibility(View.GONE);
                btnConfirmTo.setVisibility(View.GONE);
                btnResult.setVisibility(View.GONE);
                // 订单状态 0--竞标中 1--待收货（取消） 2-运输中 3-待支付 4-已完成 5-已取消 6-异常
                int status = item.getStatus();
                switch (status) {
                    case 0:
                        btnContactCustomer.setVisibility(View.VISIBLE);
                        btnCancelOrder.setVisibility(View.VISIBLE);
                        btnReMoney.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 1:
                        btnContactCustomer.setVisibility(View.VISIBLE);
                        btnCancelOrder.setVisibility(View.VISIBLE);
                        btnConfirmReceivingGoods.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 2:
                        btnContactCustomer.setVisibility(View.VISIBLE);
                        btnViewLogistics.setVisibility(View.VISIBLE);
                        btnConfirmTo.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 3:
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        btnContactCustomer.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        break;
                    case 4:
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9ea7b4));
                        break;
                    case 5:
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9ea7b4));
                        break;
                    case 6:
                        btnContactCustomerService.setVisibility(View.VISIBLE);
                        tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_d74242));
                        // In the exception state the result button appears only once the exception
                        // has been dealt with.
                        if (item.isExceptionalDeal()) {
                            btnResult.setVisibility(View.VISIBLE);
                        } else {
                            btnResult.setVisibility(View.GONE);
                        }
                        break;
                }
                // Listeners are set again on every bind, replacing those of the holder's previous
                // item, so each click acts on the order now shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        // userType 2 matches the fixed "2" sent with the list request.
                        intent.putExtra("userType", 2);
                        intent.putExtra("orderId", item.getUuid());
                        // OrderDetailsActivity.requestCode is matched in onActivityResult to reload the list.
                        startActivityForResult(intent, OrderDetailsActivity.requestCode);
                    }
                });
                btnViewLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ViewLogisticsActivity.class)
                                .putExtra("orderId", item.getUuid()));
                    }
                });
                btnContactCustomerService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ServiceTelephoneDialog(getActivity()).show();
                    }
                });
                btnReMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReMoneyDialog reMoneyDialog = new ReMoneyDialog(getActivity());
                        // 动态修改货运价格
                        reMoneyDialog.setTextDialogListener(new ReMoneyDialog.TextDialogListener() {
                            @Override
                            public void onReMoney(String reMoney) {
                                // The entered text goes to the presenter with the order uuid and
                                // the item itself, and the dialog closes as soon as the request is
                                // sent, before any result arrives.
                                mOrderActionPresenter.actionReOrderMoeny(mProgressDialog, item.getUuid(), reMoney, item);
                                reMoneyDialog.dismiss();
                            }
                        });
                        // Called after the listener is attached and passes the order's current
                        // bidding price.
                        reMoneyDialog.showTitleText(item.getBidding_price());
                    }
                });
                btnContactCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getContext());
                        // The dialog shows the order's start phone number, and its second button
                        // dials it.
                        dialog.setText("联系客户", item.getStart_phone(), getString(R.string.cancel), "拨打电话");
                        dialog.setBtnTwoColor(ContextCompat.getColor(getContext(), R.color.blue_0066b2));
                        dialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onBtnTwoClick() {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getStart_phone()));
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onBtnOneClick() {
                            }
                        });
                        dialog.show();
                    }
                });
                btnConfirmTo.setOnClickListener(view2 -> {
                    // ConfirmToActivity.requestCode also reloads the list when ConfirmToActivity returns
                    // RESULT_OK.
                    startActivityForResult(new Intent(getContext(), ConfirmToActivity.class).putExtra("orderId", item.getUuid()), ConfirmToActivity.requestCode);
                });
                // Cancel and confirm receipt call the presenter straight away, with no confirm
                // step; their outcomes arrive in actionOrderCancelResult and
                // actionConfirmTakeResult.
                btnCancelOrder.setOnClickListener(view3 -> mOrderActionPresenter.actionOrderCancel(mProgressDialog, item.getUuid()));
                btnConfirmReceivingGoods.setOnClickListener(view -> mOrderActionPresenter.actionConfirmTake(mProgressDialog, item.getUuid()));
                // Codes past the table use the last label; for example, status 9 is not below 7,
                // so the row shows OrderStateText[6].
                if (status < OrderStateText.length) {
                    holder.setText(R.id.tv_order_state, OrderStateText[status]);
                } else {
                    holder.setText(R.id.tv_order_state, OrderStateText[OrderStateText.length - 1]);
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> response, String message, Object extra) {
        // Both indicators are stopped first so the spinner ends whether the request succeeded or
        // failed.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // The page comes from extra rather than the field; the cast unboxes, so extra must be a
        // non-null Integer.
        int page = (int) extra;
        if (success && response != null) {
            List<OrderBean> list = response.getData();
            // Drops the no-more footer left from an earlier last page, so a refresh or a new page
            // does not keep showing it.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (page == 1) {
                adapter.setNewData(list);
                // An empty first page shows the no-data view in place of rows.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                // Load-more is only switched on here: with PAGE_SIZE rows or more it is enabled,
                // and with fewer it keeps its current setting.
                if (list != null && list.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                // An empty later page marks the end: footer, toast and load-more switched off
                // until a refresh.
                if (list == null || list.size() == 0) {
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    // Appends straight into the adapter's own list; the notify at the end redraws
                    // it.
                    adapter.getData().addAll(list);
                }
            }
        } else {
            // Rolls the field back so the next load-more asks for the same page again; for
            // example, if page 3 fails the field becomes 2, and the next swipe moves it to 3
            // again.
            if (page > 1) {
                this.page = page - 1;
            }
            // The library shows an empty view only while the list has no rows, so when a later
            // page fails the rows already loaded stay on screen.
            adapter.setEmptyView(errorView);
        }
        // One redraw covers every branch above.
        adapter.notifyDataSetChanged();
    }

    /**
     * The empty callbacks only satisfy the two view interfaces; this list makes no use of those
     * results.
     */
    @Override
    public void actionCommentResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionConfirmTakeResult(boolean success, Object response, String message, Object extra) {
        // Reloads from page 1 so the received order shows its new status; a failed result does
        // nothing here.
        if (success) {
            showText("收货成功");
            page = 1;
            getData();
        }
    }

    @Override
    public void actionEditOrderResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionOrderCancelResult(boolean success, Object response, String message, Object extra) {
        // Reloads from page 1 so the cancelled order shows its new status; a failed result does
        // nothing here.
        if (success) {
            showText("取消成功");
            page = 1;
            getData();
        }
    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean response, String message, Object extra) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean success, Object response, String message, Object extra) {
        // Only redraws the rows already held and does not refetch, so each row shows whatever its
        // bound OrderBean contains; the checks skip the redraw when the fragment is detached or
        // has no adapter yet.
        if (success) {
            showText("修改成功");
            if (!isDetached() && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void actionUpdateDriverResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object response, String message, Object extra) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> data, String message, Object extra) {

    }

    @Override
    public void setApplyDriverList(boolean success, List<DriverBean> data, String message, Object extra) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both codes reload from page 1; the two constants must differ, since equal case
                // labels in a switch do not compile.
                case ConfirmToActivity.requestCode:
                case OrderDetailsActivity.requestCode:
                    page = 1;
                    getData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Coupon and goods callbacks belong to the order view interface and are not used by this list.
     */
    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> response, String message, Object extra) {

    }

    @Override
    public void setCouponNum(boolean success, int data, String message, Object extra) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> data, String message, Object extra) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean data, String message, Object extra) {

    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> data, String message, Object extra) {

    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> data, String message, Object extra) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean response, String message, Object extra) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean data, String message, Object extra) {

    }

    @Override
    public void setOrderComment(boolean success, OrderCommentBean data, String message, Object extra) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean response, String message, Object extra) {

    }

    @Override
    public void setOrderException(boolean success, CommentBean response, String message, Object extra) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean data, String message, Object extra) {

    }

    /**
     * Location results also belong to the action interface and are ignored here.
     */
    @Override
    public void submitLocationResult(boolean success, Object response, String message, Object extra) {

    }
}
