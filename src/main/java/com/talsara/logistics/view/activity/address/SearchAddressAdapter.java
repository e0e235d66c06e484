/*
 * Shows POI search results in a RecyclerView with single selection. The adapter keeps its own copy
 * of the results, highlights the current keyword in each title and marks the row at
 * selectPosition. Tapping a row moves the selection and rebinds only the old and new rows, while
 * setList replaces the data and resets the selection to row 0.
 */
package com.talsara.logistics.view.activity.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.talsara.logistics.R;
import com.talsara.logistics.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索结果列表：每行是地点名称（关键字高亮）和地址，点击行即选中，选中行标出勾选图标。
 * selectPosition 为选中行，新结果到来时回到第一行。
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * An owned copy, so the caller's list can change without affecting positions here.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    private String mKeyword = "";
    /**
     * Index into mList of the selected row; it is public so callers can read it to find the chosen
     * PoiItem.
     */
    public int selectPosition = 0;

    /**
     * A null list starts the adapter empty.
     */
    public SearchAddressAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * 换成新的搜索结果，keyword 在名称中高亮；选中位置回到第一行
     */
    public void setList(List<PoiItem> list, String keyword) {
        // 复制到自己的列表，调用方随后清空自己的列表也不影响这里
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mKeyword = keyword == null ? "" : keyword;
        // Row 0 is selected by default, so a fresh result set always has a chosen item when
        // non-empty.
        selectPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vh_map_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = mList.get(position);
        String title = item.toString();
        // The keyword is highlighted inside the title text in the app's blue colour via
        // MyTextUtils.
        holder.tvTitle.setText(MyTextUtils.getTextHighlightSpannableString(title, mKeyword,
                ContextCompat.getColor(mContext, R.color.blue_0066b2)));
        holder.tvDescribe.setText(item.getSnippet());
        boolean selected = position == selectPosition;
        // The check icon is a right-side compound drawable on the title, switched between the on
        // and off images.
        holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                selected ? R.mipmap.ic_choose_on : R.mipmap.ic_choose_off, 0);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position can be stale after
            // changes; NO_POSITION means the row is being removed or laid out.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos == selectPosition) {
                return;
            }
            int old = selectPosition;
            selectPosition = pos;
            // Only the previous and new rows are rebound rather than the whole list.
            notifyItemChanged(old);
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the title and address views so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDescribe;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
