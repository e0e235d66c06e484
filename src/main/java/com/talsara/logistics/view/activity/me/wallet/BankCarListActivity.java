/*
 * Shows the user's bank cards as a paged, pull-to-refresh list, lets a card be removed through a
 * swipe menu and a confirm dialog, and opens a screen to add a card. onCreate wires the views and
 * asks the presenter for page 1, and the presenter answers through setBankCradList, which replaces
 * or appends rows depending on the page the reply reports. The shared page counter is reset or
 * moved by refresh, load-more, a successful delete and a returning add screen, and each of them
 * then calls getData. Tapping a card posts that card on the default EventBus and closes the
 * screen.
 */
package com.talsara.logistics.view.activity.me.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.BankCardContact;
import com.talsara.logistics.contract.presenter.BankCardPresenter;
import com.talsara.logistics.databinding.ActivityBankCarListBinding;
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

public class BankCarListActivity extends BaseMvpActivity<BankCardContact.IBankCardView, BankCardPresenter<BankCardContact.IBankCardView>> implements BankCardContact.IBankCardView {


    ActivityBankCarListBinding binding;

    private BaseQuickAdapter<BankCardBean, BaseViewHolder> adapter;

    private LinearLayout noDataView;


    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected void getData() {
        // Requests the page currently held in page, PAGE_SIZE rows at a time; the reply comes back
        // through setBankCradList.
        mPresenter.getBankCardList(null, page, Constants.PAGE_SIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before init, initRecyclerView and setListener run, since they
        // all reach views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_car_list);
        initTitleBar(" ", getString(R.string.bank_car_manager), null, this);
        init();
        initRecyclerView();
        setListener();
        getData();

    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves before the request is sent, so a failed load-more has to step
                // it back; setBankCradList does that when the failed page matches the counter.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    private void init() {
        noDataView = findViewById(R.id.noDataView);

        binding.tvAddBankCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In onActivityResult, any RESULT_OK that comes back, whatever the request code,
                // reloads the list from page 1.
                startActivityForResult(new Intent(BankCarListActivity.this, AddBankCarActivity.class), 1000);
            }
        });
    }

    private void initRecyclerView() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The delete button is 60dp wide and fills the row height; it is added to the
                // right-hand menu of every row.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
                SwipeMenuItem deleteItem = new SwipeMenuItem(BankCarListActivity.this).setBackgroundColor(getResources().getColor(R.color.red_d74242))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        };

        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu closes before the dialog opens; nothing is deleted unless the second
                // button is pressed, and the first button does nothing.
                menuBridge.closeMenu();
                ConfirmDialog confirmDialog = new ConfirmDialog(BankCarListActivity.this);
                confirmDialog.setText("删除银行卡", "是否要删除银行卡", getString(R.string.cancel), getString(R.string.delete));
                confirmDialog.setBtnTwoColor(ContextCompat.getColor(BankCarListActivity.this, R.color.red_color));

                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onBtnTwoClick() {
                        // The position is read when the delete button is pressed and used to index
                        // the adapter's current data to pick the card id to send.
                        int adapterPosition = menuBridge.getAdapterPosition();
                        mPresenter.deleteBankCard(mNetRequestPd, adapter.getData().get(adapterPosition).getId());
                    }

                    @Override
                    public void onBtnOneClick() {

                    }
                });
                confirmDialog.show();

            }
        };

        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.vh_bank_item) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardBean item) {
                helper.setText(R.id.tv_bank_name, item.getBank());
                // The card number value is placed inside a fixed phrase exactly as getBank_card_no
                // returns it.
                helper.setText(R.id.tv_numbder_describe, "尾号" + item.getBank_card_no() + "的储蓄卡");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the tapped card to any EventBus subscriber and closes this screen,
                        // so the list also works as a picker.
                        EventBus.getDefault().post(item);
                        finish();
                    }
                });

            }
        };
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void deleteBankCardResult(boolean isSuccess, Object o, String msg, Object object) {
        if (isSuccess) {
            // After a successful delete the list reloads from page 1 so positions match the server
            // data again; a failed delete changes nothing on screen.
            page = 1;
            getData();
        }

    }

    @Override
    public void addBankCardResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void setFirstCard(boolean isSuccess, BankCardBean bankCardBean, String msg, Object object) {

    }

    @Override
    public void setBankName(boolean isSuccess, String msg, String name, Object object) {

    }

    @Override
    public void setBankCradList(boolean isSuccess, BaseListResponse<BankCardBean> bankCardListResponse, String msg, Object object) {

        // Both the refresh and the load-more indicator are stopped, whichever one started the
        // request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // The last argument is cast to int and read as the page this reply belongs to, so a reply
        // is judged by its own page rather than by the current counter.
        int pageFlag = (int) object;
        if (isSuccess && bankCardListResponse != null) {
            List<BankCardBean> dataList = bankCardListResponse.getData();
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            // Page 1 replaces all rows and toggles the empty view, while a later page adds to the
            // end. Example: with PAGE_SIZE 10, page 1 returning 10 rows enables load-more; page 2
            // returning 0 rows shows a toast and switches load-more off.
            if (pageFlag == 1) {
                adapter.setNewData(dataList);
                if (dataList == null || dataList.size() == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }

                // A first page shorter than PAGE_SIZE leaves the load-more setting as it already
                // was.
                if (dataList != null && dataList.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                if (dataList != null && dataList.size() != 0) {
                    // Rows are added straight into the adapter's list, which sends no change
                    // notice; the notifyDataSetChanged at the end redraws them.
                    adapter.getData().addAll(dataList);
                } else {
                    showToast("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }

            }

        } else {
            // A failure or a null response keeps any rows already loaded and shows the empty view
            // only when there are none. A failed later page steps the counter back so it is retried.
            if (pageFlag != 1 && page == pageFlag) {
                // Example: load-more moved page from 2 to 3 and page 3 failed, so page goes back
                // to 2 and the next load-more asks for page 3 again.
                page--;
            }
            if (adapter.getData().isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void actionCashoutResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                page = 1;
                getData();
                break;
        }
    }
}
