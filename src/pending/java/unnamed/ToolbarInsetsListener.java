/*
 * Window insets listener for a CollapsingToolbarLayout. It stores the insets only when the toolbar
 * fits system windows and stores null otherwise, and it requests a layout only when the stored
 * value changes by Objects.equals. It returns windowInsets.impl.consumeInsets() rather than the
 * incoming insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final CollapsingToolbarLayout toolbar;

    public ToolbarInsetsListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = collapsingToolbarLayout;
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.toolbar;
        WindowInsets2 windowInsets2 = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsets : null;
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, windowInsets2)) {
            collapsingToolbarLayout.lastInsets = windowInsets2;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsets.impl.consumeInsets();
    }
}
