// Stand-in for XBanner androidx (com.stx.xhb.androidx, not served here): written from this project's calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of swipeable pages: each model of setBannerData gets one page inflated from the given
 * layout and filled by the XBannerAdapter. With two or more pages it turns to the next page every
 * auto-play interval (after the last, back to the first) while it is on screen and not touched.
 */
public class XBanner extends RelativeLayout {

    /** Fills the page view of one model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final BannerPagerAdapter mPagerAdapter = new BannerPagerAdapter();
    private final List<Object> mModels = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    /** Milliseconds between two pages. */
    private int mAutoPlayTime = 5000;
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % mModels.size();
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, mAutoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(mPagerAdapter);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The auto-play interval in milliseconds (the name keeps the library's spelling).
     */
    public void setAutoPalyTime(int autoPlayTime) {
        mAutoPlayTime = autoPlayTime;
        if (mPlaying) {
            startAutoPlay();
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        mPagerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * One page per model, each inflated from layoutResId; shows the first page.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        if (isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (mModels.size() > 1) {
            mPlaying = true;
            postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    private void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No page turns under the finger; the interval starts again when it lifts
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mLayoutResId == 0 ? 0 : mModels.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(mLayoutResId, container, false);
            Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, view, position);
            }
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // New data rebuilds every page
            return POSITION_NONE;
        }
    }
}
