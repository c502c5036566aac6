/*
 * Indexes WebVTT cues by time so that callers can look up the cues active at a given moment. The
 * constructor records each cue's start and end in cueTimes and keeps a sorted copy of all those
 * times. indexOfId, idAt and size work only on the sorted times. itemsForId scans every cue whose
 * interval holds the time and returns their Cue objects. Cues without a set line come after the
 * others, given line numbers in sorted order.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTrack implements IndexedItemSource {
    public final List<WebvttCueInfo> cues;
    public final long[] cueTimes;
    public final long[] sortedTimes;

    public CueTrack(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(new ArrayList(arrayList));
        // Slot 2i holds cue i's start and slot 2i+1 its end, so three cues fill six entries.
        this.cueTimes = new long[(arrayList.size() * 2)];
        for (int i = 0; i < arrayList.size(); i++) {
            WebvttCueInfo cueEntry = (WebvttCueInfo) arrayList.get(i);
            int i2 = i * 2;
            long[] times = this.cueTimes;
            times[i2] = cueEntry.startTimeUs;
            times[i2 + 1] = cueEntry.endTimeUs;
        }
        long[] allTimes = this.cueTimes;
        // cueTimes stays in cue order for itemsForId, while the sorted copy serves searching.
        this.sortedTimes = Arrays.copyOf(allTimes, allTimes.length);
        Arrays.sort(this.sortedTimes);
    }

    @Override
    public final int indexOfId(long j) {
        long[] times = this.sortedTimes;
        // An index equal to the array length is turned into -1, and any other result is returned
        // as is.
        int binarySearch = ColorFormat.binarySearch(times, j, false);
        return binarySearch < times.length ? binarySearch : -1;
    }

    @Override
    public final List<Cue> itemsForId(long j) {
        List<Cue> arrayList = new ArrayList<>();
        int i = 0;
        List arrayList2 = new ArrayList();
        int i2 = 0;
        while (true) {
            List<WebvttCueInfo> list = this.cues;
            if (i2 >= list.size()) {
                break;
            }
            long[] times = this.cueTimes;
            int i3 = i2 * 2;
            // Start is inclusive and end exclusive, so a cue from 1000 to 2000 matches at 1000 but
            // not at 2000.
            if (times[i3] <= j && j < times[i3 + 1]) {
                WebvttCueInfo cueEntry = list.get(i2);
                Cue cueBuilder = cueEntry.cue;
                // Cues whose line equals -Float.MAX_VALUE are collected separately and sorted. They
                // are then given line values of -1, -2 and so on in that order, with lineType set to 1.
                if (cueBuilder.line == -3.4028235E38f) {
                    arrayList2.add(cueEntry);
                } else {
                    arrayList.add(cueBuilder);
                }
            }
            i2++;
        }
        Collections.sort(arrayList2, new TimestampComparator());
        while (i < arrayList2.size()) {
            Cue.Builder builder = ((WebvttCueInfo) arrayList2.get(i)).cue.buildUpon();
            builder.line = -1 - i;
            builder.lineType = 1;
            arrayList.add(builder.build());
            i++;
        }
        return arrayList;
    }

    @Override
    public final long idAt(int i) {
        boolean inRange = true;
        // Together these throw IllegalArgumentException for any index outside 0 to size minus one.
        Preconditions.checkArgument(i >= 0);
        long[] times = this.sortedTimes;
        if (i >= times.length) {
            inRange = false;
        }
        Preconditions.checkArgument(inRange);
        return times[i];
    }

    @Override
    public final int size() {
        // Counts times, not cues, which is twice the number of cues.
        return this.sortedTimes.length;
    }
}
