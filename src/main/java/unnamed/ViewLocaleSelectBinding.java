/*
 * Inflates the locale-select layout on its own and exposes its list and confirm button as fields,
 * with the LinearLayout as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout view_locale_select. */
public final class ViewLocaleSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button buttonConfirm;

    public ViewLocaleSelectBinding(LinearLayout rootView, RecyclerView recyclerView, Button buttonConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.buttonConfirm = buttonConfirm;
    }

    public static ViewLocaleSelectBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is left detached and its layout_
        // attributes have no parent to apply to. The cast throws ClassCastException if the
        // layout's root is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.view_locale_select, null, false);
        // findViewById searches root and its descendants, and each field holds what it returns.
        return new ViewLocaleSelectBinding(root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.button_confirm));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
