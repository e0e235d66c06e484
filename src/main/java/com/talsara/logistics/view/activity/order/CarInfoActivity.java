/*
 * Lets the user pick one unloading mode, one vehicle length and up to three vehicle models, then
 * posts the choice as a new VehicleInfoBean on the default EventBus and closes. onCreate reads an
 * optional previous choice from the "data" extra, builds three label lists and asks the presenter
 * for the available options. The presenter answers through setVehicleInfoList, which fills the
 * lists and preselects entries found in the previous choice. The two single-choice lists keep
 * their selection as a position field on the activity, while the multi-choice model list keeps a
 * flag on each item. The confirm button checks all three before posting.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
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
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.contract.VehicleContact;
import com.talsara.logistics.contract.presenter.VehiclePresenter;
import com.talsara.logistics.databinding.ActivityCarInfoBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the vehicle view interface, but only setVehicleInfoList does any work; the other
 * callbacks are empty.
 */
public class CarInfoActivity extends BaseMvpActivity<VehicleContact.IVehicleView, VehiclePresenter<VehicleContact.IVehicleView>> implements VehicleContact.IVehicleView {
    ActivityCarInfoBinding binding;

    /**
     * The three adapters share one label item layout and differ only in how selection is stored
     * and toggled.
     */
    BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder> unloadingModeAdapter;
    BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder> carLengthAdapter;
    BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder> carModeAdapter;
    /**
     * A value of -1 means nothing is chosen, and the confirm button refuses to post while either
     * position is -1. Each position is an index into the adapter data and is compared with the
     * row's layout position, so the two must line up; no header views are added to these adapters.
     */
    private int unloadingModePosition = -1;
    private int carLengthPosition = -1;

    /**
     * The earlier choice passed in by the caller. It is only read to preselect entries and is
     * never sent back.
     */
    private VehicleInfoBean selectData;


    @Override
    public VehiclePresenter<VehicleContact.IVehicleView> createPresenter() {
        return new VehiclePresenter<>();
    }

    /**
     * Left empty; the option list is requested at the end of initRecyclerView instead.
     */
    @Override
    protected void getData() {

    }

