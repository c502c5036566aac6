/*
 * Forces a FrameLayout to be square in onMeasure by using the width measure spec for both
 * dimensions, so the height always tracks the width.
 */
package com.norlanor.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectFrameLayout extends FrameLayout {

    public RectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the width spec on both axes as well, so they see a square
        // constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Keeps the view square: the height follows the width spec.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
