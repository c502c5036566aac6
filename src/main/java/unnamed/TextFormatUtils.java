package unnamed;

import android.widget.TextView;

import java.util.Arrays;

/** Sets a text view to format filled with the first count of args. */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    public static void setFormatted(Object[] args, int count, String format, TextView view) {
        view.setText(String.format(format, Arrays.copyOf(args, count)));
    }
}
