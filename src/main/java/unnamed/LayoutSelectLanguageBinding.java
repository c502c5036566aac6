/*
 * A binding for the language picker, inflated with no parent, so the root is detached and the
 * caller adds it. buttonList is looked up with requireViewById, which throws
 * IllegalArgumentException when button_list is missing, so an incomplete layout fails while the
 * binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout layout_select_language. */
public final class LayoutSelectLanguageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView buttonList;

    private LayoutSelectLanguageBinding(LinearLayout root) {
        this.rootView = root;
        this.buttonList = root.requireViewById(R.id.button_list);
    }

    public static LayoutSelectLanguageBinding inflate(LayoutInflater inflater) {
        return new LayoutSelectLanguageBinding((LinearLayout) inflater.inflate(R.layout.layout_select_language, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
