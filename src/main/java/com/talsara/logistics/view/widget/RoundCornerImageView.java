/*
 * Clips an image view to a rounded rectangle before the normal image drawing. init reads a radius
 * and a shape code from XML attributes and turns the code into an eight-value corner array. onDraw
 * builds a path from that array over the view's bounds and clips the canvas to it. With no array
 * set, the image draws unclipped.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talsara.logistics.R;
import com.talsara.logistics.utils.DisplayUtil;

public class RoundCornerImageView extends AppCompatImageView {
    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public RoundCornerImageView(Context context) {
        this(context, null);
    }
    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    private int radiusSize = 7;
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.RoundCornerImageView);
        if (array != null) {
            // The radius attribute is a dimension, falling back to 7dp converted to pixels.
            radiusSize = (int) array.getDimension(R.styleable.RoundCornerImageView_radius, DisplayUtil.dp2px(getContext(), 7.0F));
            // Shape 0 (the default) rounds all four corners, 5 only the top two and 6 only the
            // bottom two; every other code leaves radii null, so nothing is clipped.
            int shape = array.getInt(R.styleable.RoundCornerImageView_round_shape, 0);
            switch (shape) {
                case -1:
                    break;
                case 0:
                    // Path.addRoundRect takes x,y radius pairs in the order top-left, top-right,
                    // bottom-right, bottom-left.
                    radii = new float[]{radiusSize, radiusSize,
                            radiusSize, radiusSize,
                            radiusSize, radiusSize,
                            radiusSize, radiusSize
                    };
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    radii = new float[]{radiusSize, radiusSize,
                            radiusSize, radiusSize,
                            0, 0,
                            0, 0
                    };
                    break;
                case 6:
                    radii = new float[]{0, 0,
                            0, 0,
                            radiusSize, radiusSize,
                            radiusSize, radiusSize
                    };
                    break;
            }
            array.recycle();
        }
    }
    /**
     * Stays null when the view is built without attributes or with an unhandled shape code.
     */
    float[] radii;
    @Override
    protected void onDraw(Canvas canvas) {
        radiusSize = DisplayUtil.dp2px(getContext(), radiusSize);

        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        RectF rectF = new RectF(0, 0, width, height);
        // The clip is set before super.onDraw so the image pixels land inside the rounded path.
        if (radii != null) {
            path.addRoundRect(rectF,radii,Path.Direction.CW);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }


}
