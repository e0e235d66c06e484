/*
 * Shows a bottom-anchored sheet listing coupons. The constructor sets up the window, sizes the
 * root layout from the screen height and builds the adapter, after which setData fills the list or
 * installs an empty view. Each row expands its description in place by flipping the bean's open
 * flag and redrawing just that row. Tapping a row's use button hands the bean to the
 * OnSelectCouponListener, which is read at tap time and so can be set after construction.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.databinding.DialogCouponListLayoutBinding;
import com.talsara.logistics.utils.DisplayUtil;

import java.util.List;

public class CouponDialog extends Dialog {
    private Context context;
    private RecyclerView productRecyclerView;
    private DialogCouponListLayoutBinding binding;
    private BaseQuickAdapter<CouponBean, BaseViewHolder> adapter;
    private OnSelectCouponListener listener;
    private TextView tvDescribe;

    public OnSelectCouponListener getListener() {
        return listener;
    }

    public void setListener(OnSelectCouponListener listener) {
        this.listener = listener;
    }

    public CouponDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Must precede setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_coupon_list_layout, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);// 设置透明背景
        window.setWindowAnimations(R.style.dialog_animation);// 添加动画效果

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // A y offset equal to the full screen height pushes the window toward the bottom edge, and
        // together with the full-width params it makes the dialog behave as a bottom sheet.
        lp.y = DisplayUtil.getScreenHeight(context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f; // 设置背景灰度
        onWindowAttributesChanged(lp);


        // Unlike the confirmation dialog, a tap outside this sheet closes it.
        setCanceledOnTouchOutside(true);

        // Both calls depend on binding already being inflated. initRecyclerView must also run
        // before any setData call, because setData uses adapter.
        updataProductListHeight();
        initRecyclerView();
    }

    /**
     * A non-empty list replaces the adapter's data. An empty list leaves any existing rows in
     * place and only installs the empty-state view, which the adapter shows once it holds no rows.
     * A null list throws on size().
     */
    public void setData(List<CouponBean> list) {
        if (list.size() > 0) {
            adapter.setNewData(list);
        } else {
            // Inflated against the RecyclerView's parent so its layout params suit that container,
            // but not attached there (false), because the adapter takes the view over.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_empty_view, (ViewGroup) binding.recyclerView.getParent(), false);
            adapter.setEmptyView(view);
        }
        // Runs in both branches, so an empty list still redraws the adapter.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.vh_coupon_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CouponBean item) {
                ImageView ivOpen = baseViewHolder.getView(R.id.iv_open);
                TextView tvGoUse = baseViewHolder.getView(R.id.tv_go_use);
                LinearLayout describeLayout = baseViewHolder.getView(R.id.describe_layout);
                LinearLayout btnDescribeLayout = baseViewHolder.getView(R.id.btn_coupon_describe_layout);

                baseViewHolder.setText(R.id.tv_reduce, item.getReduce());
                baseViewHolder.setText(R.id.tv_coupon_name, item.getCard_name());
                // The start and end values are joined with a hyphen, so a start of A and an end of
                // B show as "A-B".
                baseViewHolder.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
                baseViewHolder.setText(R.id.tv_instructions, item.getInstructions());

                // The open state lives on the bean rather than the view holder, so it survives row
                // recycling.
                if (item.isOpen()) {
                    describeLayout.setVisibility(View.VISIBLE);
                    ivOpen.setImageResource(R.mipmap.ic_up);
                } else {
                    describeLayout.setVisibility(View.GONE);
                    ivOpen.setImageResource(R.mipmap.ic_down);
                }

                // Flips the flag and rebinds only this row. getLayoutPosition is read at click
                // time, so it reflects the row's current position rather than its position at bind
                // time.
                btnDescribeLayout.setOnClickListener(view -> {
                    item.setOpen(!item.isOpen());
                    adapter.notifyItemChanged(baseViewHolder.getLayoutPosition());
                });

                // The listener is looked up when the button is tapped, so rows bound before
                // setListener still report to it.
                tvGoUse.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCheckCoupon(item);
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the root height to about 74.5% of the screen height; a 2000-pixel screen gives
     * (int)(2000 × 0.74512744) = 1490.
     */
    public void updataProductListHeight() {
        int screenHeight = DisplayUtil.getScreenHeight(getContext());
        ViewGroup.LayoutParams lp = binding.rootLayout.getLayoutParams();
        lp.height = (int) (screenHeight * 0.74512744F);
        binding.rootLayout.setLayoutParams(lp);
    }

    public interface OnSelectCouponListener {
        void onCheckCoupon(CouponBean bean);
    }
}
