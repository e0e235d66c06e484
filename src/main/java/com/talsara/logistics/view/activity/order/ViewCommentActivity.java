/*
 * Shows the review left on an order, together with the driver it concerns. onCreate reads the
 * order id, getData requests the comment, and setOrderComment stores the response and fills the
 * views through setViewData. The driver block and the comment block are filled independently, and
 * each is skipped when its part of the response is null. Tapping a picture opens
 * GalleryImageActivity with the comment's image URLs.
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
import com.talsara.logistics.databinding.ActivityViewOrderCommentBinding;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价
 */
public class ViewCommentActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements OrderActionContact.IOrderActionView {

    public final static int requestCode = 10014;
    ActivityViewOrderCommentBinding binding;
    private String orderId;
    /**
     * Set only on a successful response; onClick and setViewData both read it.
     */
    private OrderCommentBean data;

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        return new OrderActionPresenter<>();
    }

    @Override
    protected void getData() {
        if (orderId == null) return;
        mPresenter.getOrderComment(mNetRequestPd, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_order_comment);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        initTitleBar(" ", getString(R.string.comment), null, this);

        init();
        setListener();
        getData();
    }

    private void setListener() {
        // Method references route the clicks to this activity's onClick.
        binding.ivPicture0.setOnClickListener(this::onClick);
        binding.ivPicture1.setOnClickListener(this::onClick);
        binding.ivPicture2.setOnClickListener(this::onClick);
        binding.ivPicture3.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // No gallery opens until a comment with an image list has loaded.
        if (data == null || data.getComment() == null || data.getComment().getImageurl()==null) {
            return;
        }
        Intent intent = new Intent(this, GalleryImageActivity.class);
        Bundle b = new Bundle();
        // The image list is cast, not copied, so it must be an ArrayList at runtime for the Bundle
        // call to accept it.
        b.putStringArrayList("data", (ArrayList<String>) data.getComment().getImageurl());
        // Positions count from 1: picture0 sends 1 and picture3 sends 4.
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

    private void init() {

    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionCommentResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void setOrderComment(boolean result, OrderCommentBean success, String message, Object extra) {
        if (result) {
            this.data = success;
            setViewData();
        }
    }

    @Override
    public void setOrderException(boolean result, CommentBean success, String message, Object extra) {

    }

    private void setViewData() {
        if (data == null) {
            return;
        }
        if (data.getDriver_info() != null) {
            ImageLoadUtils.Load(this, data.getDriver_info().getAvatar(), binding.ivAvatar, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
            binding.tvName.setText(data.getDriver_info().getUsername());
            binding.tvVehicleType.setText(data.getDriver_info().getVehicle_type());
            binding.tvVehicleLength.setText(data.getDriver_info().getVehicle_length());
            // Joins model numbers with the 、 separator; for example ["A", "B", "C"] gives "A、B、C".
            // The check is on the accumulated text being empty, so a leading empty entry is
            // replaced and ["", "X"] gives "X". A null or empty list leaves the view text null.
            String vehicle_model_number = null;
            if (data.getDriver_info().getVehicle_model_number() != null) {
                for (String m : data.getDriver_info().getVehicle_model_number()) {
                    if (TextUtils.isEmpty(vehicle_model_number)) {
                        vehicle_model_number = m;
                    } else {
                        vehicle_model_number = vehicle_model_number + "、" + m;
                    }
                }
            }
            binding.tvVehicleModelNumber.setText(vehicle_model_number);
        }
        // Without a comment, the driver details stay shown, but the rating, text and pictures are
        // left unchanged.
        if (data.getComment() == null) {
            return;
        }
        // star arrives as a string and must parse as a float; a null or non-numeric value throws
        // here.
        float star = Float.parseFloat(data.getComment().getStar());
        binding.ratingBar.setRating(star);
        binding.tvContent.setText(data.getComment().getContent());
        RoundCornerImageView[] views = {binding.ivPicture0, binding.ivPicture1, binding.ivPicture2};
        // Slots are hidden with GONE, which removes their space, only when an image list exists.
        // The first three URLs are then loaded and any beyond three are skipped. With a null list,
        // the slots keep the visibility the layout gives them.
        if (data.getComment().getImageurl() != null) {
            for (int i = 0; i < 3; i++) {
                views[i].setVisibility(View.GONE);
            }
            for (int i = 0; i < data.getComment().getImageurl().size(); i++) {
                if (i < 3) {
                    views[i].setVisibility(View.VISIBLE);
                    ImageLoadUtils.Load(this, data.getComment().getImageurl().get(i), views[i]);
                }
            }
        }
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
