package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Fits a screen's root inside the system bars, as the screens draw edge to edge (BaseComponentActivity). */
public final class LayoutInflaterProvider {
    /** The layout inflater of the view's context. */
    public static LayoutInflater inflaterOf(View view) {
        return LayoutInflater.from(view.getContext());
    }

    public static void apply(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** Keeps a text field's editing inside the screen's layout (no full-screen editor in landscape). */
    public static void setupEditText(android.widget.EditText editText) {
        editText.setImeOptions(editText.getImeOptions() | android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }
}
