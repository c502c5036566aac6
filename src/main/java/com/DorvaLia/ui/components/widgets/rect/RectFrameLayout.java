package com.DorvaLia.ui.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectFrameLayout extends FrameLayout {
    public RectFrameLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    
/*    ----------  Instance methods  ----------  */

    // Keeps the view square by reusing the width spec for both dimensions.
    @Override
    public final void onMeasure(int firstMeasureSpec, int secondMeasureSpec) {
        // super.onMeasure runs first so the children still get measured; only this view's own size
        // is replaced afterwards.
        super.onMeasure(firstMeasureSpec, firstMeasureSpec);
        setMeasuredDimension(firstMeasureSpec, firstMeasureSpec);
    }
}
