/*
 * Shows the user's vehicles in a paged list with pull-to-refresh and load-more. Pages are
 * requested through the presenter, and the results come back in setMyVehicleList. The page field
 * is shared state: refresh, a successful return from the add screen and a confirmed swipe-delete
 * all reset it to 1 and refetch, while load-more advances it. When opened with the isSelect extra,
 * swipe deletion is not installed, and tapping a row posts the vehicle as an EBSelectCar event on
 * the default EventBus and closes the screen.
 */
package com.talsara.logistics.view.activity.look;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.bean.eventbus.EBSelectCar;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.VehicleContact;
import com.talsara.logistics.contract.presenter.VehiclePresenter;
import com.talsara.logistics.databinding.ActivityMyCarModelBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of VehicleContact, but only setMyVehicleList and deleteMyVehicleResult do
 * anything; the other callbacks are left empty.
 */
public class MyCarModelActivity extends BaseMvpActivity<VehicleContact.IVehicleView, VehiclePresenter<VehicleContact.IVehicleView>> implements VehicleContact.IVehicleView {

    ActivityMyCarModelBinding binding;
    BaseQuickAdapter<VechicleBean, BaseViewHolder> adapter;
    /**
     * Holds the 1-based page being requested. setMyVehicleList reads it to choose between
     * replacing and appending, so it must still hold the requested page when the response arrives.
     */
    private int page = 1;
    private boolean isSelect = false; // 是从哪里点过来的， true表示从选择车型跳转过来，作用是不显示侧滑按钮，点击条目是把车型信息传出去

    @Override
    public VehiclePresenter<VehicleContact.IVehicleView> createPresenter() {
        return new VehiclePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read only when the intent carries extras; otherwise isSelect stays false and
        // the list is the editable one.
        if (getIntent().getExtras() != null) {
            isSelect = getIntent().getBooleanExtra("isSelect", false);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_car_model);
        initTitleBar(" ", getString(R.string.my_car_mode), null, this);
        // This must run after isSelect is read, because initRecyclerview decides from it whether
        // to attach the swipe menu; getData comes last since its response fills the adapter built
        // here.
        initRecyclerview();
        setListener();
        getData();
    }


    @Override
    public void getData() {
        // Asks for Constants.PAGE_SIZE vehicles of the current page; the answer arrives
        // asynchronously in setMyVehicleList.
        mPresenter.getMyVehicleList(null, page, Constants.PAGE_SIZE);
    }


