/*
 * Binding for the item_today_choice_list layout: inflate builds the view without attaching it and
 * requires a text_more TextView inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;

public final class TodayChoiceItemBinding {
    public final View root;
    public final TextView moreText;

    public TodayChoiceItemBinding(ConstraintLayout root, TextView moreText) {
        this.root = root;
        this.moreText = moreText;
    }

    public static TodayChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and the caller adds the
        // returned root itself.
        View view = inflater.inflate(R.layout.item_today_choice_list, parent, false);
        TextView moreText = (TextView) ViewBinder.findChildViewById(R.id.text_more, view);
        // When text_more is absent, a message naming its resource goes to ErrorReporter.report and
        // null is returned.
        if (moreText != null) {
            return new TodayChoiceItemBinding((ConstraintLayout) view, moreText);
        }
        String res = "Missing required view with ID: ";
        res += view.getResources().getResourceName(R.id.text_more);

        ErrorReporter.report(res);
        return null;
    }

    /**
     * This constructor stores the two radio buttons as root and moreText and does not keep the
     * layout argument.
     */
    public TodayChoiceItemBinding(ConstraintLayout layout, AppCompatRadioButton first, AppCompatRadioButton second) {
        this.root = first;
        this.moreText = second;
    }
}
