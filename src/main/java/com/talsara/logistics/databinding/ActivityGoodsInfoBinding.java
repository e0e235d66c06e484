/*
 * Gives the goods-info screen typed access to its ten views: label lists for goods type and
 * packing, inputs for quantity, weight and volume, a remark box, a picture widget, tip and
 * contraband texts, and a confirm button. A subclass constructor fills the final fields once. The
 * static inflate methods create a new tree from activity_goods_info, and the bind methods wrap an
 * existing one. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that call the base class.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.AddPictureWidget;
import com.talsara.logistics.view.widget.MyNumberQuickEditText;
import com.talsara.logistics.view.widget.MyQuickEditText;

@SuppressWarnings("unchecked")
public abstract class ActivityGoodsInfoBinding extends ViewDataBinding {

    @NonNull
    public final AddPictureWidget addPicture;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final MyNumberQuickEditText etGoodsNum;
    @NonNull
    public final MyQuickEditText etGoodsVolume;
    @NonNull
    public final MyQuickEditText etGoodsWeight;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RecyclerView recyclerGoodsPackingLabel;
    @NonNull
    public final RecyclerView recyclerGoodsTypeLabel;
    @NonNull
    public final TextView tvContraband;
    @NonNull
    public final TextView tvTips;

    /**
     * The base constructor runs first with the component, root and local field count, and then
     * each view is stored in its field. The parameters follow field order, which differs from the
     * slot order the subclass reads them in.
     */
    protected ActivityGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddPictureWidget addPicture
        , TextView btnOk
        , MyNumberQuickEditText etGoodsNum
        , MyQuickEditText etGoodsVolume
        , MyQuickEditText etGoodsWeight
        , EditText etRemark
        , RecyclerView recyclerGoodsPackingLabel
        , RecyclerView recyclerGoodsTypeLabel
        , TextView tvContraband
        , TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPicture = addPicture;
        this.btnOk = btnOk;
        this.etGoodsNum = etGoodsNum;
        // Volume and weight both use MyQuickEditText, while the quantity uses
        // MyNumberQuickEditText; changing either widget type in the layout needs matching changes
        // here and in the subclass casts.
        this.etGoodsVolume = etGoodsVolume;
        this.etGoodsWeight = etGoodsWeight;
        this.etRemark = etRemark;
        this.recyclerGoodsPackingLabel = recyclerGoodsPackingLabel;
        this.recyclerGoodsTypeLabel = recyclerGoodsTypeLabel;
        this.tvContraband = tvContraband;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null until one is set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_info, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The base call returns a ViewDataBinding, which is cast here to this type.
        return (ActivityGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityGoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of a tree inflated from activity_goods_info; its layout id
        // is what the base-class bind is given.
        return (ActivityGoodsInfoBinding)bind(bindingComponent, view, R.layout.activity_goods_info);
    }
}
