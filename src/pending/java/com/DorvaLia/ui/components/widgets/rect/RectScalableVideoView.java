package com.DorvaLia.ui.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;

import videoplayer.ScalingVideoView;

public class RectScalableVideoView extends ScalingVideoView
{
    public RectScalableVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view square by reusing the width spec for both dimensions.
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Whatever size the superclass computes is overwritten below, so only the incoming width
        // spec decides the final measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
