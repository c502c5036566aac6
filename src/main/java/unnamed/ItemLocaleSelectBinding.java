/*
 * A binding whose layout root is the radio button itself, so buttonOption and getRoot() return the
 * same view. inflate casts the view the inflater returns to RadioButton, which throws if that view
 * is anything else.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout item_locale_select: one language option. */
public final class ItemLocaleSelectBinding implements ViewBinding {
    public final RadioButton buttonOption;

    public ItemLocaleSelectBinding(RadioButton buttonOption) {
        this.buttonOption = buttonOption;
    }

    public static ItemLocaleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemLocaleSelectBinding((RadioButton) inflater.inflate(R.layout.item_locale_select, parent, attachToParent));
    }

    @Override
    public RadioButton getRoot() {
        return buttonOption;
    }
}
