/*
 * Recomputes a navigation view's inset drawing on every global layout pass. It writes the view's
 * screen position into the view's own array and decides whether the top edge sits at y 0. When
 * that state changes, it updates the menu presenter's top padding. It then chooses which inset
 * foregrounds to draw from the position, the layout direction and flags on the view. The bottom
 * and right edges need the hosting activity's window bounds, so they are left unchanged when no
 * activity is found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public final class InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public InsetsLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        int[] iArr = navigationView.k;
        navigationView.getLocationOnScreen(iArr);
        boolean z = iArr[1] == 0;
        NavigationMenuController presenter = navigationView.i;
        // Padding changes only when the state changes. It becomes the default padding only when
        // the header has no children and the view is behind the status bar; otherwise it is zero.
        if (presenter.behindStatusBar != z) {
            presenter.behindStatusBar = z;
            int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar
                    ? 0 : presenter.paddingTopDefault;
            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        navigationView.setDrawTopInsetForeground(z && navigationView.n);
        // Layout direction 1 is right-to-left, which swaps the flags that guard the left and right
        // edges.
        boolean z2 = navigationView.getLayoutDirection() == 1;
        int i = iArr[0];
        // The left edge counts as touching when x is 0 or when x equals minus the view's width.
        navigationView.setDrawLeftInsetForeground((i == 0 || navigationView.getWidth() + i == 0) && (z2 ? navigationView.q : navigationView.p));
        // find the hosting activity by unwrapping the context
        Context context = navigationView.getContext();
        Activity a;
        while (true) {
            // The unwrap stops at the first Activity in the base-context chain. A context that is
            // not a ContextWrapper ends the search with no activity.
            if (!(context instanceof ContextWrapper)) {
                a = null;
                break;
            }
            if (context instanceof Activity) {
                a = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (a != null) {
            Rect a2 = WindowUtils.getWindowBounds(a);
            // The bottom edge touches the window bottom when the view's y plus its height equals
            // the window height, for example a window 2000 high and a view 1800 tall at y 200.
            boolean z3 = a2.height() - navigationView.getHeight() == iArr[1];
            // A fully transparent navigation bar color (alpha 0) turns the bottom inset foreground
            // off.
            boolean z4 = Color.alpha(a.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(z3 && z4 && navigationView.o);
            // The right edge matches when x equals the window width or when the view's right edge
            // lands exactly on the window width.
            navigationView.setDrawRightInsetForeground((a2.width() == iArr[0] || a2.width() - navigationView.getWidth() == iArr[0]) && (z2 ? navigationView.p : navigationView.q));
        }
    }
}
