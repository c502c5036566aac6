/*
 * Stores incoming window insets on the DrawerLayout and records whether a top system inset exists.
 * The layout skips drawing only when it has no background and no top inset. The insets are then
 * consumed, so they are not passed on further.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        boolean inset;
        DrawerLayout drawerLayout = (DrawerLayout) view;
        boolean z = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.w = insets;
        drawerLayout.x = z;
        if (drawerLayout.getBackground() == null && !z) {
            inset = true;
        } else {
            inset = false;
        }
        drawerLayout.setWillNotDraw(inset);
        // The layout is requested again so the drawer is measured with the new insets.
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
