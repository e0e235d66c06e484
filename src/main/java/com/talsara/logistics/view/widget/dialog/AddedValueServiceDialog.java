/*
 * A bottom-anchored dialog that lists optional added-value services with selectable rows. It shows
 * the running total price of the checked items and hands the checked beans to a listener on
 * confirm. Selection lives in the adapter as a set of row positions. getData and getValue resolve
 * those positions against the adapter's current list, so setNewData changes what they point to.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.databinding.DialogAddedValueServiceLayoutBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.adapter.AddedValueServiceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AddedValueServiceDialog extends Dialog {
    List<AddedServiceBean> data = new ArrayList<>();
    private RecyclerView productRecyclerView;
    private AddedValueServiceAdapter adapter;
    private TextView btnOk, tvDescribe;
    private OnAddedValueServiceListener listener;
    private Context context;
    private DialogAddedValueServiceLayoutBinding binding;

    public AddedValueServiceDialog(Context context,OnAddedValueServiceListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        // The no-title feature has to be requested before setContentView, or the framework rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_added_value_service_layout, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The vertical offset is set to the full screen height and the width to match the parent.
        // Together with the slide animation style, this places the dialog along the bottom edge.
        lp.y = DisplayUtil.getScreenHeight(context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        // This reads layout params from the bound root layout, so it must run after the binding is
        // inflated and set as content.
        updataProductListHeight();
        initRecyclerView();
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked beans are collected before dismiss, and the dialog closes whether or
                // not a listener is set.
                if (listener!=null){
                    listener.clickSelect(getData());
                }
                dismiss();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new AddedValueServiceAdapter(R.layout.vh_added_value_service_item);
        adapter.setListener(new AddedValueServiceAdapter.OnAddedValueListener() {
            @Override
            public void onCheckItem(int position) {
                // The total is rebuilt from scratch on every check change by summing the price
                // strings of all selected positions, so prices "10" and "5.5" show "15.5".
                double money = 0.0;
                try {
                    Set<Integer> set = adapter.getSelectedSet();
                    for (Integer index : set) {
                        money += Double.parseDouble(adapter.getData().get(index).getPrice());
                    }
                }catch (Exception e){
                }
                binding.tvPrice.setText(money+"");
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public List<Integer> getValue(){
        List<Integer> list = new ArrayList<>();
        Set<Integer> set = adapter.getSelectedSet();
        for (Integer index : set) {
            // Each selected row's id is converted to an Integer, and the list follows the
            // iteration order of the selection set.
            list.add(Integer.valueOf(adapter.getData().get(index).getId()));
        }
        return list;
    }


    public void updataProductListHeight() {
        int screenHeight = DisplayUtil.getScreenHeight(getContext());
        ViewGroup.LayoutParams productLayoutParams = binding.rootLayout.getLayoutParams();
        // The panel height is fixed to a constant fraction of the screen height, so a 2000px
        // screen gives a panel of about 1641px.
        productLayoutParams.height = (int) (screenHeight * 0.8208955f);
        binding.rootLayout.setLayoutParams(productLayoutParams);
    }

    public void setNewData(List<AddedServiceBean> beans) {
        // The same list instance is handed to the adapter, and selected positions are later
        // resolved against it.
        data = beans;
        adapter.setNewData(data);
    }

    public List<AddedServiceBean> getData() {
        List<AddedServiceBean> list = new ArrayList<>();
        Set<Integer> set = adapter.getSelectedSet();
        for (Integer index : set) {
            list.add(adapter.getData().get(index));
        }
        return list;
    }

    public interface OnAddedValueServiceListener {
        void clickSelect(List<AddedServiceBean> list);
    }
}
