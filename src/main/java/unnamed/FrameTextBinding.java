/*
 * Holds a frame layout root and the text view inside it, so callers reach both views without a
 * lookup.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class FrameTextBinding {
    public final FrameLayout root;
    public final AppCompatTextView textView;

    public FrameTextBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        this.root = frameLayout;
        this.textView = appCompatTextView;
    }
}
