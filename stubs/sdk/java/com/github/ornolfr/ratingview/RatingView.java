// Stand-in for com.github.ornolfr:rating-view's RatingView (a JitPack library, not on Maven Central). The caller only
// looks the view up in its layout, so this is the plain view the layout inflates.
package com.github.ornolfr.ratingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RatingView extends View {
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
