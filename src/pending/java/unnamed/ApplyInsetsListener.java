/*
 * Callback that takes a view and its insets and returns the insets to apply.
 */
package unnamed;

import android.view.View;

public interface ApplyInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
