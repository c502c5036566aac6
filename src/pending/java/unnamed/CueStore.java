/*
 * Declares storage for media3 text cues indexed by time, with queries for neighbouring event
 * times, the cues active at a time, pruning and clearing.
 */
package unnamed;

import androidx.media3.common.text.Cue;

import com.google.common.collect.ImmutableList;

public interface CueStore {

  void clear();

  boolean tryRemove(CueHolder cueHolder, long positionUs);

  long previousTimeBefore(long timeUs);

  void removeCuesBefore(long timeUs);

  long nextTimeAfter(long timeUs);

  ImmutableList<Cue> getCuesAt(long timeUs);
}
