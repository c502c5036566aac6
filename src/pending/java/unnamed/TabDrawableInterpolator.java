/*
 * Tab indicator interpolator that moves the indicator's left and right edges along different
 * curves, so the leading edge moves ahead of the trailing one.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabDrawableInterpolator extends com.google.android.material.tabs.TabIndicatorInterpolator {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF fromRect = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF toRect = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // Moving right, the left edge uses 1 - cos(f*pi/2) and the right edge uses sin(f*pi/2);
        // moving left, they swap. At f = 0.5 these are about 0.293 and 0.707.
        if (fromRect.left < toRect.left) {
            double d = f * 3.141592653589793d;
            leftFraction = (float) (1.0d - Math.cos(d / 2.0d));
            rightFraction = (float) Math.sin(d / 2.0d);
        } else {
            double d2 = f * 3.141592653589793d;
            leftFraction = (float) Math.sin(d2 / 2.0d);
            rightFraction = (float) (1.0d - Math.cos(d2 / 2.0d));
        }
        // Only the left and right edges change; the int casts drop fractions of the rect edges,
        // and top and bottom keep the drawable's current bounds.
        drawable.setBounds(InterpolationUtils2.lerp(leftFraction, (int) fromRect.left, (int) toRect.left), drawable.getBounds().top, InterpolationUtils2.lerp(rightFraction, (int) fromRect.right, (int) toRect.right), drawable.getBounds().bottom);
    }
}
