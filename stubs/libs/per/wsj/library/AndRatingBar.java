// Stand-in for AndRatingBar (per.wsj.library, not served here): written from this project's calls.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating bar: the platform RatingBar (setRating / getRating, and android:numStars,
 * android:stepSize, android:isIndicator from the layout).
 */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
