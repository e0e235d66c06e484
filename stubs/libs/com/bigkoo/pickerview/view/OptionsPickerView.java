// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): written from this project's calls.
package com.bigkoo.pickerview.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with two linked wheels: the first lists options1, the second the list of
 * options2 that belongs to the first wheel's item. "确定" reports the positions (options3 is
 * always 0, there is no third level) and closes it; "取消" just closes it.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private List<List<T>> mOptions2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        // The picker is always shown in a Dialog in this stub, while the library by default adds
        // its view to the activity's decor view and uses a dialog only when one is asked for.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = createButton(context, "取消", builder.textColorCancel);
        TextView title = createButton(context, "", builder.textColorTitle);
        TextView submit = createButton(context, "确定", builder.textColorConfirm);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = new WheelView(context, builder);
        mWheel2 = new WheelView(context, builder);
        for (WheelView wheel : new WheelView[]{mWheel1, mWheel2}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(root);

        mWheel1.listener = index -> {
            // The second wheel follows the first one
            int option2 = builder.isRestoreItem ? 0 : mWheel2.getCurrentItem();
            mWheel2.setItems(options2Of(index), option2);
            onWheelChanged();
        };
        mWheel2.listener = index -> onWheelChanged();
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            if (mBuilder.optionsSelectListener != null) {
                mBuilder.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), 0, v);
            }
            mDialog.dismiss();
        });
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Two linked levels: options2Items.get(i) is the second wheel's list for item i of the first.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        List<T> options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2 = options2Items;
        int option1 = Math.max(0, Math.min(mBuilder.option1, options1.size() - 1));
        mWheel1.setItems(texts(options1), option1);
        mWheel2.setItems(options2Of(option1), 0);
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private List<String> options2Of(int option1) {
        if (mOptions2 == null || option1 < 0 || option1 >= mOptions2.size() || mOptions2.get(option1) == null) {
            return Collections.emptyList();
        }
        return texts(mOptions2.get(option1));
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    private void onWheelChanged() {
        if (mBuilder.optionsSelectChangeListener != null) {
            mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(mWheel1.getCurrentItem(),
                    mWheel2.getCurrentItem(), 0);
        }
    }

    /**
     * One wheel: five rows with the chosen item in the middle between two divider lines. Drag
     * to turn it; it settles on the nearest item. A tap on a row above or below turns to it.
     */
    static class WheelView extends View {

        interface OnItemSelectedListener {
            void onItemSelected(int index);
        }

        private static final int VISIBLE_ROWS = 5;

        OnItemSelectedListener listener;
        private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** Added to a row's centre to get the text baseline, for each text paint. */
        private final float mCenterBaseline;
        private final float mOutBaseline;
        private final int mItemHeight;
        private final int mTouchSlop;
        private List<String> mItems = Collections.emptyList();
        private int mCurrentItem;
        /** Wheel position in items; between two items while turning. */
        private float mPosition;
        private float mDownY;
        private float mDownPosition;
        private boolean mDragged;
        private ValueAnimator mAnimator;

        WheelView(Context context, OptionsPickerBuilder builder) {
            super(context);
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    context.getResources().getDisplayMetrics());
            mCenterPaint.setTextAlign(Paint.Align.CENTER);
            mCenterPaint.setTextSize(textSize);
            mCenterPaint.setColor(builder.textColorCenter);
            mOutPaint.setTextAlign(Paint.Align.CENTER);
            mOutPaint.setTextSize(textSize * 0.9f);
            mOutPaint.setColor(builder.textColorOut);
            mCenterBaseline = baselineOffset(mCenterPaint);
            mOutBaseline = baselineOffset(mOutPaint);
            mDividerPaint.setColor(builder.dividerColor);
            mDividerPaint.setStrokeWidth(Math.max(1, dp(context, 1) / 2f));
            mItemHeight = (int) (textSize * 2.2f);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private static float baselineOffset(Paint paint) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            return -(metrics.ascent + metrics.descent) / 2;
        }

        void setItems(List<String> items, int current) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mItems = items;
            mCurrentItem = Math.max(0, Math.min(current, items.size() - 1));
            mPosition = mCurrentItem;
            invalidate();
        }

        int getCurrentItem() {
            return mCurrentItem;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(mItemHeight * VISIBLE_ROWS, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float centerY = getHeight() / 2f;
            float cx = getWidth() / 2f;
            canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mDividerPaint);
            canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mDividerPaint);
            for (int i = 0; i < mItems.size(); i++) {
                float rowCenter = centerY + (i - mPosition) * mItemHeight;
                if (rowCenter < -mItemHeight || rowCenter > getHeight() + mItemHeight) {
                    continue;
                }
                boolean center = Math.abs(i - mPosition) < 0.5f;
                Paint paint = center ? mCenterPaint : mOutPaint;
                canvas.drawText(mItems.get(i), cx, rowCenter + (center ? mCenterBaseline : mOutBaseline), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mItems.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mDownY = event.getY();
                    mDownPosition = mPosition;
                    mDragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop) {
                        mDragged = true;
                    }
                    if (mDragged) {
                        mPosition = Math.max(0, Math.min(mItems.size() - 1, mDownPosition - dy / mItemHeight));
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release settles on the nearest item with no regard to finger speed, unlike
                    // the library's wheel, which keeps turning after a fling before it stops.
                    float target = mDragged ? mPosition : mPosition + (event.getY() - getHeight() / 2f) / mItemHeight;
                    settleOn(Math.round(Math.max(0, Math.min(mItems.size() - 1, target))));
                    return true;
                default:
                    return true;
            }
        }

        private void settleOn(int index) {
            mAnimator = ValueAnimator.ofFloat(mPosition, index);
            mAnimator.setDuration(150);
            mAnimator.addUpdateListener(animation -> {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
            mPosition = index;
            if (index != mCurrentItem) {
                mCurrentItem = index;
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        }
    }
}
