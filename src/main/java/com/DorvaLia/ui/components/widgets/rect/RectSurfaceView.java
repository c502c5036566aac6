package com.DorvaLia.ui.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RectSurfaceView extends SurfaceView
{
    public RectSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view square by reusing the width spec for both dimensions.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measurement is kept only until the next line overwrites it with the width
        // spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
