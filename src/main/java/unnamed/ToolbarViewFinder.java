/*
 * Finds views in Material toolbars by scanning only their direct children, not deeper descendants.
 * One method returns the ImageButton that shows a SearchBar's navigation icon, and the other
 * collects a MaterialToolbar's TextViews with given text; a shared comparator sorts views by top
 * edge.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

public final class ToolbarViewFinder {
    // Orders views from top to bottom
    public static final Comparator viewTopComparator = new Comparator() {
        @Override
        public final int compare(Object o, Object o1) {
            View view = (View) o;
            View view1 = (View) o1;
            // Negative when the first view sits higher, zero for equal tops.
            return view.getTop() - view1.getTop();
        }
    };

    public static ImageButton findNavigationButton(SearchBar toolbar) {
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View childAt = toolbar.getChildAt(i);
                if (childAt instanceof ImageButton) {
                    ImageButton imageButton = (ImageButton) childAt;
                    // Matches by drawable identity, so a button holding an equal but different
                    // Drawable object is not found; without a navigation icon the result is null.
                    if (imageButton.getDrawable() == navigationIcon) {
                        return imageButton;
                    }
                }
            }
        }
        return null;
    }

    public static ArrayList findTextViews(MaterialToolbar toolbar, CharSequence text) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // TextUtils.equals compares content and treats two null texts as equal; no match
                // gives an empty list.
                if (TextUtils.equals(textView.getText(), text)) {
                    list.add(textView);
                }
            }
        }
        return list;
    }
}
