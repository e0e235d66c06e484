/*
 * Shows a full-screen, swipeable preview of images from one of three sources passed in the
 * launching intent: a string list under "data", a Uri list under "uris", or a PictureBean list
 * under "PictureBeans", plus a 1-based "position". The static launchers build that intent. init
 * reads it, fills the inner pager adapter from the first non-empty list, and jumps to the page.
 * The page-change listener then keeps the "current/total" label in step. The adapter recycles its
 * zoomable image views through a small cache, and a tap on any image closes the screen.
 */
package com.talsara.logistics.view.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.imagepicker.view.HackyViewPager;
import com.talsara.logistics.imagepicker.view.PinchImageView;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description: 图片预览
 */
public class GalleryImageActivity extends BaseActivity {


    /**
     * One-based page number shown in the label; the pager index is always this minus one.
     */
    private int mCurPosition;
    private HackyViewPager mViewPager;

    private TextView tvNumber;
    private GalleryImageAdapter adapter;
    /**
     * These start empty, but init replaces them with whatever the extras hold, and that can be
     * null when a key is absent.
     */
    private List<String> data = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    private List<PictureBean> pictureBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //设置全屏，隐藏状态栏
        setContentView(R.layout.activity_gallery_image_layout);
        init();
        setListener();
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are zero-based, so page 0 is shown as 1.
                mCurPosition = position + 1;
                showPageSize();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each non-null list overwrites the label in turn, so the last non-null one decides the total
     * (picture beans, then uris, then strings).
     */
    private void showPageSize() {
        if(data!=null){
            tvNumber.setText(mCurPosition + "/" + data.size());
        }
        if(uris!=null){
            tvNumber.setText(mCurPosition + "/" + uris.size());
        }

        if(pictureBeans!=null){
            tvNumber.setText(mCurPosition + "/" + pictureBeans.size());
        }
    }

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException; position is
     * expected 1-based.
     */
    public static void startActivity(Context context, List<String> data, int position) {
        Intent intent = new Intent(context, GalleryImageActivity.class);
        intent.putStringArrayListExtra("data", (ArrayList<String>) data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void startActivityByUri(Context context, List<Uri> data, int position) {
        Intent intent = new Intent(context, GalleryImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("uris", (ArrayList<? extends Parcelable>) data);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The key "PictureBeans" must match the one read in init, including its capital letters.
     */
    public static void startActivityByPictureBean(Context context, List<PictureBean> pictureBeans, int position) {
        Intent intent = new Intent(context, GalleryImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PictureBeans", (ArrayList<? extends Parcelable>) pictureBeans);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because it looks up tvNumber and mViewPager.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            data = getIntent().getExtras().getStringArrayList("data");
            uris = getIntent().getExtras().getParcelableArrayList("uris");
            pictureBeans= getIntent().getExtras().getParcelableArrayList("PictureBeans");
            mCurPosition = getIntent().getExtras().getInt("position");
        }
        tvNumber = findViewById(R.id.tvNumber);
        mViewPager = findViewById(R.id.mViewPager);

        adapter = new GalleryImageAdapter();
        // Only the first non-empty source reaches the adapter, so strings win over uris and uris
        // win over picture beans.
        if (data != null && data.size() > 0) {
            adapter.setLocalImage(false);
            adapter.setData(data);
        } else if (uris != null && uris.size() > 0) {
            adapter.setLocalImage(true);
            adapter.setUris(uris);
        } else if (pictureBeans != null && pictureBeans.size() > 0) {
            adapter.setPictureBeans(pictureBeans);
        }

        mViewPager.setAdapter(adapter);
        // For example, position 3 with five strings selects pager item 2 and shows "3/5".
        if(data!=null){
            mViewPager.setCurrentItem(mCurPosition-1);
            tvNumber.setText(mCurPosition + "/" + data.size());
        }
        if(uris!=null){
            mViewPager.setCurrentItem(mCurPosition-1);
            tvNumber.setText(mCurPosition + "/" + uris.size());
        }

        if(pictureBeans!=null){
            mViewPager.setCurrentItem(mCurPosition-1);
            tvNumber.setText(mCurPosition + "/" + pictureBeans.size());
        }

    }

    /**
     * Pages are the PinchImageView objects themselves, which is why isViewFromObject compares by
     * identity.
     */
    public class GalleryImageAdapter extends PagerAdapter{
        private boolean isLocalImage = false;

        /**
         * Set only by setPictureBeans; when true it overrides isLocalImage in both getCount and
         * instantiateItem.
         */
        private boolean isPictureBean=false;

        private List<String> data=new ArrayList<>();
        private List<Uri> uris=new ArrayList<>();
        private List<PictureBean> pictureBeans=new ArrayList<>();

        public void setLocalImage(boolean localImage) {
            isLocalImage = localImage;
        }


        public List<PictureBean> getPictureBeans() {
            return pictureBeans;
        }

        public void setPictureBeans(List<PictureBean> pictureBeans) {
            this.pictureBeans = pictureBeans;
            isPictureBean=true;
        }

        public List<Uri> getUris() {
            return uris;
        }

        public void setUris(List<Uri> uris) {
            this.uris = uris;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // Picture beans take priority, then uris when isLocalImage is set, and the string list
            // otherwise; a null list counts as zero pages.
            if(isPictureBean){
                return pictureBeans==null?0:pictureBeans.size();
            }else if(isLocalImage) {
                return uris == null ? 0 : uris.size();
            } else {
                return data == null ? 0 : data.size();
            }

        }

        /**
         * Holds views removed by destroyItem so that instantiateItem can reuse them instead of
         * creating new ones.
         */
        LinkedList<PinchImageView> viewCache = new LinkedList<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PinchImageView imageView = null;
            if (viewCache.size() > 0) {
                imageView = viewCache.remove();
                // reset clears the zoom and pan left over from the view's previous page before it
                // shows a new image.
                imageView.reset();
            } else {
                imageView = new PinchImageView(container.getContext());
            }

            // A failed load is only printed, so the view is still added and the pager keeps a page
            // for that position.
            try {
                if(isPictureBean){
                    // A bean's image_uri is preferred, and image_path is used only when the uri is
                    // null.
                    if (pictureBeans.get(position).getImage_uri() != null) {
                        ImageLoadUtils.Load(container.getContext(), pictureBeans.get(position).getImage_uri(), imageView);

                    } else {
                        ImageLoadUtils.Load(container.getContext(), pictureBeans.get(position).getImage_path(), imageView);
                    }

                } else{
                    if (isLocalImage) {
                        ImageLoadUtils.Load(container.getContext(), uris.get(position), imageView);
                    } else {
                        // Only string sources get a placeholder and an error image during loading.
                        ImageLoadUtils.Load(container.getContext(), data.get(position), imageView, R.mipmap.icon_image_default, R.mipmap.icon_image_error);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(imageView);
            // Tapping any page closes the whole preview.
            imageView.setOnClickListener(v -> GalleryImageActivity.this.finish());

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PinchImageView imageView = (PinchImageView) object;
            container.removeView(imageView);
            // The view goes back to the cache, so pages the pager has let go of are reused in
            // order.
            viewCache.add(imageView);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
