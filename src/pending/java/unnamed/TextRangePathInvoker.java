/*
 * Per-line callback that adds a selection path for a fixed text range to a shared PathWrapper. It
 * maps the range into the line's paragraph and builds the selection path there. It then shifts the
 * path by the layout's top padding and by the line's top, and appends it, so repeated calls over
 * several lines accumulate in one path.
 */
package unnamed;

import android.graphics.Path;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextRangePathInvoker implements Function1 {
    public final PathWrapper layout;
    public final int startOffset;
    public final int endOffset;

    public TextRangePathInvoker(PathWrapper layout, int startOffset, int endOffset) {
        this.layout = layout;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object p0) {
        TextLineLayout lineLayout = (TextLineLayout) p0;
        ParagraphLayout paragraph = lineLayout.paragraph;
        int inclusiveStartOffset = lineLayout.mapOffset(this.startOffset);
        int inclusiveEndOffset = lineLayout.mapOffset(this.endOffset);
        CharSequence text = paragraph.text;
        // For example, start 5 with end 3 throws, as does an end beyond the text length; start
        // equal to end is allowed.
        if (inclusiveStartOffset < 0 || inclusiveStartOffset > inclusiveEndOffset || inclusiveEndOffset > text.length()) {
            InlineChecks.throwIllegalArgument(MessageBuilders.rangeMessage("start(", inclusiveStartOffset, ") or end(", inclusiveEndOffset, ") is out of range [0..").append(text.length())
                    .append("], or start > end!").toString());
        }

        Path destPath = new Path();
        TextLayoutHolder layoutHolder = paragraph.layoutHolder;
        layoutHolder.layout.getSelectionPath(inclusiveStartOffset, inclusiveEndOffset, destPath);

        int boxTop = layoutHolder.topPadding;
        // An empty path is left unshifted, since offsetting it would change nothing.
        if (boxTop != 0 && !destPath.isEmpty()) {
            destPath.offset(0.0F, boxTop);
        }

        PathWrapper nativePath = new PathWrapper(destPath);
        float lineTop = lineLayout.top;

        // Packs (0, lineTop) into one offset value
        nativePath.translate((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL);

        PathOps.addPath(this.layout, nativePath);

        return Unit.INSTANCE;
    }
}
