package com.DorvaLia.ui.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectImageView extends AppCompatImageView {
    public RectImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view square by reusing the width spec for both dimensions.
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The superclass pass runs first, then its result is overwritten, so the height spec never
        // decides the final height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
