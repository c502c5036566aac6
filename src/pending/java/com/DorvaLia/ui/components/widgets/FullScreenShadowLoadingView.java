package com.DorvaLia.ui.components.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.DorvaLia.R;

import views.LoadingClickListener;

/**
 * Used to show that something is happening. Made lay over everything to prevent any interactions.
 */
public class FullScreenShadowLoadingView extends FrameLayout {

    public FullScreenShadowLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.view_full_screen_loading, this);
        // As a clickable view with a listener, this consumes touches, so views beneath it get none
        // while it is shown.
        setClickable(true);
        // block any clicks
        setOnClickListener(new LoadingClickListener());
    }

}