    private void setListener() {
        binding.btnAddCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCarModelActivity.this, AddMyCarActivity.class);
                // Request code 1001 is matched in onActivityResult, so only an OK return from the
                // add screen reloads the list.
                startActivityForResult(intent, 1001);
            }
        });
        // 设置下拉刷新和上拉加载监听
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is bumped before the request and rolled back in setMyVehicleList when
                // that page comes back empty or the request fails.
                page += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes setMyVehicleList replace the list rather than append
                // to it.
                page = 1;
                getData();

            }
        });

    }

    private void initRecyclerview() {
        initEmptyView(binding.recyclerView);
        // 创建菜单：
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The width comes from the dp_60 dimension resource; each row gets a single delete
                // item that fills the row height.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
                // 右边
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyCarModelActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.red_d74242)) // 背景颜色
                        .setText("删除") // 文字。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setTextSize(16) // 文字大小。
                        .setWidth(width) // 宽度。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the dialog opens, so the row slides back whether or
                // not the user confirms.
                menuBridge.closeMenu();
                ConfirmDialog confirmDialog = new ConfirmDialog(MyCarModelActivity.this);
                confirmDialog.setText("删除车辆信息", "您确定要删除吗?", getString(R.string.cancel), getString(R.string.delete));
                confirmDialog.setBtnTwoColor(ContextCompat.getColor(MyCarModelActivity.this,R.color.red_color));
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onBtnOneClick() {

                    }

                    @Override
                    public void onBtnTwoClick() {

                        // The row's position is read only on confirmation, and that row's id is
                        // sent with the progress dialog; the outcome arrives in
                        // deleteMyVehicleResult.
                        int adapterPosition = menuBridge.getAdapterPosition();
                        mPresenter.deleteMyVehicle(mNetRequestPd, adapter.getData().get(adapterPosition).getId());
                    }
                });
                confirmDialog.show();

            }
        };

        // 菜单点击事件。
        if (!isSelect) {
            // The swipe creator and its click listener are attached only in normal mode, so in
            // select mode rows cannot be swiped.
            binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            binding.recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);

        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<VechicleBean, BaseViewHolder>(R.layout.vh_my_car_model_item) {

            @Override
            protected void convert(BaseViewHolder helper, VechicleBean item) {
                helper.setText(R.id.tv_model_name, item.getVehicle_type());
                helper.setText(R.id.tv_vehicle_no, "车牌号：" + item.getVehicle_no());
                helper.setText(R.id.tv_vehicle_length, "车长：" + item.getVehicle_length());
                // Joins the model names with "、"; for example, ["A","B","C"] becomes "A、B、C". A
                // null list leaves the label as just "车型：", and leading empty entries disappear
                // because modelStr stays empty until a non-empty name arrives.
                List<String> modelList = item.getModel();
                String modelStr = "";
                if (modelList != null) {
                    for (String s : item.getModel()) {
                        if (TextUtils.isEmpty(modelStr)) {
                            modelStr = s;
                        } else {
                            modelStr = modelStr + "、" + s;
                        }
                    }
                }
                helper.setText(R.id.tv_vehicle_type, "车型：" + modelStr);

                // The listener is reset on every bind so it captures the item now shown in this
                // recycled row; in normal mode a tap does nothing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelect) {
                            EBSelectCar ebSelectCar = new EBSelectCar();
                            ebSelectCar.setVechicleBean(item);
                            // The event is posted before finish, so subscribers receive the chosen
                            // vehicle as this screen closes.
                            EventBus.getDefault().post(ebSelectCar);
                            finish();
                        }
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void setVehicleInfoList(boolean flag, VehicleInfoBean data, String message, Object o) {

    }

    @Override
    public void setMyVehicleList(boolean flag, BaseListResponse<VechicleBean> data, String message, Object o) {
        // Both finish calls run on every response, success or failure, so whichever spinner is
        // active stops.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (flag && data != null) {
            List<VechicleBean> list = data.getData();
            // Drops any "no more data" footer from an earlier load so it only reflects the latest
            // empty page.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            // On the first page the data is replaced and an empty result shows noDataView.
            // Load-more is switched on only when a full page (at least Constants.PAGE_SIZE rows)
            // arrives.
            if (page == 1) {
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }
                if (list != null && list.size() >= Constants.PAGE_SIZE) {
                    //是否已开启上拉加载
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {

                // An empty later page shows the footer and a toast. It rolls page back so the next
                // load-more asks for the same page again, and turns load-more off until a full
                // first page turns it back on.
                if (list == null || list.size() == 0) {
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    page -= 1;
                    //是否已开启上拉加载
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    // Rows are appended straight to the adapter's backing list; the
                    // notifyDataSetChanged below redraws them.
                    adapter.getData().addAll(list);
                }
            }
        } else {
            // On failure or null data the error view is set, and page is rolled back unless it is
            // 1. For example, a failed request for page 3 leaves page at 2.
            adapter.setEmptyView(errorView);
            if (page > 1) {
                page -= 1;
            }
        }
        // One notify covers every branch above, including the in-place append.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addMyVehicleResult(boolean flag, Object data, String message, Object o) {

    }

    @Override
    public void deleteMyVehicleResult(boolean flag, Object data, String message, Object o) {
        if (flag) {
            showToast("删除成功");
            // After a successful delete the list reloads from page 1; on failure nothing changes.
            page = 1;
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            page = 1;
            getData();
        }

    }
}
