/*
 * Keeps an AppCompatImageView square in onMeasure by taking both measured dimensions from the
 * width measure spec.
 */
package com.norlanor.components.widgets.rect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectImageView extends AppCompatImageView {

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the square layouts, the drawable is first measured with the real height spec, and
        // then that result is overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square: the height follows the width spec.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
