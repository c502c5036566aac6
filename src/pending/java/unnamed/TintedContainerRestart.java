/*
 * Captures a color, a TextRangeValue and the content of one TintedContainer.draw call, and replays
 * that call when invoked as a two-argument function with a Composer and an Integer.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintedContainerRestart implements Function2 {
    public final long backgroundColor;
    public final TextRangeValue padding;
    public final int changed;
    public final Function2 content;

    /**
     * The constructor takes content before changed; the long goes to backgroundColor and the
     * TextRangeValue to padding.
     */
    public TintedContainerRestart(long textColorLong, TextRangeValue textRangeValue, Function2 function2, int changed) {
        this.backgroundColor = textColorLong;
        this.padding = textRangeValue;
        this.content = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer throws ClassCastException; the Integer is cast
        // but its value is not used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is set before passing on, so changed 6 becomes 7.
        int flags = ChangedFlags.update(this.changed | 1);
        // Redraws with the captured color, padding and content.
        TintedContainer.draw(this.backgroundColor, this.padding, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
