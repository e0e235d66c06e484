/*
 * Fetches a list of guide entries for taking orders from LookingGoodsPresenter and shows them as
 * an expandable list. Each row shows a title, and when opened it also shows its content and up to
 * three pictures that open the gallery. Tapping a row flips the open flag stored on its bean and
 * redraws just that row. When the reply comes, the list is filled or given the no-data view, and a
 * failed reply gets the error view.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.databinding.ActivityReceivingOrderGuideBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.widget.SquareLayout;

import java.util.List;

public class ReceivingOrderGuideActivity extends BaseMvpActivity<LookingGoodsContact.ILookingOrderView, LookingGoodsPresenter<LookingGoodsContact.ILookingOrderView>> implements LookingGoodsContact.ILookingOrderView {
    ActivityReceivingOrderGuideBinding binding;
    /**
     * Built in initRecyclerView and filled by setOrderGuide, so initRecyclerView has to run before
     * the request's reply arrives.
     */
    private BaseQuickAdapter<FindOrderGiodeBean, BaseViewHolder> adapter;

    @Override
    public LookingGoodsPresenter<LookingGoodsContact.ILookingOrderView> createPresenter() {
        return new LookingGoodsPresenter<>();
    }

    @Override
    protected void getData() {
        // The dialog is passed along, and the reply arrives in setOrderGuide.
        mPresenter.getOrderGuide(mNetRequestPd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receiving_order_guide);

        initTitleBar(" ", getString(R.string.receiving_order_guide), null, this);
        init();
        initRecyclerView();
        setListener();
        // The request is sent last, after the adapter exists, because setOrderGuide uses it.
        getData();
    }

    private void initRecyclerView() {
        // setOrderGuide later puts noDataView or errorView on this list.
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<FindOrderGiodeBean, BaseViewHolder>(R.layout.vh_receiving_order_guide) {
            @Override
            protected void convert(final BaseViewHolder helper, final FindOrderGiodeBean item) {

                final ImageView openIcon = helper.getView(R.id.iv_open);
                final LinearLayout contentLayout = helper.getView(R.id.content_layout);
                final LinearLayout imageLayout = helper.getView(R.id.imageLayout);

                // Each row has three fixed picture slots, each an image inside a square container.
                final ImageView[] image_views = new ImageView[3];
                final SquareLayout[] image_layouts = new SquareLayout[3];

                image_views[0] = helper.getView(R.id.image1);
                image_views[1] = helper.getView(R.id.image2);
                image_views[2] = helper.getView(R.id.image3);

                image_layouts[0] = helper.getView(R.id.image_layout1);
                image_layouts[1] = helper.getView(R.id.image_layout2);
                image_layouts[2] = helper.getView(R.id.image_layout3);

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());

                // The expanded state lives on the bean, not the view, so a recycled view shows the
                // right state for the item it is bound to.
                if (item.isOpen()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    openIcon.setImageResource(R.mipmap.ic_down);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    openIcon.setImageResource(R.mipmap.ic_right);
                }

                // Every bind first hides all three slots, because views are reused and may still
                // show an earlier item's pictures. INVISIBLE keeps the row height the same
                // whatever the number of pictures. Each slot opens the gallery with the item's
                // full list and its index plus one.
                for (int i = 0; i < 3; i++) {
                    image_layouts[i].setVisibility(View.INVISIBLE);
                    final int finalI = i;
                    image_layouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GalleryImageActivity.startActivity(helper.itemView.getContext(), item.getImage_url(), finalI + 1);
                        }
                    });
                }

                if (item.getImage_url() != null && item.getImage_url().size() > 0) {
                    for (int i = 0; i < item.getImage_url().size(); i++) {
                        // Only the first three pictures are shown. With five, slots 0 to 2 appear
                        // and pictures 3 and 4 are not shown, though the gallery still gets all
                        // five.
                        if (i < 3) {
                            image_layouts[i].setVisibility(View.VISIBLE);
                            ImageLoadUtils.Load(helper.itemView.getContext(), item.getImage_url().get(i), image_views[i]);
                        }
                    }
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flipping the flag and then calling notifyItemChanged runs convert again
                        // for this row only, which redraws it in the new state.
                        item.setOpen(!item.isOpen());
                        int position = helper.getLayoutPosition();
                        notifyItemChanged(position);
                    }
                });
            }

            @Override
            protected BaseViewHolder createBaseViewHolder(View view) {
                // Runs once for each new view holder. It sets the height of the picture row to a
                // third of the screen width less 40dp. For example, a 1080px-wide screen where
                // 40dp is 120px gives (1080 - 120) / 3 = 320px.
                if (view != null) {
                    LinearLayout imageLayout = view.findViewById(R.id.imageLayout);
                    if (imageLayout != null) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                        params.height = (DisplayUtil.getScreenWidth(view.getContext()) - DisplayUtil.dp2px(view.getContext(), 40.0F)) / 3;
                    }
                }
                return super.createBaseViewHolder(view);
            }
        };

        binding.recyclerView.setAdapter(adapter);
    }

    private void init() {

    }

    private void setListener() {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    @Override
    public void setOrderGuide(boolean result, List<FindOrderGiodeBean> data, String msg, Object extra) {
        // A successful but empty reply gets the no-data view. A failed reply gets the error view
        // and leaves any data already shown in place.
        if (result) {
            if (data == null || data.size() == 0) {
                adapter.setEmptyView(noDataView);
            } else {
                adapter.setNewData(data);
            }
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void acceptOrderResult(boolean result, int code, String msg, Object extra) {

    }

    @Override
    public void setDriverOrderNum(boolean result, DriverOrderNumBean data, String msg, Object extra) {

    }
}
