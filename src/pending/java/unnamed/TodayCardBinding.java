/*
 * Holds the label and the title and subtitle text views of a today card, taken from the
 * constructor's second, third and fourth arguments.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.components.badge.TodayCardLabelView;

public final class TodayCardBinding {
    public final TodayCardLabelView label;
    public final TextView subtitle;
    public final TextView title;

    public TodayCardBinding(ConstraintLayout constraintLayout, TodayCardLabelView todayCardLabelView, TextView textView, TextView textView2) {
        this.label = todayCardLabelView;
        this.title = textView;
        this.subtitle = textView2;
    }
}
