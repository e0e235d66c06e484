/*
 * Backs a picture grid for attachments, where a null item stands for the add-file tile and each
 * non-null item shows one image. convert switches between the add layout and the content layout
 * and loads the image from its URI when set, otherwise from its path. Tapping the add tile calls
 * onAddFileClick, tapping an image calls onFileItemClick with its position, and the delete icon
 * removes that item from the adapter's own data and redraws the grid. isEdit decides whether
 * convert hides the delete icons.
 */
package com.talsara.logistics.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.widget.RoundCornerImageView;

import java.util.List;

public class GridEnclosureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public interface OnViewItemClickListener {
        void onAddFileClick();

        void onFileItemClick(int position);
    }

    /**
     * Starts true; after setEdit(false), convert hides the delete icon on each row it binds.
     */
    private boolean isEdit = true;
    private OnViewItemClickListener listener;

    public OnViewItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnViewItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public GridEnclosureAdapter(List<PictureBean> data) {
        super(R.layout.vh_grid_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        RelativeLayout addLayout = helper.getView(R.id.add_layout);
        RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        ImageView deleteView = helper.getView(R.id.iv_delete);
        RoundCornerImageView iv = helper.getView(R.id.image_view);

        if (!isEdit) {
            deleteView.setVisibility(View.GONE);
        }

        // A null item marks the add tile, so only the add layout is shown and no image is loaded.
        if (item == null) {
            addLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            // The URI takes priority; the path is used only when the URI is null.
            if (item.getImage_uri() != null) {
                ImageLoadUtils.Load(GymooApplication.getContext(), item.getImage_uri(), iv);
            } else {
                ImageLoadUtils.Load(GymooApplication.getContext(), item.getImage_path(), iv);
            }
        }


        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by object rather than by position, so the bound item is the one removed
                // even if positions shifted after binding; the whole grid is then redrawn.
                mData.remove(item);
                notifyDataSetChanged();
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add tile reports an add request and no position; image tiles report their
                // current layout position.
                if (item == null) { //添加文件
                    if (listener != null) {
                        listener.onAddFileClick();
                    }
                } else if (listener != null) {
                    listener.onFileItemClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
