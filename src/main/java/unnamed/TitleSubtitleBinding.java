/*
 * Holds a ConstraintLayout root with title and subtitle text views; the constructor takes the
 * title second and the subtitle third.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleSubtitleBinding {
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleBinding(ConstraintLayout constraintLayout, TextView textView, TextView subtitle) {
        this.root = constraintLayout;
        this.title = textView;
        this.subtitle = subtitle;
    }
}
