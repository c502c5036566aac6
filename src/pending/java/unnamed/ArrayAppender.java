/*
 * Fills a JobContext array one element per call, with a shared IntBox as the write index, so
 * successive calls land in consecutive slots.
 */
package unnamed;
import kotlin.Unit;

public final class ArrayAppender implements Callback2 {
    public final JobContext[] elements;
    public final IntBox counter;

    public ArrayAppender(JobContext[] jobContextArr, IntBox intBox) {
        this.elements = jobContextArr;
        this.counter = intBox;
    }

    // Stores each folded element into the next free slot of the array.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        JobContext.Element element = (JobContext.Element) obj2;
        JobContext[] jobContextArr = this.elements;
        IntBox intBox = this.counter;
        // Post-increment: with value 2 the element goes to slot 2 and the box then holds 3; an
        // index at or past the array length throws ArrayIndexOutOfBoundsException.
        int i = intBox.value;
        intBox.value = i + 1;
        jobContextArr[i] = element;
        return Unit.INSTANCE;
    }
}
