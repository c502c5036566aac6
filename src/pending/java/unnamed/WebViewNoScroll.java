/*
 * WebView with scrolling and scroll bars turned off, JavaScript and DOM storage enabled, media
 * allowed to play without a user gesture, and a transparent background. destroy first removes
 * child views and detaches the view from its parent, then calls WebView.destroy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewNoScroll extends WebView
{
    public WebViewNoScroll(Context context)
    {
        super(context);
        setScrollContainer(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        new GestureDetector(new WebViewGestureListener());
        if (getSettings() != null)
        {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void destroy()
    {
        removeAllViews();
        ViewGroup parent = (ViewGroup)getParent();
        if (parent != null)
            parent.removeView(this);

        super.destroy();
    }
}
