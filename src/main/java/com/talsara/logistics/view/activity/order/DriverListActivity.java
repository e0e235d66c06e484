/*
 * Lists the drivers who applied for an order and lets the user pick one. Depending on the "type"
 * extra, confirming either accepts the order with that driver or changes the order's driver.
 * onCreate reads orderId and type, builds the list with a loading placeholder and calls getData.
 * getData asks the presenter for applicants, and the results come back through setApplyDriverList.
 * The selected row is kept as selectIndex, which the row binding and the confirm button both read.
 * A successful action returns RESULT_OK and closes the screen. Each row also offers a confirm
 * dialog that opens the dialer with the driver's phone number.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.presenter.OrderActionPresenter;
import com.talsara.logistics.databinding.ActivityOrderDriverListBinding;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.CircleImageView;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class DriverListActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements OrderActionContact.IOrderActionView {

    /**
     * A request code exposed for callers that start this screen for a result; it is not used
     * inside this class.
     */
    public static final int requestCode = 10002;

    ActivityOrderDriverListBinding binding;
    private String orderId;
    private int type;//0接单，其他改单

    BaseQuickAdapter<DriverBean, BaseViewHolder> adapter;

    /**
     * Starts at 0, so the first driver shows as checked once data arrives. Confirming without
     * tapping a row sends that first driver.
     */
    private int selectIndex;

    /***
     * 获取数据
     */
    @Override
    protected void getData() {
        // The result arrives in setApplyDriverList; orderId comes from the extras and is null if
        // none were passed.
        mPresenter.getApplyDriverList(mNetRequestPd, orderId);
    }

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        return new OrderActionPresenter<>();
    }

    /***
     * 初始化布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_driver_list);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            type = getIntent().getExtras().getInt("type");
        }
        initTitleBar(" ", getString(R.string.driver_list), null, this);
        init();
        initRecyclerView();
        setListener();

        // The loading view stays as the empty view until setApplyDriverList replaces it with data,
        // the no-data view or the error view.
        adapter.setEmptyView(loadingView);
        getData();
    }

    private void setListener() {
        binding.btnConfirmDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while the list is empty or the index falls outside it.
                if (selectIndex < 0 || selectIndex >= adapter.getData().size()) {
                    return;
                }
                if (type == 0) {
                    // Both branches send the driver_id of the selected row for the same order.
                    mPresenter.actionConfirmAcceptOrder(mNetRequestPd, orderId, adapter.getData().get(selectIndex).getDriver_id());
                } else {
                    mPresenter.actionUpdateDriver(mNetRequestPd, orderId, adapter.getData().get(selectIndex).getDriver_id());
                }

            }
        });
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DriverBean, BaseViewHolder>(R.layout.vh_order_driver_list) {

            @Override
            protected void convert(BaseViewHolder helper, DriverBean item) {
                AndRatingBar ratingBar = helper.getView(R.id.ratingBar);
                // driver_star arrives as text. Null or non-numeric values make parseFloat throw,
                // and the rating then shows 0.
                try {
                    ratingBar.setRating(Float.parseFloat(item.getDriver_star()));
                } catch (Exception e) {
                    ratingBar.setRating(0);
                }

                CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageView ivCheck = helper.getView(R.id.iv_check);
                LinearLayout btnCall = helper.getView(R.id.btn_call);

                // Checked state follows selectIndex, so one rebind of the whole list moves the
                // check mark.
                if (selectIndex == helper.getLayoutPosition()) {
                    ivCheck.setImageResource(R.mipmap.ic_choose_on);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_choose_off);
                }

                ImageLoadUtils.Load(helper.itemView.getContext(), item.getDriving_icon(), ivAvatar, R.mipmap.icon_default_head, R.mipmap.icon_default_head);

                // With a real name, shows its first character followed by the fixed suffix (for
                // example "AB" gives "A" plus the suffix); otherwise shows the username.
                helper.setText(R.id.tv_name,
                        (!TextUtils.isEmpty(item.getReal_name()) && item.getReal_name().length() > 0) ? item.getReal_name().substring(0, 1) + "师傅" : item.getUsername()
                );
                // Type and length are concatenated directly, so a null value appears as the text
                // "null".
                String vehicleInfo = item.getVehicle_type() + "丨车长" + item.getVehicle_length() + "丨";
                String vehicle_models = "";
                // Joins the model numbers with "、", for example [X, Y] gives "X、Y". A null list
                // leaves only the type and length part.
                if (item.getVehicle_model_number() != null) {
                    for (String s : item.getVehicle_model_number()) {
                        if (TextUtils.isEmpty(vehicle_models)) {
                            vehicle_models = s;
                        } else {
                            vehicle_models += "、" + s;
                        }
                    }
                }
                helper.setText(R.id.tv_vehicle_info, vehicleInfo + vehicle_models);
                helper.setText(R.id.tv_price, item.getPrice());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row and rebinds every row, so the previous check mark
                        // is cleared.
                        selectIndex = helper.getLayoutPosition();
                        adapter.notifyDataSetChanged();
                    }
                });
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(helper.itemView.getContext());
                        confirmDialog.setText("联系司机", item.getPhone(), getString(R.string.cancel), "拨打电话");
                        confirmDialog.setBtnTwoColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_0066b2));
                        confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onBtnOneClick() {
                            }

                            @Override
                            public void onBtnTwoClick() {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // call is made by the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
                                helper.itemView.getContext().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    /***
     * View被点击时调用
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void init() {

    }

    @Override
    public void setApplyDriverList(boolean isSuccess, List<DriverBean> result, String message, Object otherInfo) {
        // Stops both the refresh and load-more indicators whatever the outcome.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (isSuccess && result != null) {
            // Removes any footer views before the new list is shown.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            adapter.setNewData(result);
            // An empty list shows the no-data view. The confirm button is made visible here, and
            // only for a non-empty list.
            if (result.size() == 0) {
                adapter.setEmptyView(noDataView);
            } else {
                binding.btnConfirmDriver.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed request or a null result shows the error view.
            adapter.setEmptyView(errorView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void actionConfirmDeliveryResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean isSuccess, Object result, String message, Object otherInfo) {
        // On failure nothing happens, so the screen stays open for another try.
        if (isSuccess) {
            showToast("操作成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void actionUpdateDriverResult(boolean isSuccess, Object result, String message, Object otherInfo) {
        // Same success handling as accepting the order: toast, RESULT_OK, finish.
        if (isSuccess) {
            showToast("操作成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Empty; the remaining order callbacks are not used by this screen.
     */
    @Override
    public void setOrderComment(boolean isSuccess, OrderCommentBean result, String message, Object otherInfo) {

    }

    @Override
    public void actionCommentResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionOrderCancelResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionConfirmTakeResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }

    @Override
    public void setOrderException(boolean isSuccess, CommentBean result, String message, Object otherInfo) {

    }
}
