// Stand-in for SmartRefreshLayout 1.0.x (not served here): written from this project's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wraps one list. Pulling down while the list is at its top and letting go past the header's
 * height refreshes; pulling up at its end, or scrolling the RecyclerView to its last row, loads
 * more (while load-more is enabled). The header or footer stays out until finishRefresh /
 * finishLoadmore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final TextView mHeaderView;
    private final TextView mFooterView;

    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableLoadmore = true;
    private int mState = STATE_NONE;
    /** Current pull: above 0 the header shows, below 0 the footer. */
    private float mOffset;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private ValueAnimator mAnimator;
    private RecyclerView mObservedList;

    /**
     * Auto-loading at the end of a RecyclerView cannot be turned off in this stub beyond
     * setEnableLoadmore, while the public 1.0.x layout has setEnableAutoLoadmore for that.
     */
    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Scrolled by the user onto the last row: load the next page
            if (dy > 0 && mState == STATE_NONE && mEnableLoadmore && mListener != null
                    && !recyclerView.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is 60 dp high in this stub, while the public 1.0.x layout gives its header
        // 100 dp and its footer 60 dp by default.
        mHeaderHeight = dp(60);
        mFooterHeight = dp(60);
        // Header and footer are plain grey text lines in this stub, while the public layout draws
        // its own animated default header and footer when the layout supplies none.
        mHeaderView = createIndicator(context, "下拉可以刷新");
        mFooterView = createIndicator(context, "上拉加载更多");
        addView(mHeaderView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        addView(mFooterView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    }

    private TextView createIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            mHeaderView.setText("刷新完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooterView.setText("上拉加载更多");
            animateTo(0);
        }
        return this;
    }

    private void startRefresh() {
        if (mListener == null) {
            animateTo(0);
            return;
        }
        mState = STATE_REFRESHING;
        mHeaderView.setText("正在刷新...");
        animateTo(mHeaderHeight);
        mListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (mListener == null) {
            animateTo(0);
            return;
        }
        mState = STATE_LOADING;
        mFooterView.setText("正在加载...");
        animateTo(-mFooterHeight);
        mListener.onLoadmore(this);
    }

    // ---- the wrapped list ----

    /** The one child from the layout (the header and footer are ours). */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child that is not one of the two text indicators is taken as the content, and
            // only the first is used. The public layout instead recognises RefreshHeader and
            // RefreshFooter children among the XML children, which this stub would treat as
            // content.
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view inside the content (the content itself when nothing inside scrolls). */
    private View getScrollTarget() {
        View content = getContentView();
        View target = findScrollable(content);
        return target != null ? target : content;
    }

    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = getScrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private void observeList() {
        View target = getScrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list == mObservedList) {
            return;
        }
        if (mObservedList != null) {
            mObservedList.removeOnScrollListener(mAutoLoadListener);
        }
        mObservedList = list;
        if (list != null) {
            list.addOnScrollListener(mAutoLoadListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observeList();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- dragging ----

    /** Which way a drag of dy pixels pulls, or 0 when it should scroll the list instead. */
    private int dragDirection(float dy) {
        if (dy > mTouchSlop && !canScroll(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && !canScroll(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragDirection = dragDirection(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection > 0) {
                    moveTo(Math.max(0, (dy - mTouchSlop) * DRAG_RATE));
                    mHeaderView.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                } else if (mDragDirection < 0) {
                    moveTo(Math.min(0, (dy + mTouchSlop) * DRAG_RATE));
                    mFooterView.setText(-mOffset >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mDragDirection > 0 && mOffset >= mHeaderHeight) {
                    startRefresh();
                } else if (released && mDragDirection < 0 && -mOffset >= mFooterHeight) {
                    startLoadmore();
                } else {
                    animateTo(0);
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeaderView.setTranslationY(offset);
        mFooterView.setTranslationY(offset);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    // ---- measuring and layout: the content fills the layout, header above it, footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        mHeaderView.measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooterView.measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int height = b - t;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = getPaddingTop() + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        mHeaderView.layout(left, -mHeaderHeight, right, 0);
        mFooterView.layout(left, height, right, height + mFooterHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
