package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a span of text in the text-based model format.
 *
 */

public class TextSpan implements Cloneable {

    /** The text content from which this span was parsed. */
    public final char[] chars;

    /** The start offset (inclusive) of this span in the text content. */
    public long start = -1;

    /**
     * The end offset (inclusive) of this span in the text content. A value of Long.MAX_VALUE
     * represents the end of the text content.
     */
    public long end = Long.MAX_VALUE;

    /** An optional container related to this span. */
    public SpanContainer extras;

    /** Constructs a span using the given chars. */
    public TextSpan(char[] chars) {
        this.chars = chars;
    }

    /** Returns a shallow copy of this span. */
    @Override
    public TextSpan clone() {
        try {
            return (TextSpan) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            ErrorReporter.report();
        }
        return null;
    }

    /**
     * Returns a {@link String} representing this span.
     */
    public final String getText() {
        String t = new String(chars);
        // Empty content returns an empty string before any offset is used.
        if (t.length() < 1) {
            return "";
        }
        // end is inclusive, hence the +1. For example, start 2 and end 4 yields the 3 chars at 2,
        // 3 and 4.
        if (end != Long.MAX_VALUE && end >= start) {
            return t.substring((int) start, (int) end + 1);
        }
        // An open end, or an end before start, yields only the single char at start.
        return t.substring((int) start, (int) start + 1);
    }

    /** Returns the value for this span as a float (if appropriate). */
    public float getFloatValue() {
        // Spans that are not NumberSpan report NaN.
        if (this instanceof NumberSpan) {
            return ((NumberSpan) this).getFloatValue();
        }
        return Float.NaN;
    }

    /** Returns the value for this span as an int (if appropriate). */
    public int getIntValue() {
        // Spans that are not NumberSpan report 0.
        if (this instanceof NumberSpan) {
            return ((NumberSpan) this).getIntValue();
        }
        return 0;
    }

    /** Returns the name of the simple class for the object. */
    public final String getSimpleClassName() {
        // Class.toString gives "class pkg.Name", so the text after the last dot remains. For
        // example, "class unnamed.TextSpan" gives "TextSpan".
        String s = getClass().toString();
        return s.substring(s.lastIndexOf('.') + 1);
    }

    /**
     * Two spans are equal when their offsets, chars and extras are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSpan)) {
            return false;
        }
        TextSpan other = (TextSpan) obj;
        // Equality uses offsets, char content and extras. hashCode must stay in step with these
        // same fields.
        if (start != other.start) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        if (!Arrays.equals(chars, other.chars)) {
            return false;
        }
        return Objects.equals(extras, other.extras);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(chars);
        result = 31 * result + (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        result = 31 * result + ((extras != null) ? extras.hashCode() : 0);
        result = 31 * result;
        return result;
    }

    /**
     * Returns a {@link String} showing the chars and offsets of the span.
     */
    @Override
    public String toString() {
        // Open-ended or reversed spans print as INVALID instead of taking a substring.
        if (start > end || end == Long.MAX_VALUE) {
            StringBuilder builder = new StringBuilder()
                    .append(getClass())
                    .append(" (INVALID, ")
                    .append(start)
                    .append("-");
            return StringBuilderHelper.appendAndBuild(end, ")", builder);
        }
        String t = new String(chars);
        t = t.substring((int) start, (int) end + 1);
        return getSimpleClassName() + " (" + start + " : " + end + ") <<" + t + ">>";
    }
}
