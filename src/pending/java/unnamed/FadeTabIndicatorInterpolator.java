package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    // The indicator fades out on the current tab during the first half of the offset
    // and fades back in on the next tab during the second half.
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Below f = 0.5 the indicator takes the current tab's width and from 0.5 on the next
        // tab's, so it switches tabs at the point where alpha reaches zero.
        RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, f < 0.5f ? view : view2);
        // Worked example: f = 0.25 gives alpha 0.5, and f = 0.75 gives 0.5 again.
        float alpha = f < 0.5f ? InterpolationUtils2.lerp(1.0f, 0.0f, 0.0f, 0.5f, f) : InterpolationUtils2.lerp(0.0f, 1.0f, 0.5f, 1.0f, f);
        // Only the horizontal extent follows the tab; top and bottom keep the drawable's current
        // bounds.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The cast truncates, so alpha 1.0 becomes 255 and 0.5 becomes 127.
        drawable.setAlpha((int) (alpha * 255.0f));
    }
}
