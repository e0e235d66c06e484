/*
 * Shows a list of added-value services, each row with an icon, name, description and a check icon,
 * and keeps a multi-selection as a set of row layout positions. A row click toggles that position
 * in the set, redraws the row so its check icon flips, then tells the optional listener. Callers
 * read the chosen positions through getSelectedSet, in the order they were first picked.
 */
package com.talsara.logistics.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.utils.ImageLoadUtils;

import java.util.LinkedHashSet;

public class AddedValueServiceAdapter extends BaseQuickAdapter<AddedServiceBean, BaseViewHolder> {

    private OnAddedValueListener listener;
    /**
     * Layout positions of checked rows; the linked set holds each position at most once and keeps
     * the order in which they were added.
     */
    private LinkedHashSet<Integer> isSelectedSet = new LinkedHashSet<>();

    public interface OnAddedValueListener {
        void onCheckItem(int position);
    }

    public AddedValueServiceAdapter(int layoutResId) {
        super(layoutResId);
    }
    public OnAddedValueListener getListener() {
        return listener;
    }

    public void setListener(OnAddedValueListener listener) {
        this.listener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, AddedServiceBean bean) {
        ImageView ic_check = helper.getView(R.id.ic_check);
        ImageView icon = helper.getView(R.id.icon);
        ImageLoadUtils.Load(icon.getContext(), bean.getIcon(), icon);
        helper.setText(R.id.tv_title,bean.getName());
        helper.setText(R.id.tv_describe,bean.getDescribe());

        // The check icon is set in both branches because row views are recycled and could still
        // show another row's state.
        if (isExistence(helper.getLayoutPosition())){
            ic_check.setImageResource(R.mipmap.ic_gouxuan_light);
        }else {
            ic_check.setImageResource(R.mipmap.ic_gouxuan_nor);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle first, then redraw, so the rebind reads the updated set; clicking
                // position 2 twice adds 2 and then removes it.
                setSelect(helper.getLayoutPosition());
                notifyItemChanged(helper.getLayoutPosition());
                if (listener != null){
                    listener.onCheckItem(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 判断isSelectedSet里面是否存在当前位置
     *
     * @param position
     * @return
     */
    private boolean isExistence(int position) {
        return isSelectedSet.contains(position);
    }

    /**
     * 设置isSelectedSet里面是否存在当前位置
     *
     * @param position
     */
    public void setSelect(int position) {
        if (isExistence(position))
            isSelectedSet.remove(position);
        else
            isSelectedSet.add(position);
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to it change which rows show
     * as checked.
     */
    public LinkedHashSet<Integer> getSelectedSet(){
        return isSelectedSet;
    }
}