    /***
     * 初始化布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_info);
        initTitleBar(" ", getString(R.string.car_info), null, this);

        // With no extras, selectData stays null and nothing is preselected.
        if (getIntent().getExtras() != null) {
            selectData = getIntent().getExtras().getParcelable("data");
        }
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, so only the first missing choice is reported.
                if (unloadingModePosition == -1) {
                    showToast("请选择装卸类型");
                    return;
                }
                if (carLengthPosition == -1) {
                    showToast("请选择车长");
                    return;
                }
                boolean isSelect = false;
                // The model list has no position field, so it is scanned for at least one flagged
                // item.
                for (VehicleInfoTypeBean type : carModeAdapter.getData()) {
                    if (type.isSelect) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    showToast("请选择车辆类型");
                    return;
                }

                // Builds a fresh bean rather than editing selectData. Mode and length each hold
                // exactly one name, and model_number holds every flagged model (one to three).
                VehicleInfoBean bean = new VehicleInfoBean();
                List<String> modes = new ArrayList<>();
                modes.add(unloadingModeAdapter.getData().get(unloadingModePosition).getStName());
                bean.setMode(modes);

                List<String> length = new ArrayList<>();
                length.add(carLengthAdapter.getData().get(carLengthPosition).getStName());
                bean.setLength(length);

                List<String> model_number = new ArrayList<>();
                for (VehicleInfoTypeBean type : carModeAdapter.getData()) {
                    if (type.isSelect) {
                        model_number.add(type.getStName());
                    }
                }
                bean.setModel_number(model_number);
                // Any subscriber to VehicleInfoBean receives the result, and the screen finishes
                // right after posting.
                EventBus.getDefault().post(bean);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Row direction with wrapping lays the labels out left to right and wraps them onto new
        // lines. canScrollVertically is overridden to always return true.
        FlexboxLayoutManager unloadingModeLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewUnloadingMode.setLayoutManager(unloadingModeLayoutManager);
        unloadingModeAdapter = new BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, VehicleInfoTypeBean item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                // A row is highlighted when its layout position equals the stored position, so one
                // rebind of the whole list moves the highlight.
                if (helper.getLayoutPosition() == unloadingModePosition) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped position and rebinds every row, which clears the old
                        // highlight. Tapping the chosen label again keeps it chosen, so there is
                        // no way back to -1.
                        unloadingModePosition = helper.getLayoutPosition();
                        unloadingModeAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        binding.recyclerViewUnloadingMode.setAdapter(unloadingModeAdapter);

        FlexboxLayoutManager lengthLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewLength.setLayoutManager(lengthLayoutManager);
        carLengthAdapter = new BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, VehicleInfoTypeBean item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                // Same single-choice scheme as the unloading mode list, using carLengthPosition.
                if (helper.getLayoutPosition() == carLengthPosition) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carLengthPosition = helper.getLayoutPosition();
                        carLengthAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        binding.recyclerViewLength.setAdapter(carLengthAdapter);

        FlexboxLayoutManager modelLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewModel.setLayoutManager(modelLayoutManager);
        carModeAdapter = new BaseQuickAdapter<VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, VehicleInfoTypeBean item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                // Unlike the other two lists, highlight state comes from the item's own flag, so
                // several rows can be highlighted at once.
                if (item.isSelect) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Counts the flagged items. Selecting is refused at three, but deselecting
                        // is always allowed. For example, with three flagged, tapping a fourth
                        // label shows the limit toast, while tapping a flagged one unflags it and
                        // leaves two.
                        int num = 0;
                        for (VehicleInfoTypeBean bean : carModeAdapter.getData()) {
                            if (bean.isSelect) {
                                num++;
                            }
                        }
                        if (!item.isSelect) {
                            if (num >= 3) {
                                showToast("车型最多选择三项");
                                return;
                            }
                        }
                        item.setSelect(!item.isSelect);
                        carModeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerViewModel.setAdapter(carModeAdapter);

        // Must run after all three adapters exist, because the callback writes straight into them;
        // the argument passed is null.
        mPresenter.getVehicleInfoList(null);
    }

    @Override
    public void setVehicleInfoList(boolean isSuccess, VehicleInfoBean result, String message, Object otherInfo) {
        if (isSuccess) {
            // A successful call with no result leaves the lists empty and the positions unchanged.
            if (result == null) {
                return;
            }

            List<VehicleInfoTypeBean> unloadingMode = new ArrayList<>();
            if (result.getMode() != null) {
                for (int i = 0; i < result.getMode().size(); i++) {
                    String name = result.getMode().get(i);
                    // Positions are set before setNewData so the first bind already shows the
                    // highlight. The -1 guard keeps the first match, and a position chosen earlier
                    // is never overwritten. For example, options [A, B, C] with a previous mode of
                    // [B, C] give position 1.
                    if (unloadingModePosition == -1 && selectData != null && selectData.getMode() != null && selectData.getMode().contains(name)) {
                        unloadingModePosition = i;
                    }
                    unloadingMode.add(new VehicleInfoTypeBean(name, false));
                }
            }
            unloadingModeAdapter.setNewData(unloadingMode);

            List<VehicleInfoTypeBean> length = new ArrayList<>();
            if (result.getLength() != null) {
                for (int i = 0; i < result.getLength().size(); i++) {
                    String name = result.getLength().get(i);
                    // Same first-match preselection as for the mode, applied to lengths.
                    if (carLengthPosition == -1 && selectData != null && selectData.getLength() != null && selectData.getLength().contains(name)) {
                        carLengthPosition = i;
                    }
                    length.add(new VehicleInfoTypeBean(name, false));
                }
            }
            carLengthAdapter.setNewData(length);

            List<VehicleInfoTypeBean> model_number = new ArrayList<>();
            if (result.getModel_number() != null) {
                for (String name : result.getModel_number()) {
                    boolean isSelect = false;
                    // Every model named in the previous choice is flagged, even if that is more
                    // than three; the limit is only enforced on taps.
                    if (selectData != null && selectData.getModel_number() != null && selectData.getModel_number().contains(name)) {
                        isSelect = true;
                    }

                    model_number.add(new VehicleInfoTypeBean(name, isSelect));
                }
            }
            carModeAdapter.setNewData(model_number);
        }
    }

    /***
     * 自定义Data类
     */
    public static class VehicleInfoTypeBean {
        /**
         * Display name of a label, shown as the label text and copied into the posted bean.
         */
        public String stName;
        /**
         * Selection flag, read only by the model list.
         */
        public boolean isSelect;

        public VehicleInfoTypeBean(String stName, boolean isSelect) {
            this.stName = stName;
            this.isSelect = isSelect;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Empty; this screen only handles the vehicle info list.
     */
    @Override
    public void setMyVehicleList(boolean isSuccess, BaseListResponse<VechicleBean> result, String message, Object otherInfo) {

    }

    @Override
    public void addMyVehicleResult(boolean isSuccess, Object result, String message, Object data) {

    }

    @Override
    public void deleteMyVehicleResult(boolean isSuccess, Object result, String message, Object otherInfo) {

    }
}
