/*
 * Clears styling from a cue builder's text. It also converts a cue size from the builder's unit
 * types into an absolute value.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.media3.common.text.Cue;

import com.google.common.base.Preconditions;

public final class SpannableHelper {
    /**
     * Removes every span except PreservedSpan instances, clears the window color flag, then resets
     * the size fields and size spans.
     */
    public static void clearSpans(Cue.Builder builder) {
        // The window colour flag is cleared even when the text has no spans.
        builder.windowColorSet = false;
        CharSequence charSequence =
                builder.text;
        if (charSequence instanceof Spanned) {
            // Spanned text that cannot be edited is copied into a SpannableString and stored back,
            // so its spans can be removed.
            if (!(charSequence instanceof Spannable)) {
                charSequence =
                        SpannableString.valueOf(charSequence);
                builder.setText(charSequence);
            }
            // Reads the builder's text again because setText may have replaced it. checkNotNull
            // throws if it is null.
            Spannable spannable = (Spannable) Preconditions.checkNotNull(builder.text);
            Object[] objects = spannable
                    .getSpans(0, spannable.length(), Object.class);
            for (Object object : objects) {
                if (!(object instanceof PreservedSpan)) {
                    spannable.removeSpan(object);
                }
            }
        }
        // Runs after the removal loop, so the size fields are reset even when the text is plain.
        SpannableHelper.resetSizeSpans(
                builder);
    }

    /**
     * Resets the size to unset and removes only absolute and relative size spans, keeping every
     * other span.
     */
    public static void resetSizeSpans(Cue.Builder builder) {
        // -3.4028235E38f is the negative of Float.MAX_VALUE and marks an unset size. scaleForUnit
        // checks for the same value.
        builder.textSize =
                -3.4028235E38f;
        // Integer.MIN_VALUE marks the size type as unset.
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence =
                builder.text;
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                charSequence =
                        SpannableString.valueOf(charSequence);
                builder.setText(charSequence);
            }
            Spannable spannable =
                    (Spannable) Preconditions.checkNotNull(builder.text);
            for (Object object : spannable
                    .getSpans(0, spannable.length(), Object.class)) {
                if (!(object instanceof AbsoluteSizeSpan)
                                && !(object instanceof RelativeSizeSpan)) continue;
                spannable.removeSpan(object);
            }
        }
    }

    /**
     * An unset size stays unset. Type 2 returns the size as given, type 1 scales it by n, and type
     * 0 scales it by n2. For example, type 1 with 0.5 and n 1080 gives 540. Any other type also
     * returns the unset value.
     */
    public static float scaleForUnit(int i, float f, int n, int n2) {
        float f2 =
                f;
        if (f2 != -3.4028235E38f) {
            switch (i) {
                case 2:
                    return f2;
                case 1:
                    f *= (float) n;
                    return f;
                case 0:
                    f *= (float) n2;
                    return f;
            }
            f = -3.4028235E38f;
        }
        return f;
    }
}
