/*
 * A cue timeline with a single entry at time 0: the same cue list applies from 0 onward, and
 * nothing applies before it.
 */
package unnamed;

import androidx.media3.common.text.Cue;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

public final class StaticCueTimeline implements IndexedItemSource {
    public final List<Cue> cues;

    public StaticCueTimeline(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public final int indexOfId(long j) {
        // Negative times give index 0 and times from 0 on give -1; for example, -5 gives 0 and 10
        // gives -1.
        return j < 0 ? 0 : -1;
    }

    @Override
    public final List<Cue> itemsForId(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long idAt(int i) {
        // Only index 0 exists; any other index throws IllegalArgumentException.
        Preconditions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int size() {
        return 1;
    }
}
