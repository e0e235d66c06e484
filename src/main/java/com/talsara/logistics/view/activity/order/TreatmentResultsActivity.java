/*
 * Shows how a reported problem on an order was handled. onCreate reads the order id, getData
 * requests the exception record, and setOrderException fills in the text and up to three result
 * images. When the record has neither text nor images, a dialog says there is no result yet and
 * closes the screen on OK. Tapping a picture opens GalleryImageActivity with the full URL list.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.presenter.OrderActionPresenter;
import com.talsara.logistics.databinding.ActivityViewHandleResultBinding;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.widget.RoundCornerImageView;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理结果
 */
public class TreatmentResultsActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements OrderActionContact.IOrderActionView {
    ActivityViewHandleResultBinding binding;
    private String orderId;
    /**
     * The last record from setOrderException, stored even when the request failed. onClick uses it
     * and does nothing while it is null or has no images.
     */
    private CommentBean data;

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        return new OrderActionPresenter<>();
    }

    @Override
    protected void getData() {
        // With no order id in the intent nothing is requested, so the screen stays empty.
        if (orderId == null) return;
        mPresenter.getOrderException(mNetRequestPd, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_handle_result);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        initTitleBar(" ", getString(R.string.handler_result), null, this);
        init();
        getData();
    }

    private void init() {
        binding.btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clicks go to this activity's onClick, which picks the gallery start position from the
        // view id.
        binding.ivPicture0.setOnClickListener(this);
        binding.ivPicture1.setOnClickListener(this);
        binding.ivPicture2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (data == null || data.getResult_imageurl() == null || data.getResult_imageurl().size() == 0) {
            return;
        }
        Intent intent = new Intent(this, GalleryImageActivity.class);
        Bundle b = new Bundle();
        // The URLs are copied into a new ArrayList because putStringArrayList takes that type.
        b.putStringArrayList("data", new ArrayList<>(data.getResult_imageurl()));
        // Positions are numbered from 1: the first picture sends 1 and the third sends 3.
        switch (view.getId()) {
            case R.id.iv_picture0:
                b.putInt("position", 1);
                break;
            case R.id.iv_picture1:
                b.putInt("position", 2);
                break;
            case R.id.iv_picture2:
                b.putInt("position", 3);
                break;
            case R.id.iv_picture3:
                b.putInt("position", 4);
                break;
        }
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void setOrderException(boolean result, CommentBean success, String message, Object extra) {
        data = success;
        if (result && success != null) {
            // Empty text together with a null or empty image list counts as no result yet; the
            // dialog's OK closes the whole screen.
            if (TextUtils.isEmpty(success.getResult_content()) && (success.getResult_imageurl() == null || success.getResult_imageurl().size() == 0)) {
                TextDialog textDialog = new TextDialog(this);
                textDialog.showTitleText(getString(R.string.system_hint), "暂无处理结果，请您稍候，或联系客服咨询");
                textDialog.setTextDialogListener(new TextDialog.TextDialogListener() {
                    @Override
                    public void isOkClick() {
                        textDialog.dismiss();
                        finish();
                    }
                });
                return;
            }
            binding.tvContent.setText(success.getResult_content());
            // All three slots are hidden first so that a shorter list leaves the unused slots
            // blank; INVISIBLE keeps their space in the layout. Only the first three URLs are
            // shown. For example, five URLs fill slots 0 to 2 and the rest are skipped, though the
            // gallery still receives all five.
            RoundCornerImageView[] views = {binding.ivPicture0, binding.ivPicture1, binding.ivPicture2};
            for (int i = 0; i < 3; i++) {
                views[i].setVisibility(View.INVISIBLE);
            }
            if (success.getResult_imageurl() != null) {
                for (int i = 0; i < success.getResult_imageurl().size(); i++) {
                    if (i < 3) {
                        ImageLoadUtils.Load(this, success.getResult_imageurl().get(i), views[i], R.mipmap.icon_image_default, R.mipmap.icon_image_default);
                        views[i].setVisibility(View.VISIBLE);
                    }
                }
            }
            binding.tvContent.setText(success.getResult_content());
        }
    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionCommentResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void setOrderComment(boolean result, OrderCommentBean success, String message, Object extra) {

    }

    @Override
    public void actionConfirmTakeResult(boolean result, Object success, String message, Object extra) {
    }

    @Override
    public void setApplyDriverList(boolean result, List<DriverBean> success, String message, Object extra) {

    }

    @Override
    public void actionUpdateDriverResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionOrderCancelResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean result, Object success, String message, Object extra) {

    }
}
