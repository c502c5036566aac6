/*
 * Wraps a Spannable and forwards every read to it, but before the first setSpan or removeSpan it
 * swaps precomputed text for a SpannableString copy, so span edits land on an ordinary copy. The
 * nested SpanCompat classes decide by platform level which text counts as precomputed, and
 * SpanStreams passes the chars and codePoints streams through to the wrapped text.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;
import androidx.core.text.PrecomputedTextCompat;

import java.util.stream.IntStream;

public final class PrecomputedSpannable implements Spannable {
    /**
     * Set once ensurePrepared has run, whether or not a copy was made, and never cleared.
     */
    public boolean prepared;
    /**
     * Must be non-null before any call; the no-argument constructor leaves it null.
     */
    public Spannable spannable;

    public static class SpanCompat {
        public SpanCompat() {}

        public boolean isSpannableCopy(CharSequence charSequence) {
            // Before API 28, only PrecomputedTextCompat text is copied.
            return charSequence instanceof PrecomputedTextCompat;
        }

        /**
         * Called by PrecomputedSpanCompat's constructor; the int is ignored.
         */
        public SpanCompat(int i) {}
    }

    public static final class SpanStreams {
        public static IntStream charStream(CharSequence charSequence) {
            return charSequence.chars();
        }

        public static IntStream codePointStream(CharSequence charSequence) {
            return charSequence.codePoints();
        }
    }

    public static final class PrecomputedSpanCompat extends SpanCompat {
        public PrecomputedSpanCompat() {
            super(0);
        }

        @Override
        public final boolean isSpannableCopy(CharSequence charSequence) {
            // From API 28, platform PrecomputedText counts as well as the compat type.
            return (charSequence instanceof PrecomputedText) || (charSequence instanceof PrecomputedTextCompat);
        }
    }

    public PrecomputedSpannable(Spannable spannable) {
        this.prepared = false;
        this.spannable = spannable;
    }

    public PrecomputedSpannable() {}

    // Replaces precomputed text with a plain copy before the first modification.
    public final void ensurePrepared() {
        if (!this.prepared) {
            // A fresh checker is built per call. A plain SpannableString is kept as is, while
            // PrecomputedText on API 29 is replaced by a SpannableString holding the same text and
            // spans.
            if ((Build.VERSION.SDK_INT < 28 ? new SpanCompat() : new PrecomputedSpanCompat()).isSpannableCopy(this.spannable)) {
                this.spannable = new SpannableString(this.spannable);
            }
        }
        this.prepared = true;
    }

    @Override
    public final char charAt(int i) {
        return this.spannable.charAt(i);
    }

    @Override
    public final IntStream chars() {
        return SpanStreams.charStream(this.spannable);
    }

    @Override
    public final IntStream codePoints() {
        return SpanStreams.codePointStream(this.spannable);
    }

    @Override
    public final int getSpanEnd(Object obj) {
        return this.spannable.getSpanEnd(obj);
    }

    @Override
    public final int getSpanFlags(Object obj) {
        return this.spannable.getSpanFlags(obj);
    }

    @Override
    public final int getSpanStart(Object obj) {
        return this.spannable.getSpanStart(obj);
    }

    @Override
    public final <T> T[] getSpans(int i, int i2, Class<T> cls) {
        return (T[]) this.spannable.getSpans(i, i2, cls);
    }

    @Override
    public final int length() {
        return this.spannable.length();
    }

    @Override
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return this.spannable.nextSpanTransition(i, i2, cls);
    }

    @Override
    public final void removeSpan(Object obj) {
        // Copying first keeps the span change on the plain copy rather than on the precomputed
        // text.
        ensurePrepared();
        this.spannable.removeSpan(obj);
    }

    @Override
    public final void setSpan(Object obj, int i, int i2, int i3) {
        ensurePrepared();
        this.spannable.setSpan(obj, i, i2, i3);
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.spannable.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return this.spannable.toString();
    }
}
