/*
 * Inset listener that passes insets on to another class, plus two static helpers: one reads the
 * right inset, one builds a message and throws.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;

import com.tnkfactory.ad.TnkWebEventActivity;

public final class WindowInsetsListener2 implements WindowInsetsListener {
    @Override
    public WindowInsets2 onApplyWindowInsets(View v, WindowInsets2 insets) {
        return TnkWebEventActivity.a(v, insets);
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    /**
     * Never returns normally, and the builder's existing content stays before the two appended
     * values.
     */
    public static void failWith(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        String message = sb.toString().toString();
        throw new IllegalStateException(message);
    }
}
