/*
 * Inflates one home sub-tab item and keeps its name text, badge and new mark for callers to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout fragment_home_tab_item: one home sub tab with its badge and new mark. */
public final class FragmentHomeTabItemBinding implements ViewBinding {
    private final View root;
    public final TextView nameText;
    public final View badge;
    public final View newMark;

    public FragmentHomeTabItemBinding(View root, TextView nameText, View badge, View newMark) {
        this.root = root;
        this.nameText = nameText;
        this.badge = badge;
        this.newMark = newMark;
    }

    public static FragmentHomeTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by hand below. The
        // parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_tab_item, parent, false);
        if (attachToParent) parent.addView(root);
        // These lookups are not checked here, so a missing id leaves that field null.
        return new FragmentHomeTabItemBinding(root, root.findViewById(R.id.name_text), root.findViewById(R.id.badge),
                root.findViewById(R.id.new_mark));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
