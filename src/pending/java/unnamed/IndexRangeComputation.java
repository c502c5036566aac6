/*
 * Lazily computes the anchor that a text selection handle snaps to. It takes the word around
 * offset, clamps the word's start and end to the current line given by lineIndex, and anchors at
 * whichever end the previous offset and the handle's direction select.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class IndexRangeComputation implements Function0 {
    public final TextLayoutHolder textLayout;
    public final int offset;
    public final int previousOffset;
    public final TextDirectionProvider direction;
    public final LazyValue lineIndex;

    public IndexRangeComputation(TextLayoutHolder textLayout, int offset, int previousOffset, TextDirectionProvider direction, LazyValue lineIndex) {
        this.textLayout = textLayout;
        this.offset = offset;
        this.previousOffset = previousOffset;
        this.direction = direction;
        this.lineIndex = lineIndex;
    }

    @Override
    public final Object invoke() {
        // The lazy line index is resolved first; every clamp below compares against it.
        int currentLine = ((Number) this.lineIndex.getValue()).intValue();
        TextDirectionProvider textDirectionProvider = this.direction;
        boolean isStartHandle = textDirectionProvider.isStartHandle();
        boolean crossed = textDirectionProvider.crossStatus() == CrossingState.CROSSED;
        TextLayoutHolder layout = this.textLayout;
        CachedLayoutResult cachedLayoutResult = layout.layoutResult;
        int offset = this.offset;
        // packed range: start in the high 32 bits, end in the low 32 bits
        long wordRange = cachedLayoutResult.wordBoundary(offset);
        CachedLayoutResult layoutResult = layout.layoutResult;
        LayoutParagraph layoutParagraph = layoutResult.paragraph;
        int packedDefault = PackedRange.DEFAULT;
        int start = (int) (wordRange >> 32);
        int startLine = layoutParagraph.lineForOffset(start);
        int lineCount = layoutParagraph.lineCount;
        // If the word begins on another line, start falls back to the current line's first offset;
        // a line index at or past lineCount uses the last line instead.
        if (startLine != currentLine) {
            start = currentLine >= lineCount ? layoutResult.lineStart(lineCount - 1) : layoutResult.lineStart(currentLine);
        }
        int end = (int) (wordRange & 4294967295L);
        if (layoutParagraph.lineForOffset(end) != currentLine) {
            // The end is clamped the same way, to the end of the current line or of the last line.
            end = currentLine >= lineCount ? layoutParagraph.lineEnd(lineCount - 1, false) : layoutParagraph.lineEnd(currentLine, false);
        }
        int previousOffset = this.previousOffset;
        // Trace: word 4 to 9, offset 6, previousOffset 2. A start handle that has not crossed
        // gives xor true; it tests 6 > 9, which is false, so it anchors at start 4. An end handle
        // that has not crossed tests 6 >= 4 and anchors at end 9. If previousOffset were 4, the
        // anchor would be end 9 whatever the handle.
        return start == previousOffset ? layout.anchorAt(end) : end == previousOffset ? layout.anchorAt(start) : layout.anchorAt(((isStartHandle ^ crossed) ? offset > end : offset >= start) ? end : start);
    }
}
