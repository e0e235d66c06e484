/*
 * Lists the user's bill entries a page at a time, filtered by a type picked from a drop-down popup
 * and by a date range picked in a calendar dialog. The fields type, start_time and end_time hold
 * the filter, and each change resets page to 1 and calls getData, which sends the page, PAGE_SIZE
 * and the filter to the presenter. The reply arrives in setBillInfo, which replaces rows for page
 * 1, appends them for later pages, and shows empty, error or no-more views through the adapter.
 * initPopup must run before setListener, because setListener attaches a dismiss listener to the
 * popup that initPopup creates.
 */
package com.talsara.logistics.view.activity.me.wallet;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityPriceInfoDetailsBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.dialog.CalendarDialog;

import java.util.List;

public class PriceInfoDetailsActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView {

    ActivityPriceInfoDetailsBinding binding;

    private BaseQuickAdapter adapter;

    private PopupWindow searchTypePopupWindow;

    /**
     * One button for each filter choice; a button's index in this array is the type value it
     * selects.
     */
    private TextView searchTypeButtons[] = new TextView[4];

    /**
     * Starts at 0, the same value the first popup button sets.
     */
    private int type = 0;
    /**
     * Both stay null until a range of at least two dates is chosen, and are passed to the
     * presenter as they are.
     */
    private String start_time;
    private String end_time;

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {
        // type + "" turns the int filter into a string for the request, e.g. 2 becomes "2".
        mPresenter.getBillInfo(null, page, Constants.PAGE_SIZE, type + "", start_time, end_time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_price_info_details);
        initTitleBar(" ", getString(R.string.price_info_details), null, this);
        init();
        initPopup();
        initRecyclerView();
        setListener();
        getData();
    }

