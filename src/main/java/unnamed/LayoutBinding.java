/*
 * Holds the four views of one layout, a ConstraintLayout root with a text view, an editable input
 * field and an image icon, as final references that only the constructor assigns.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding
{
    public final ConstraintLayout root;
    public final TextView textView;
    public final EditText inputField;
    public final AppCompatImageView iconView;
    
    public LayoutBinding(final ConstraintLayout root, final TextView textView, final EditText inputField, final AppCompatImageView iconView) {
        this.root = root;
        this.textView = textView;
        this.inputField = inputField;
        this.iconView = iconView;
    }
}
