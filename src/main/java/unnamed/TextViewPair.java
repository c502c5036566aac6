/*
 * Holds two text views, first and second, in final fields set from the constructor's second and
 * third arguments.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextViewPair {
    public final TextView first;
    public final TextView second;

    public TextViewPair(ConstraintLayout constraintLayout, TextView textView, TextView second) {
        this.first = textView;
        this.second = second;
    }
}