    private void setListener() {

        binding.btnSearchTime.setOnClickListener(view -> {
            CalendarDialog calendarDialog = new CalendarDialog(PriceInfoDetailsActivity.this);
            calendarDialog.show();
            // The time filter is styled as active while the dialog is open; cancelling restores
            // the plain colour and the arrow icon.
            binding.tvSearchTime.setTextColor(ContextCompat.getColor(PriceInfoDetailsActivity.this, R.color.blue_6ea6fe));
            binding.ivSearchTime.setImageResource(R.mipmap.ic_shopping_shouqi);

            calendarDialog.setOnCancelListener(dialog -> {
                binding.tvSearchTime.setTextColor(ContextCompat.getColor(PriceInfoDetailsActivity.this, R.color.title_black));
                binding.ivSearchTime.setImageResource(R.mipmap.ic_shopping_xiala);
            });
            calendarDialog.setOnCelendarSelectListener(list -> {
                // A selection of fewer than two dates is ignored, leaving the previous range and
                // the current rows in place.
                if (list == null || list.size() <= 1) {
                    return;
                }
                // The first and last entries become the range bounds through toString; e.g. three
                // picked dates use the first and the third.
                start_time = list.get(0).toString();
                end_time = list.get(list.size() - 1).toString();
                page = 1;
                getData();
            });
        });


        binding.btnSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens under the filter button, and transparentView is shown with it;
                // the dismiss listener hides it again.
                searchTypePopupWindow.showAsDropDown(binding.btnSearchType);
                binding.transparentView.setVisibility(View.VISIBLE);
                binding.tvSearchType.setTextColor(ContextCompat.getColor(PriceInfoDetailsActivity.this, R.color.blue_6ea6fe));

            }
        });


        // Every way the popup closes, whether by an outside touch, a tap on its background or
        // after a type is picked, ends here and restores the filter button's look.
        searchTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.transparentView.setVisibility(View.GONE);
                binding.tvSearchType.setTextColor(ContextCompat.getColor(PriceInfoDetailsActivity.this, R.color.title_black));
                binding.ivSearchType.setImageResource(R.mipmap.ic_shopping_xiala);
            }
        });
    }


    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BillInfoBean, BaseViewHolder>(R.layout.vh_price_info_details_item) {
            @Override
            protected void convert(BaseViewHolder helper, BillInfoBean item) {
                TextView tvprice = helper.getView(R.id.tv_price);

                // Types 3, 4, 6, 7 and 8 show in red with a plus sign, types 1, 2, 5 and 9 in
                // black with a minus sign, and any other type in black with no sign. Example: type
                // 5 with money 20 shows a minus sign, the money symbol, then 20.
                if (item.getType() == 3 || item.getType() == 4 || item.getType() == 6 || item.getType() == 7 || item.getType() == 8) {
                    tvprice.setTextColor(ContextCompat.getColor(tvprice.getContext(), R.color.red_d74242));
                    tvprice.setText("+" + getString(R.string.money_symbol) + item.getMoney());
                } else if (item.getType() == 1 || item.getType() == 2 || item.getType() == 5 || item.getType() == 9) {
                    tvprice.setTextColor(ContextCompat.getColor(tvprice.getContext(), R.color.title_black));
                    tvprice.setText("-" + getString(R.string.money_symbol) + item.getMoney());
                } else {
                    tvprice.setTextColor(ContextCompat.getColor(tvprice.getContext(), R.color.title_black));
                    tvprice.setText(getString(R.string.money_symbol) + item.getMoney());
                }

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tv_decribe, item.getRemark());
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }


    private void initPopup() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_price_info_search_type, null);
        // Full width and as tall as its content; focusable and outside-touchable, so a touch
        // outside the popup closes it.
        searchTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchTypePopupWindow.setFocusable(true);
        searchTypePopupWindow.setOutsideTouchable(true);

        searchTypeButtons[0] = view.findViewById(R.id.tv_type_all);
        searchTypeButtons[1] = view.findViewById(R.id.tv_type_positive_price);
        searchTypeButtons[2] = view.findViewById(R.id.tv_type_group_order);
        searchTypeButtons[3] = view.findViewById(R.id.tv_type_withdrawal);

        // Tapping the popup's own background also closes it.
        LinearLayout transparentView = view.findViewById(R.id.root_layout);
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchTypePopupWindow.dismiss();
            }
        });

        for (int i = 0; i < searchTypeButtons.length; i++) {
            // The loop index is copied into a local that never changes, so each lambda keeps its
            // own button number.
            int finalId = i;
            searchTypeButtons[i].setOnClickListener(view1 -> {
                setSearchTypeStyle(finalId);
                searchTypePopupWindow.dismiss();
            });
        }
    }

    /**
     * Stores the chosen index as the filter, highlights only that button and greys the others,
     * sets the label, then reloads from page 1. For 0 the label shows the all-types string;
     * otherwise it shows the tapped button's own text.
     */
    private void setSearchTypeStyle(int id) {
        type = id;
        for (int i = 0; i < searchTypeButtons.length; i++) {
            if (id == i) {
                searchTypeButtons[i].setBackground(ContextCompat.getDrawable(this, R.drawable.shape_main_me_head_bg));
                searchTypeButtons[i].setTextColor(ContextCompat.getColor(this, R.color.text_color_white));
            } else {
                searchTypeButtons[i].setBackground(ContextCompat.getDrawable(this, R.color.gray_f7f7f7));
                searchTypeButtons[i].setTextColor(ContextCompat.getColor(this, R.color.colorText666));

            }
        }
        if (id == 0) {
            binding.tvSearchType.setText(getString(R.string.search_all_type));
        } else {
            binding.tvSearchType.setText(searchTypeButtons[id].getText());
        }
        page = 1;
        getData();
    }


    /**
     * Sets the alpha of the whole window; 1 is fully opaque and 0 fully transparent.
     */
    private void bgAlpha(float a) {

        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        attributes.alpha = a;

        getWindow().setAttributes(attributes);

    }

    /**
     * Turns v by half a turn over 200 ms: from 0 to 180 degrees when b is true, and from 180 to
     * 360 when it is false, so a true call followed by a false call ends at a full turn.
     */
    private void playAnim(View v, boolean b) {

        ObjectAnimator va;

        if (b) {

            va = ObjectAnimator.ofFloat(v, "rotation", 0, 180);

        } else {

            va = ObjectAnimator.ofFloat(v, "rotation", 180, 360);

        }

        va.setDuration(200);

        va.start();

    }


    @Override
    public void setBillInfo(boolean isSuccess, BaseListResponse<BillInfoBean> billInfobeanBaseListResponse, String msg, Object object) {
        // Both the refresh and the load-more indicator are stopped, whichever one started the
        // request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // The last argument is cast to int and read as the page this reply belongs to; 1 means the
        // rows replace the whole list.
        int pageFlag = (int) object;
        if (isSuccess && billInfobeanBaseListResponse != null) {
            List<BillInfoBean> dataList = billInfobeanBaseListResponse.getData();
            // Clears a no-more footer left by an earlier empty later page before new rows are
            // placed.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (pageFlag == 1) {
                adapter.setNewData(dataList);
                if (dataList == null || dataList.size() == 0) {
                    // An empty first page sets noDataView as the adapter's empty view.
                    adapter.setEmptyView(noDataView);
                }

                // A first page shorter than PAGE_SIZE leaves the load-more setting as it already
                // was.
                if (dataList != null && dataList.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                if (dataList != null && dataList.size() != 0) {
                    // Rows go straight into the adapter's list without a change notice; the
                    // notifyDataSetChanged at the end redraws them.
                    adapter.getData().addAll(dataList);
                } else {
                    // An empty later page adds the no-more footer, shows a toast and switches
                    // load-more off; a full first page of PAGE_SIZE rows turns it back on.
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }

            }

        } else {
            // A failure or a null reply keeps any rows already loaded and sets errorView as the
            // adapter's empty view.
            adapter.setEmptyView(errorView);
        }
        adapter.notifyDataSetChanged();

    }

    private void init() {
    }

    @Override
    public void getCodeResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean isSuccess, CheckMobileRegisterResponse checkMobileRegisterResponse, String msg, Object object) {

    }

    @Override
    public void actionBindMobileResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionRegisterResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionLoginResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionWxLoginResult(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void updataJpushIdResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void actionDriverCertificationResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void setUserInfo(boolean isSuccess, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionRePasswordResult(boolean isSuccess, Object o, String msg, Object object) {

    }

    @Override
    public void setFriendList(boolean isSuccess, BaseListResponse<FriendBean> friendBeanList, String msg, Object object) {

    }
}
