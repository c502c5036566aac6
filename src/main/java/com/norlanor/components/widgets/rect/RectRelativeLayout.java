/*
 * Forces a RelativeLayout to be square in onMeasure by passing the width measure spec for both
 * dimensions.
 */
package com.norlanor.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectRelativeLayout extends RelativeLayout {

    public RectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are positioned against the width spec on both axes, so height-based rules see
        // the width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Keeps the view square: the height follows the width spec.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
