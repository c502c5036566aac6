/*
 * Turns a time-indexed cue source into TimedCues segments, each running from one index's time to
 * the next. For a seek it first emits a partial segment starting at the start time. It then emits
 * every segment from the seek index onward. When outputAll is set, it also emits the earlier
 * segments plus the part of the split segment before the start.
 */
package unnamed;

import androidx.media3.common.text.Cue;

import java.util.List;

public final class SegmentEmitter {
    /**
     * Skips indexes with no cues and gaps that aren't positive. The last index has no end time, so
     * calling it there fails. Example: times 0 and 2000 give index 0 a segment starting at 0 that
     * lasts 2000.
     */
    public static void emitSegmentAt(IndexedItemSource indexedItemSource, int i, ValueConsumer<TimedCues> valueConsumer) {
        long jIdAt = indexedItemSource.idAt(i);
        List<Cue> listItemsForId = indexedItemSource.itemsForId(jIdAt);
        if (listItemsForId.isEmpty()) {
            return;
        }
        if (i == indexedItemSource.size() - 1) {
            Assertions2.fail();
            return;
        }
        long jIdAt2 = indexedItemSource.idAt(i + 1) - indexedItemSource.idAt(i);
        if (jIdAt2 <= 0) {
            return;
        }
        valueConsumer.accept(new TimedCues(listItemsForId, jIdAt, jIdAt2));
    }

    public static void emitSegmentsForSeek(IndexedItemSource indexedItemSource, CueParser.OutputOptions outputOptions, ValueConsumer<TimedCues> valueConsumer) {
        int size;
        long j = outputOptions.startTimeUs;
        if (j == -9223372036854775807L) {
            size = 0;
        } else {
            // Finds the seek index. A start time that isn't found means past the end. If the
            // previous index's time equals the start time, that index is used instead.
            size = indexedItemSource.indexOfId(j);
            if (size == -1) {
                size = indexedItemSource.size();
            }
            if (size > 0 && indexedItemSource.idAt(size - 1) == j) {
                size--;
            }
        }
        // Set when the seek position falls inside a segment that started before it
        boolean startedInside = false;
        if (j != -9223372036854775807L && size < indexedItemSource.size()) {
            List<Cue> listItemsForId = indexedItemSource.itemsForId(j);
            long jIdAt = indexedItemSource.idAt(size);
            if (!listItemsForId.isEmpty()) {
                long j2 = outputOptions.startTimeUs;
                // Example: a start of 1500 and a next index time of 2000 emit the cues active at
                // 1500 for a duration of 500.
                if (j2 < jIdAt) {
                    valueConsumer.accept(new TimedCues(listItemsForId, j2, jIdAt - j2));
                    startedInside = true;
                }
            }
        }
        for (int i = size; i < indexedItemSource.size(); i++) {
            emitSegmentAt(indexedItemSource, i, valueConsumer);
        }
        if (outputOptions.outputAll) {
            // The index before the seek index is the split segment. It is left out of the loop and
            // emitted only as its earlier part, from its own time up to the start.
            if (startedInside) {
                size--;
            }
            for (int i2 = 0; i2 < size; i2++) {
                emitSegmentAt(indexedItemSource, i2, valueConsumer);
            }
            if (startedInside) {
                valueConsumer.accept(new TimedCues(indexedItemSource.itemsForId(j), indexedItemSource.idAt(size), j - indexedItemSource.idAt(size)));
            }
        }
    }
}
