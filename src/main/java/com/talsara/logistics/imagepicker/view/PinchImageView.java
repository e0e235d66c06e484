/*
 * Touch events feed two detectors. Pinches and double taps call scaleTo, and drags translate
 * outerMatrix. Each change runs fixBounds and then applyMatrix, which draws with baseMatrix
 * followed by outerMatrix. A new drawable or view size recomputes baseMatrix and clears
 * outerMatrix, so the zoom is lost. The zoom level is read from outerMatrix's X scale, so 1 means
 * the fitted size.
 */
package com.talsara.logistics.imagepicker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动、双击放大的图片控件，用于大图预览（GalleryImageActivity）。
 * 图片先按控件居中适配（baseMatrix），手势的缩放和平移叠加在 outerMatrix 上；单击交给 OnClickListener。
 * 放大后图片还能横向拖动时，canScrollHorizontally 返回 true，外层 ViewPager 就不会翻页。
 */
public class PinchImageView extends ImageView {
    /**
     * Upper limit on outerMatrix's scale relative to the fitted size; scaleTo clamps every target
     * into 1 to 4.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * 居中适配控件的初始变换
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * 手势叠加的缩放与平移
     */
    private final Matrix outerMatrix = new Matrix();
    /**
     * Scratch matrix reused by getImageRect and applyMatrix, so no matrix is allocated per touch
     * event.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Filled by getImageRect with the image's current on-screen bounds in view pixels.
     */
    private final RectF imageRect = new RectF();
    private final float[] matrixValues = new float[9];

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes ImageView honour setImageMatrix; other scale types would
        // ignore the gesture transforms.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying by the
                // current scale gives an absolute target; current 2 and factor 1.1 give 2.2.
                scaleTo(getCurrentScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector delivers later scroll and tap callbacks only if the down event
                // is accepted.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 未放大时不拖动，交给 ViewPager 翻页；缩放过程中只缩放
                if (getCurrentScale() <= 1f || scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX is the previous position minus the current one, so negating it moves
                // the image with the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 已放大则还原，否则放大到 2 倍
                scaleTo(getCurrentScale() > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes, so a double
                // tap never also clicks; performClick runs the view's OnClickListener.
                performClick();
                return true;
            }
        });
    }

    /**
     * 回到初始的居中适配状态，复用控件显示新图片前调用
     */
    public void reset() {
        // Only outerMatrix is cleared, so the image returns to the fitted, centred state without
        // recomputing the fit.
        outerMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable has a new intrinsic size, so the fit is recomputed and any zoom is
        // dropped.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize refits the image and drops the current
        // zoom.
        updateBaseMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 双指缩放时不让 ViewPager 拦截
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector is fed first so that onScroll can check isInProgress for the same
        // event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The image counts as scrollable only when zoomed in and still reaching past the view edge
        // in that direction, so the pager turns the page only once that edge is shown.
        if (getCurrentScale() <= 1f || !getImageRect()) {
            return false;
        }
        if (direction < 0) {
            // The half-pixel tolerance absorbs float rounding, so an image whose edge sits at the
            // view edge does not block paging.
            return imageRect.left < -0.5f;
        }
        return imageRect.right > getWidth() + 0.5f;
    }

    /**
     * 以 (focusX, focusY) 为中心缩放到 target 倍，限制在 1 到 MAX_SCALE 之间
     */
    private void scaleTo(float target, float focusX, float focusY) {
        float current = getCurrentScale();
        // The target is clamped before the factor is computed: a target of 5 becomes 4, and 0.5
        // becomes 1.
        float scale = Math.max(1f, Math.min(MAX_SCALE, target));
        // Guards the division below against a zero or negative current scale.
        if (current <= 0f) {
            return;
        }
        // postScale multiplies onto the existing scale, so the ratio is needed; for example,
        // current 2 and target 3 give a factor of 1.5.
        float factor = scale / current;
        outerMatrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
        applyMatrix();
    }

    private float getCurrentScale() {
        outerMatrix.getValues(matrixValues);
        // Only postScale with equal factors and postTranslate touch outerMatrix, so the X scale
        // stands for the whole zoom.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 图片比控件小的方向上居中，比控件大的方向上不留空白边
     */
    private void fixBounds() {
        if (!getImageRect()) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // For example, a 1080-wide view and an 800-wide image at left 100 give dx = (1080-800)/2 -
        // 100 = 40, which centres the image at left 140.
        if (imageRect.width() <= width) {
            dx = (width - imageRect.width()) / 2 - imageRect.left;
        } else if (imageRect.left > 0) {
            dx = -imageRect.left;
        } else if (imageRect.right < width) {
            dx = width - imageRect.right;
        }
        if (imageRect.height() <= height) {
            dy = (height - imageRect.height()) / 2 - imageRect.top;
        } else if (imageRect.top > 0) {
            dy = -imageRect.top;
        } else if (imageRect.bottom < height) {
            dy = height - imageRect.bottom;
        }
        // The correction is only added to outerMatrix; callers must run applyMatrix afterwards for
        // it to show.
        outerMatrix.postTranslate(dx, dy);
    }

    /**
     * 把当前显示区域算进 imageRect；没有图片时返回 false
     */
    private boolean getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        // Starts from the intrinsic bounds and maps them through base and then outer, the same
        // order applyMatrix uses for drawing.
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(outerMatrix);
        drawMatrix.mapRect(imageRect);
        return true;
    }

    private void updateBaseMatrix() {
        // ImageView 的构造过程中可能先调用 setImageDrawable，此时字段尚未初始化
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Without a drawable or a measured size the identity is used; the fit is computed
            // later by onSizeChanged or setImageDrawable.
            baseMatrix.reset();
        } else {
            // CENTER scales uniformly to fit inside the view and centres the result; a 2000x1000
            // image in a 1000x1000 view scales by 0.5 to 1000x500, with its top at 250.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        outerMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        // Same guard as in updateBaseMatrix, for calls that happen while the superclass is still
        // being constructed.
        if (baseMatrix == null) {
            return;
        }
        // Outer is applied after base, so gesture focus points and translations act in view
        // coordinates on the already fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }
}
