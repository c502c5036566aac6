/*
 * Turns a progress value into a DeleteAroundCommand(0, number minus start), with the start index
 * taken from offset's low 32 bits. For example, number 10 with start 4 gives (0, 6).
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ProgressMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        BaseProgressValue progressValue = (ProgressValue) obj;
        Number number = progressValue.getNumber();
        // A null number yields a null result instead of a command.
        if (number != null) {
            int intValue = number.intValue();
            long offset = progressValue.offset;
            int zero = TextRanges.ZERO;
            // the start index is packed into the low 32 bits of offset
            return new DeleteAroundCommand(0, intValue - (int) (offset & 0xffffffffL));
        }
        return null;
    }
}
