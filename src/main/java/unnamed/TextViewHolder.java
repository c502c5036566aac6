/*
 * Keeps the TextView passed to its constructor so callers can reach it without another lookup.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextViewHolder {
    public final TextView textView;

    public TextViewHolder(ConstraintLayout constraintlayout, TextView textview) {
        this.textView = textview;
    }
}
