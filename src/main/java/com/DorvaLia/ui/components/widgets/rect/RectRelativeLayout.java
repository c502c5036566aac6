package com.DorvaLia.ui.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectRelativeLayout extends RelativeLayout {
    public RectRelativeLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

/*    ----------  Instance methods  ----------  */

    // Keeps the view square by reusing the width spec for both dimensions.
    @Override
    public final void onMeasure(int firstMeasureSpec, int secondMeasureSpec) {
        // Children are measured by this super call; the height the superclass computes is then
        // discarded by the next line.
        super.onMeasure(firstMeasureSpec, firstMeasureSpec);
        setMeasuredDimension(firstMeasureSpec, firstMeasureSpec);
    }
}
