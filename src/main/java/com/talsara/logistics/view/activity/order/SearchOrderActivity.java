/*
 * Filter screen for a goods search. It requests the available departure cities, destination
 * cities, weights and volumes, and shows each set as wrapping chips led by a "全部" option. On
 * confirm it posts the chosen filters as an EBSearchFindGoods event on the default EventBus and
 * then closes. onCreate reads the type extra, inflates the binding, installs the layout managers
 * and then asks the presenter for the options. setLookingGoodsSearch, the only IOrderView callback
 * with a body, builds one ConditionAdapter for each non-null list, and getAdapterSelectData turns
 * each adapter's own selection set into a comma-joined string or null.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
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
import com.talsara.logistics.bean.eventbus.EBSearchFindGoods;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivitySearchOrderBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchOrderActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView {

    /**
     * Each of the four adapters stays null until setLookingGoodsSearch receives a non-null list
     * for it, and getAdapterSelectData then yields null for that filter.
     */
    ConditionAdapter mDepartureCityAdapter;//发车城市适配器
    ConditionAdapter mDestinationCityAdapter;//目的地城市适配器
    ConditionAdapter mGoodsWeightAdapter;//货物重量适配器
    ConditionAdapter mGoodsVolumeAdapter;//货物方数适配器

    ActivitySearchOrderBinding binding;

    /**
     * Its value is also copied into the posted event so the receiver knows which variant of the
     * screen produced it.
     */
    private int type; // 0 时隐藏出发城市和目的城市筛选

    @Override
    public OrderPresenter <OrderContact.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    protected void getData() {
        mPresenter.getLookingGoodsSearch(mNetRequestPd);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 when the key is absent, so a missing "type" also counts as 0.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        // The binding must exist before the visibility changes below and before initRecyclerView
        // touches its recycler views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_order);

        // The city adapters are still built if data arrives, but the user cannot tap them. Their
        // default "全部" selection therefore remains, so start_city and end_city are posted as null.
        if (type == 0) {
            binding.startCityLayout.setVisibility(View.GONE);
            binding.endCityLayout.setVisibility(View.GONE);
        }

        initTitleBar(" ", getString(R.string.search), null, this);
        // Layout managers are installed before getData, so each RecyclerView already has one when
        // an adapter is attached in setLookingGoodsSearch.
        initRecyclerView();
        getData();
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EBSearchFindGoods searchFindGoods = new EBSearchFindGoods();

                searchFindGoods.start_city = getAdapterSelectData(mDepartureCityAdapter);
                searchFindGoods.end_city = getAdapterSelectData(mDestinationCityAdapter);
                searchFindGoods.weight = getAdapterSelectData(mGoodsWeightAdapter);
                searchFindGoods.volume = getAdapterSelectData(mGoodsVolumeAdapter);
                searchFindGoods.type = type;

                // The event goes to whatever subscribers are registered on the default bus; this
                // activity only posts it and then finishes.
                EventBus.getDefault().post(searchFindGoods);
                SearchOrderActivity.this.finish();
            }
        });
    }

    // 选中“全部”或未选时返回 null，否则返回去掉单位、以逗号拼接的选中项
    public String getAdapterSelectData(ConditionAdapter adapter) {
        // Besides the cases in the comment above, null is also returned when the adapter was never
        // created because its list in the response was null.
        if (adapter == null || adapter.isSelect(0) || adapter.getSelectedSet() == null || adapter.getSelectedSet().size() < 1) {
            return null;
        }

        // The set is a LinkedHashSet, so values are joined in tap order. With items
        // "全部","A","B","C" and taps on C and then A, the result is "C,A". Each position is unboxed
        // from the raw iterator.
        Iterator iterator = adapter.getSelectedSet().iterator();
        String data = null;
        while (iterator.hasNext()) {
            int position = (int) iterator.next();
            String item = adapter.getData().get(position);
            // replace removes every occurrence of the unit text, not only the trailing one; the
            // endsWith check only decides whether to call it.
            if (item.endsWith(getString(R.string.weight_symbol))) {
                item = item.replace(getString(R.string.weight_symbol), "");
            }
            if (item.endsWith(getString(R.string.volume_symbol))) {
                item = item.replace(getString(R.string.volume_symbol), "");
            }
            // The first item starts the string and each later one is appended after a comma, so a
            // single choice has no separator.
            if (TextUtils.isEmpty(data)) {
                data = item;
            } else {
                data = data + "," + item;
            }
        }

        return data;
    }

    private void initRecyclerView() {
        // Each list lays its chips out left to right and wraps them onto new rows; all four
        // managers override canScrollVertically to report true.
        FlexboxLayoutManager departureCityLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewDepartureCity.setLayoutManager(departureCityLayoutManager);

        FlexboxLayoutManager destinationCityLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewDestinationCity.setLayoutManager(destinationCityLayoutManager);

        FlexboxLayoutManager goodsWeightLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewGoodsWeight.setLayoutManager(goodsWeightLayoutManager);

        FlexboxLayoutManager recyclerViewGoodsVolumeLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewGoodsVolume.setLayoutManager(recyclerViewGoodsVolumeLayoutManager);
    }

    /**
     * This screen does not use these IOrderView results, so they are left empty.
     */
    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> data, String msg, Object extraData) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean data, String msg, Object extraData) {

    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> data, String msg, Object extraData) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean data, String msg, Object extraData) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean data, String msg, Object extraData) {
        // A failed or empty response leaves every adapter null, so confirming then posts only null
        // filters.
        if (!success || data == null) return;
        if (data.getStart_city() != null) {
            // "全部" is inserted into the response's own list at index 0, which lines up with
            // position 0 that every new ConditionAdapter starts with selected. City names are
            // shown without any suffix.
            data.getStart_city().add(0, "全部");
            mDepartureCityAdapter = new ConditionAdapter(data.getStart_city());
            binding.recyclerViewDepartureCity.setAdapter(mDepartureCityAdapter);
        }
        if (data.getEnd_city() != null) {
            data.getEnd_city().add(0, "全部");
            mDestinationCityAdapter = new ConditionAdapter(data.getEnd_city());
            binding.recyclerViewDestinationCity.setAdapter(mDestinationCityAdapter);
        }

        if (data.getWeight() != null) {
            // Each weight gets the weight_symbol string appended for display, and
            // getAdapterSelectData removes it again before posting.
            List<String> weightList = new ArrayList<>();
            for(String weight : data.getWeight()) {
                weightList.add(weight + getString(R.string.weight_symbol));
            }
            weightList.add(0, "全部");
            mGoodsWeightAdapter = new ConditionAdapter(weightList);
            binding.recyclerViewGoodsWeight.setAdapter(mGoodsWeightAdapter);
        }

        if (data.getVolume() != null) {
            List<String> volumeList = new ArrayList<>();
            for(String volume : data.getVolume()) {
                volumeList.add(volume + "m³");
            }
            volumeList.add(0, "全部");
            mGoodsVolumeAdapter = new ConditionAdapter(volumeList);
            binding.recyclerViewGoodsVolume.setAdapter(mGoodsVolumeAdapter);
        }
    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> data, String msg, Object extraData) {

    }

    @Override
    public void submitLocationResult(boolean success, Object data, String msg, Object extraData) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean data, String msg, Object extraData) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object data, String msg, Object extraData) {

    }

    @Override
    public void actionEditOrderResult(boolean success, Object data, String msg, Object extraData) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean data, String msg, Object extraData) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean data, String msg, Object extraData) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> data, String msg, Object extraData) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> data, String msg, Object extraData) {

    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> data, String msg, Object extraData) {

    }

    @Override
    public void setCouponNum(boolean success, int data, String msg, Object extraData) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object data, String msg, Object extraData) {
    }


    /**
     * Chip adapter for one filter. It keeps the layout position of each tapped chip in
     * isSelectedSet, with position 0 being the "全部" entry.
     */
    class ConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Insertion-ordered set of selected positions; its order becomes the order of the values
         * in getAdapterSelectData.
         */
        private LinkedHashSet<Integer> isSelectedSet = new LinkedHashSet<>();

        public ConditionAdapter(List<String> list) {
            super(R.layout.vh_search_condition_item, list);
            // The adapter starts with "全部" selected, so an untouched filter counts as no filter.
            isSelectedSet.add(0);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_text = helper.getView(R.id.tv_text);
            tv_text.setText(item);
            // Selection is read when the row is bound, so a change only shows after a rebind.
            if (isSelect(helper.getLayoutPosition())) {
                tv_text.setBackground(ContextCompat.getDrawable(tv_text.getContext(), R.drawable.shape_search_label_light));
            } else {
                tv_text.setBackgroundColor(ContextCompat.getColor(tv_text.getContext(), R.color.blue_e8f3fb));
            }

            // 位置 0 为“全部”：选中它时清空其他选项，选中其他项时取消“全部”
            tv_text.setOnClickListener(v -> {
                // The position is read at tap time, not bind time. Starting from {0}, tapping 2
                // removes 0 and adds 2, giving {2}. Tapping 0 then clears the set and adds 0,
                // giving {0}. Tapping 0 again while it is selected toggles it off and leaves {}.
                if (helper.getLayoutPosition() == 0) {
                    if (!isSelect(0)) {
                        isSelectedSet.clear();
                    }
                } else {
                    isSelectedSet.remove(0);
                }
                setSelect(helper.getLayoutPosition());

                // A full refresh is needed because one tap can change the background of every
                // chip; choosing "全部", for example, deselects all the others.
                notifyDataSetChanged();
            });
        }

        private boolean isSelect(int position) {
            return isSelectedSet.contains(position);
        }

        /**
         * Toggles the position: removes it if present, otherwise appends it at the end of the
         * set's order.
         */
        public void setSelect(int position) {
            if (isSelect(position)) {
                isSelectedSet.remove(position);
            } else {
                isSelectedSet.add(position);
            }
        }

        /**
         * Returns the live set rather than a copy, so a caller's changes alter this adapter's
         * selection.
         */
        public LinkedHashSet<Integer> getSelectedSet() {
            return isSelectedSet;
        }
    }

}
