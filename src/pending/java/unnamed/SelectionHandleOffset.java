/*
 * Kind 0 finds where a text-field magnifier should center. It takes the drag position's x, clips
 * it to the bounds of the line holding the active handle, pairs it with that line's vertical
 * middle, and packs both floats into one long inside a TimestampEvent. With no drag, empty text,
 * no handle or no layout, the result stays the NaN-packed "no position" value. Any other kind
 * passes the payload, cast to TogetherPost, to the owner Function1 and returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleOffset implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SelectionHandleOffset(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object prev = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                TextFieldSelectionManager manager = (TextFieldSelectionManager) owner;
                HostState magnifierSize = (HostState) prev;

                // The magnifier size is packed; its high 32 bits are later read as an int width
                // for the distance test.
                long packedValue = ((PackedSize) magnifierSize.getValue()).packedValue;

                TimestampEvent currentDragPosition = manager.currentDragPosition();
                // Both 32-bit halves hold the bits of Float.NaN, meaning no position.
                long handlePosition = 9205357640488583168L;
                if (currentDragPosition != null) {
                    long currentDragPositionOffset = currentDragPosition.value;
                    AnnotatedText value = manager.currentText();
                    if (value != null && value.text.length() != 0) {
                        CursorSelection handle = (CursorSelection) ((SnapshotMutableState) manager.handleState).getValue();
                        if (handle != null) {
                            long selection;
                            // The range holds start in its high 32 bits and end in its low 32
                            // bits. CURSOR and SELECTION_START take the start and SELECTION_END
                            // takes the end: a range packed as (3 << 32) | 8 gives 3 or 8. Any
                            // other handle calls Assertions2.fail and returns null.
                            switch (handle) {
                                case CURSOR:
                                case SELECTION_START:
                                    selection = manager.selection().range >> 32;
                                    break;
                                case SELECTION_END:
                                    selection = manager.selection().range & 4294967295L;
                                    break;
                                default:
                                    Assertions2.fail();
                                    return null;
                            }
                            int offset = (int) selection;
                            DragState dragState = manager.layoutState;
                            if (dragState != null) {
                                LayoutResultHolder textLayoutResult = dragState.getOverlay();
                                if (textLayoutResult != null) {
                                    DragState currentDragState = manager.layoutState;
                                    if (currentDragState != null) {
                                        AnnotatedText value2 = currentDragState.scope.annotatedText;
                                        if (value2 != null) {
                                            // The original offset is mapped into the transformed
                                            // text and clamped to [0, length], so lineForOffset
                                            // always gets a valid offset; a mapped 12 on 10
                                            // characters becomes 10.
                                            int transformedOffset = MathUtil.clampInt(manager.offsetMapping.mapOffset(offset), 0, value2.text.length());
                                            // The drag position is converted to text-layout
                                            // coordinates, and x is the float stored in its high
                                            // 32 bits.
                                            float x = Float.intBitsToFloat((int) (textLayoutResult.toTextPosition(currentDragPositionOffset) >> 32));
                                            CachedLayoutResult layoutResult = textLayoutResult.layout;
                                            ParagraphLayout paragraph = layoutResult.paragraph;
                                            int lineIndex = paragraph.lineForOffset(transformedOffset);
                                            float lineLeft = layoutResult.getLineLeft(lineIndex);
                                            float lineRight = layoutResult.getLineRight(lineIndex);

                                            // Clip the handle x position to be in the visible line bounds.
                                            float clippedX = MathUtil.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));

                                            if (PackedSize.equalsPacked(packedValue, 0L)
                                                    || !(Math.abs(x - clippedX) > (int) (packedValue >> 32) / 2)) {
                                                float lineTop = paragraph.lineTop(lineIndex);
                                                // The vertical middle of the line, e.g. top 20 and
                                                // bottom 40 give 30.
                                                float centerY = (paragraph.lineBottom(lineIndex) - lineTop) / 2.0F + lineTop;
                                                // x in the high 32 bits, y in the low 32 bits.
                                                handlePosition = (long) Float.floatToRawIntBits(clippedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 4294967295L;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Returned on every path except the failing handle case, including when it still
                // holds the NaN value.
                return new TimestampEvent(handlePosition);
            default:
                ((Function1) owner).invoke((TogetherPost) prev);
                return Unit.INSTANCE;
        }
    }
}
