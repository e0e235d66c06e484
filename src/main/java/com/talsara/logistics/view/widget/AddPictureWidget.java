/*
 * Shows up to three picture thumbnails plus an add button in one row and passes taps on either to
 * an optional listener. setPictures replaces the stored bean list, makes one slot visible per bean
 * up to three and loads each slot's image from the bean's uri, or from its path when the uri is
 * null. Beans past the third are stored but not shown. The widget's own list objects are handed to
 * the listener and returned by the getters, so holders see later calls to setPictures.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPictureWidget extends LinearLayout {

    LinearLayout rootLayout;

    RelativeLayout btnAdd;

    /**
     * Slot i pairs imageLayouts[i] with imageViews[i]; both arrays are filled in init and their
     * length of three caps the number of shown pictures.
     */
    private RelativeLayout[] imageLayouts = new RelativeLayout[3];
    private ImageView[] imageViews = new ImageView[3];

    /**
     * Holds uris only for shown beans whose uri is non-null, so an index here need not match a
     * slot index.
     */
    List<Uri> imageUris  = new ArrayList<>();
    /**
     * Keeps every bean from the last setPictures call, including any beyond the third.
     */
    List<PictureBean> pictureBeans  = new ArrayList<>();

    private OnAddPictureListener listener;

    public OnAddPictureListener getListener() {
        return listener;
    }

    public void setListener(OnAddPictureListener listener) {
        this.listener = listener;
    }

    public AddPictureWidget(Context context) {
        this(context, null);
    }

    public AddPictureWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before init, because init looks up the inflated children by id.
        inflate(context, R.layout.layout_add_picture_widget, this);
        init();
    }

    private ImageView image1;
    private ImageView image2;
    private ImageView image3;

    private RelativeLayout imageLayout1;
    private RelativeLayout imageLayout2;
    private RelativeLayout imageLayout3;

    private void init() {
        rootLayout = findViewById(R.id.root_layout);
        btnAdd = findViewById(R.id.btn_add);
        imageViews[0] = findViewById(R.id.image1);
        imageViews[1] = findViewById(R.id.image2);
        imageViews[2] = findViewById(R.id.image3);

        imageLayouts[0] = findViewById(R.id.image_layout1);
        imageLayouts[1] = findViewById(R.id.image_layout2);
        imageLayouts[2] = findViewById(R.id.image_layout3);

        // Make the row as tall as the add button is wide
        btnAdd.post(new Runnable() {
            @Override
            public void run() {
                // This runs from a post, after layout, when btnAdd has a measured width; a button
                // 120px wide makes the row 120px tall.
                ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
                params.height = btnAdd.getWidth();
                rootLayout.setLayoutParams(params);
            }
        });
        for(int i = 0; i < imageLayouts.length; ++i) {
            // A per-iteration final copy, so each slot's listener reports its own index 0, 1 or 2.
            final int finalI = i;
            imageLayouts[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set.
                    if(listener != null)
                        listener.onImageClick(finalI,imageUris,pictureBeans);
                }
            });
        }
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.onAddPicture();
            }
        });
    }

    public void setPictures(List<PictureBean> pictureBeans) {
        // Both lists are cleared first, so repeated calls replace the pictures instead of
        // appending to them.
        imageUris.clear();
        this.pictureBeans.clear();

        if (pictureBeans != null)
            this.pictureBeans.addAll(pictureBeans);
        // With null, all three slots become INVISIBLE, which keeps their space in the row.
        if (pictureBeans == null) {
            for(RelativeLayout layout : imageLayouts)
                layout.setVisibility(INVISIBLE);
        } else {
            for(int i=0; i<imageLayouts.length; ++i) {
                // With two beans, slots 0 and 1 become visible and slot 2 becomes invisible.
                if (i < pictureBeans.size()) {
                    imageLayouts[i].setVisibility(View.VISIBLE);
                    if (pictureBeans.get(i).getImage_uri() != null) {
                        imageUris.add(pictureBeans.get(i).getImage_uri());
                        ImageLoadUtils.Load(GymooApplication.getContext(),pictureBeans.get(i).getImage_uri(),imageViews[i]);
                    }
                    else {
                        // A bean loaded by path adds nothing to imageUris.
                        ImageLoadUtils.Load(GymooApplication.getContext(),pictureBeans.get(i).getImage_path(),imageViews[i]);
                    }
                }
                else
                    imageLayouts[i].setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Returns the widget's live list, not a copy.
     */
    public List<Uri> getImageLocalUrls() {
        return imageUris;
    }
    public List<PictureBean> getPictureBeans() {
        return pictureBeans;
    }

    public interface OnAddPictureListener {
        void onAddPicture();
        /**
         * i is the tapped slot index, not an index into imageLocalUrls.
         */
        void onImageClick(int i,List<Uri> imageLocalUrls,List<PictureBean> pictureBeans);
    }
}
