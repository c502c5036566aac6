/*
 * Binds a tags search layout by looking up its four child views under a root view and wrapping
 * them together with that root. bind checks the views one at a time and stops at the first one
 * that is missing. It then reports that view's resource name through ErrorReporter and returns
 * null instead of a binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.norlanor.components.RoundLinearLayout;

public final class TagsSearchBinding {
    public final RecyclerView recyclerTags;
    public final RoundLinearLayout rllSearchBar;
    public final ConstraintLayout rootView;
    public final TextView textPlaceholder;
    public final TextView textTitle;

    public static TagsSearchBinding bind(View view) {
        // id tracks the ID being looked up, so the error names the first missing view.
        int id = R.id.recycler_tags;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.recycler_tags, view);
        if (recyclerView != null) {
            id = R.id.rll_search_bar_bar;
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewFinder.find(R.id.rll_search_bar_bar, view);
            if (roundLinearLayout != null) {
                id = R.id.text_placeholder;
                TextView textView = (TextView) ViewFinder.find(R.id.text_placeholder, view);
                if (textView != null) {
                    id = R.id.text_title;
                    TextView textView2 = (TextView) ViewFinder.find(R.id.text_title, view);
                    if (textView2 != null) {
                        // The root itself is cast to ConstraintLayout, so a root of any other type
                        // fails here with ClassCastException.
                        return new TagsSearchBinding((ConstraintLayout) view, recyclerView, roundLinearLayout, textView, textView2);
                    }
                }
            }
        }
        // Reached only after some lookup returned null, and id still holds that view's ID. For
        // example, if text_placeholder is absent, the message names text_placeholder and not
        // text_title.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Callers must handle null, because a binding is returned only when all four views exist.
        return null;
    }

    public TagsSearchBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, RoundLinearLayout roundLinearLayout, TextView textView, TextView textTitle) {
        this.rootView = constraintLayout;
        this.recyclerTags = recyclerView;
        this.rllSearchBar = roundLinearLayout;
        this.textPlaceholder = textView;
        this.textTitle = textTitle;
    }
}
