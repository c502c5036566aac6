/*
 * Maps an EditingDiff to a DeleteAroundCursorCommand, or to null when the diff's offset is null.
 * The command's first count is the low 32 bits of range minus the offset. For example, a low half
 * of 10 and an offset of 4 give 6.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IndexDiffMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        EditingDiff diff = (EditingDiff) o;
        Number offset = diff.getOffset();
        if (offset == null) {
            return null;
        }
        int newCursorPlacement = offset.intValue();
        long packedRange = diff.range;
        int marker = PackedTextRange.MARKER;
        return new DeleteAroundCursorCommand((int) (packedRange & 0xFFFFFFFFL) - newCursorPlacement, 0);
    }
}
