/*
 * Groups child AnimationHost transitions and plays them either together or one after another,
 * forwarding targets, duration, interpolator, path motion, propagation and epicenter settings to
 * the children. Settings applied to the set are also recorded as transitionFlags bits (1
 * interpolator, 2 propagation, 4 path motion, 8 epicenter), so addTransition can apply them to
 * children added later. runAnimators attaches a ChildCounterListener that starts the set on the
 * first child start and ends it once every child has ended; sequential mode also chains children
 * with SequenceStepListener. For seeking, prepareAnimatorsForSeeking computes totalDuration and
 * each child's seekOffset, and setCurrentPlayTimeMillis uses them to route play time to the
 * children.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class TransitionSet extends AnimationHost {

  /**
   * Children in play order; addTransition sets each child's parent to this set.
   */
  public ArrayList<AnimationHost> transitions = new ArrayList<>();

  /**
   * True runs all children at once; false runs them one at a time in list order.
   */
  public boolean playTogether = true;

  /**
   * Children still running in the current run; set by runAnimators and decremented by
   * ChildCounterListener.
   */
  public int unfinishedChildCount;

  /**
   * Records whether start() has fired for the current run, so only the first child start triggers
   * it.
   */
  public boolean started = false;

  public int transitionFlags = 0;

  /**
   * Cached array for snapshotting children in pause and cancel. It is null while a snapshot is in
   * use and emptied of references after each use.
   */
  public AnimationHost[] transitionsCopy;

  public final void addTransition(AnimationHost transition) {
    transitions.add(transition);
    transition.parent = this;
    // Only a non-negative duration on the set is pushed to the child; otherwise the child keeps
    // its own.
    if (duration >= 0) {
      transition.setDuration(duration);
    }
    if ((transitionFlags & 1) != 0) {
      transition.setInterpolator(interpolator);
    }
    if ((transitionFlags & 2) != 0) {
      transition.applyPropagation();
    }
    if ((transitionFlags & 4) != 0) {
      transition.setPathMotion(pathMotion);
    }
    if ((transitionFlags & 8) != 0) {
      transition.setEpicenterCallback(epicenterCallback);
    }
  }

  @Override
  public final AnimationHost removeListener(AnimationHost.TransitionListener listener) {
    // Returns this set so calls can be chained.
    super.removeListener(listener);
    return this;
  }

  @Override
  public final void removeTarget(View view) {
    for (int i = 0; i < transitions.size(); ++i) {
      AnimationHost transition = transitions.get(i);
      transition.removeTarget(view);
    }
    // The view is removed from every child as well as from the set's own targets.
    targets.remove(view);
  }

  @Override
  public final void pause(View view) {
    super.pause(view);
    // Takes the cached array and nulls the field, so a reentrant pause or cancel during the loop
    // allocates its own array instead of overwriting this one.
    AnimationHost[] transitionsArray = transitionsCopy;
    transitionsCopy = null;
    if (transitionsArray == null) {
      transitionsArray = new AnimationHost[transitions.size()];
    }
    // toArray fills the given array if it is large enough and otherwise returns a new one sized to
    // the list.
    transitionsArray = transitions.toArray(transitionsArray);
    int numTransitions = transitions.size();
    // Bounded by the list size, not the array length, because a reused array can be longer than
    // the list.
    for (int i = 0; i < numTransitions; i++) {
      AnimationHost transition = transitionsArray[i];
      transition.pause(view);
    }
    // Clears references before caching the array, so it does not keep children reachable.
    Arrays.fill(transitionsArray, null);
    transitionsCopy = transitionsArray;
  }

  @Override
  public final void runAnimators() {
    // With no children the set starts and ends at once, so its listeners still receive both
    // events.
    if (transitions.isEmpty()) {
      start();
      end();
      return;
    }
    // One counter listener is shared by all children of this run.
    TransitionSet.ChildCounterListener counterListener = new TransitionSet.ChildCounterListener();
    counterListener.transitionSet = this;
    for (AnimationHost transition : transitions) {
      transition.addListener(counterListener);
    }
    unfinishedChildCount = transitions.size();
    if (!playTogether) {
      // each child starts when the previous one ends
      for (int i = 1; i < transitions.size(); i++) {
        AnimationHost previousTransition = transitions.get(i - 1);
        AnimationHost nextTransition = transitions.get(i);
        previousTransition.addListener(new SequenceStepListener(nextTransition));
      }
      // Only the first child is started here; each later child starts when its predecessor ends.
      // Example: A, B, C run A, then B once A ends, then C once B ends.
      AnimationHost firstTransition = transitions.get(0);
      if (firstTransition != null) {
        firstTransition.runAnimators();
      }
    } else {
      for (AnimationHost transition : transitions) {
        transition.runAnimators();
      }
    }
  }

  @Override
  public final void setCurrentPlayTimeMillis(long playTime, long lastPlayTime) {
    long totalDuration = this.totalDuration;
    // A nested set acts only when the seek range overlaps 0..totalDuration, while a top-level set
    // (parent null) always processes the seek.
    if (parent == null
        || (playTime >= 0 || lastPlayTime >= 0)
            && (playTime <= totalDuration || lastPlayTime <= totalDuration)) {
      boolean isReverse = playTime < lastPlayTime;
      // Entering the range from below 0 or from beyond totalDuration counts as a start. Example:
      // lastPlayTime -1 to playTime 0 fires ON_START.
      if (playTime >= 0 && lastPlayTime < 0
          || playTime <= totalDuration && lastPlayTime > totalDuration) {
        ended = false;
        notifyListeners(this, AnimationHost.ListenerEvent.ON_START, isReverse);
      }
      if (!playTogether) {
        // find the child that was playing at lastPlayTime
        int index = 1;
        // Example: seekOffsets 0, 100, 250 with lastPlayTime 120 stop index at 2, so current is
        // child 1.
        while (index < transitions.size() && transitions.get(index).seekOffset <= lastPlayTime) {
          index++;
        }
        int current = index - 1;
        // A forward seek updates children from current onward and stops at the first child whose
        // local time is still negative.
        if (playTime >= lastPlayTime) {
          for (; current < transitions.size(); current++) {
            AnimationHost transition = transitions.get(current);
            long offset = transition.seekOffset;
            long childPlayTime = playTime - offset;
            if (childPlayTime < 0) {
              break;
            }
            transition.setCurrentPlayTimeMillis(childPlayTime, lastPlayTime - offset);
          }
        } else {
          // A backward seek walks from current toward the first child and stops after the first
          // child whose local time is non-negative.
          for (; current >= 0; current--) {
            AnimationHost transition = transitions.get(current);
            long offset = transition.seekOffset;
            long childPlayTime = playTime - offset;
            transition.setCurrentPlayTimeMillis(childPlayTime, lastPlayTime - offset);
            if (childPlayTime >= 0) {
              break;
            }
          }
        }
      } else {
        // In parallel mode every child receives the same play times.
        for (int i = 0; i < transitions.size(); i++) {
          transitions.get(i).setCurrentPlayTimeMillis(playTime, lastPlayTime);
        }
      }
      // Only a nested set reports its end here. Leaving the range past totalDuration sets ended,
      // while leaving it below 0 fires ON_END without setting ended.
      if (parent != null
          && (playTime > totalDuration && lastPlayTime <= totalDuration
              || playTime < 0 && lastPlayTime >= 0)) {
        if (playTime > totalDuration) {
          ended = true;
        }
        notifyListeners(this, AnimationHost.ListenerEvent.ON_END, isReverse);
      }
    }
  }

  @Override
  public final void setDuration(long duration) {
    // A negative duration is stored on the set but not pushed to the children.
    this.duration = duration;
    if (duration >= 0) {
      if (transitions != null) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
          AnimationHost transition = transitions.get(i);
          transition.setDuration(duration);
        }
      }
    }
  }

  @Override
  public final void setEpicenterCallback(AnimationHost.EpicenterCallback callback) {
    epicenterCallback = callback;
    int transitionFlags = this.transitionFlags;
    transitionFlags |= 8;
    this.transitionFlags = transitionFlags;
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);
      transition.setEpicenterCallback(callback);
    }
  }

  @Override
  public final void setInterpolator(TimeInterpolator timeInterpolator) {
    transitionFlags |= 1;
    if (transitions != null) {
      int numTransitions = transitions.size();
      for (int i = 0; i < numTransitions; i++) {
        AnimationHost transition = transitions.get(i);
        transition.setInterpolator(timeInterpolator);
      }
    }
    this.interpolator = timeInterpolator;
  }

  @Override
  public final void setPathMotion(PathMotion motion) {
    super.setPathMotion(motion);
    transitionFlags |= 4;
    if (transitions != null) {
      for (int i = 0; i < transitions.size(); i++) {
        AnimationHost transition = transitions.get(i);
        transition.setPathMotion(motion);
      }
    }
  }

  @Override
  public final void applyPropagation() {
    transitionFlags |= 2;
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);
      transition.applyPropagation();
    }
  }

  /**
   * Unlike the other setters, this keeps the delay on the set only; createAnimators later adds it
   * to the children.
   */
  @Override
  public final void setStartDelay(long startDelay) {
    this.startDelay = startDelay;
  }

  @Override
  public final String toString(String prefix) {
    String beginningOfResult = super.toString(prefix);
    for (int i = 0; i < transitions.size(); i++) {
      // Each child's description goes on its own line, indented two spaces further than the set's
      // prefix, and nests further for child sets.
      beginningOfResult =
          (StringBuilders.of(beginningOfResult, "\n")
                  .append(transitions.get(i).toString(prefix.concat("  "))))
              .toString();
    }
    return beginningOfResult;
  }

  /**
   * Returns null for any index outside 0..size-1.
   */
  public final AnimationHost getTransitionAt(int index) {
    if (index >= 0 && index < transitions.size()) {
      return transitions.get(index);
    }
    return null;
  }

  @Override
  public final void addTarget(View view) {
    for (int i = 0; i < transitions.size(); ++i) {
      AnimationHost transition = transitions.get(i);
      transition.addTarget(view);
    }
    targets.add(view);
  }

  @Override
  public final void cancel() {
    super.cancel();
    AnimationHost[] transitionsArray = transitionsCopy;
    transitionsCopy = null;
    if (transitionsArray == null) {
      transitionsArray = new AnimationHost[transitions.size()];
    }
    transitionsArray = transitions.toArray(transitionsArray);
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; i++) {
      AnimationHost transition = transitionsArray[i];
      transition.cancel();
    }
    Arrays.fill(transitionsArray, null);
    transitionsCopy = transitionsArray;
  }

  @Override
  public final void captureEndValues(TransitionValues values) {
    View view = values.view;
    // Only children that also accept the view capture its values, and each is added to
    // targetedTransitions so the values can be matched to it.
    if (isValidTarget(view)) {
      for (AnimationHost transition : transitions) {
        if (transition.isValidTarget(view)) {
          transition.captureEndValues(values);
          values.targetedTransitions.add(transition);
        }
      }
    }
  }

  @Override
  public final void capturePropagationValues(TransitionValues values) {
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);
      transition.capturePropagationValues(values);
    }
  }

  @Override
  public final void captureStartValues(TransitionValues values) {
    View view = values.view;
    // Same rule as for end values: only children accepting the view capture, and each is recorded
    // in targetedTransitions.
    if (isValidTarget(view)) {
      for (AnimationHost transition : transitions) {
        if (transition.isValidTarget(view)) {
          transition.captureStartValues(values);
          values.targetedTransitions.add(transition);
        }
      }
    }
  }

  @Override
  public final AnimationHost clone() {
    TransitionSet clonedSet = (TransitionSet) super.clone();
    // A fresh list keeps the clone from sharing children with this set; each child is cloned and
    // reparented to the copy.
    clonedSet.transitions = new ArrayList<>();
    int numTransitions = this.transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transitionClone = this.transitions.get(i).clone();
      clonedSet.transitions.add(transitionClone);
      transitionClone.parent = clonedSet;
    }
    return clonedSet;
  }

  @Override
  public final void createAnimators(
          ViewGroup sceneRoot,
          TransitionValuesMaps startValuesMaps,
          TransitionValuesMaps endValuesMaps,
          ArrayList<TransitionValues> startValues,
          ArrayList<TransitionValues> endValues) {
    long startDelay = this.startDelay;
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);
      // In parallel mode every child gets the set's delay; in sequence only the first does, since
      // later children wait for their predecessor. Example: a set delay of 100 and a child delay
      // of 50 give the child 150.
      if (startDelay > 0 && (playTogether || i == 0)) {
        long delay = transition.startDelay;
        if (delay > 0) {
          transition.setStartDelay(delay + startDelay);
        } else {
          transition.setStartDelay(startDelay);
        }
      }
      transition.createAnimators(sceneRoot, startValuesMaps, endValuesMaps, startValues, endValues);
    }
  }

  @Override
  public final boolean hasAnimators() {
    // True as soon as any child has animators.
    for (int i = 0; i < transitions.size(); ++i) {
      AnimationHost transition = transitions.get(i);
      if (transition.hasAnimators()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean isSeekingSupported() {
    // Seeking is supported only if every child supports it; an empty set returns true.
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);

      if (!transition.isSeekingSupported()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void resume(View view) {
    super.resume(view);
    int numTransitions = transitions.size();
    for (int i = 0; i < numTransitions; ++i) {
      AnimationHost transition = transitions.get(i);
      transition.resume(view);
    }
  }

  @Override
  public final void prepareAnimatorsForSeeking() {
    // Recomputed from zero on each call. In parallel mode it is the longest child; in sequence it
    // is a running sum, with each child's seekOffset set to the sum before it. Example: durations
    // 100 and 150 in sequence give offsets 0 and 100 and a total of 250.
    totalDuration = 0;
    TransitionListenerAdapter listener = new TransitionListenerAdapter() {
      @Override
      public final void onTransitionCancel(AnimationHost removed) {
        // A cancelled child is dropped from the set. Once no remaining child has animators, the
        // set reports cancel and then end.
        TransitionSet set = TransitionSet.this;
        set.transitions.remove(removed);
        if (set.hasAnimators()) {
          return;
        }
        set.notifyListeners(set, AnimationHost.ListenerEvent.ON_CANCEL, false);
        set.ended = true;
        set.notifyListeners(set, AnimationHost.ListenerEvent.ON_END, false);
      }
    };
    for (int i = 0; i < transitions.size(); i++) {
      AnimationHost transition = transitions.get(i);
      transition.addListener(listener);
      transition.prepareAnimatorsForSeeking();
      long duration = transition.totalDuration;
      if (playTogether) {
        totalDuration = Math.max(totalDuration, duration);
      } else {
        transition.seekOffset = totalDuration;
        totalDuration = totalDuration + duration;
      }
    }
  }

  public static final class ChildCounterListener extends TransitionListenerAdapter {
    public TransitionSet transitionSet;

    @Override
    public final void onTransitionEnd(AnimationHost ended) {
      TransitionSet transition = transitionSet;
      // The last child to end clears started and ends the set.
      if (--transition.unfinishedChildCount == 0) {
        transition.started = false;
        transition.end();
      }
      // Detaches from the child so this run's counter is not decremented on later runs.
      ended.removeListener(this);
    }

    @Override
    public final void onTransitionStart(AnimationHost started) {
      TransitionSet transition = transitionSet;
      // Only the first child start of a run starts the set.
      if (!transition.started) {
        transition.start();
        transition.started = true;
      }
    }
  }
}
