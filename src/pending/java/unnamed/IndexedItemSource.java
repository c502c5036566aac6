/*
 * Maps positions to long ids and back, and ids to their cues.
 */
package unnamed;

import androidx.media3.common.text.Cue;

import java.util.List;

public interface IndexedItemSource {
    long idAt(int index);

    int indexOfId(long id);

    List<Cue> itemsForId(long id);

    int size();
}
