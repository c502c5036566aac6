/*
 * Presents several child timelines as one. A global window or period index becomes a child index
 * plus a local index through the firstWindowIndices and firstPeriodIndices offset arrays, and uids
 * are combined as pairs of child uid and child-local uid. Window navigation asks the current child
 * first. Only when that child runs out does it move to the next or previous non-empty child, in
 * list order or in shuffleOrder, and it handles the wrap-around for repeat mode 2 itself. Every
 * method casts this to ConcatenatedTimeline, so it works only when the instance is one.
 */
package unnamed;

import android.util.Pair;

import com.google.common.base.Preconditions;

public abstract class AbstractConcatenatedTimeline extends Timeline {

    public final int childCount;
    /**
     * Also supplies childCount, so its length must match the number of child timelines.
     */
    public final ShuffleOrder shuffleOrder;

    /**
     * Initializes the timeline.
     *
     * @param shuffleOrder The {@link ShuffleOrder} to use when shuffling the child timelines.
     */
    public AbstractConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        int[] firstWindowIndices = timeline.firstWindowIndices;
        // With firstWindowIndices {0, 3, 5} and windowIndex 4, the lookup picks child 1, whose
        // first window is 3, so the child is asked about local window 1.
        int childIndex = ColorFormat.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndices[childIndex];
        // Repeat mode 2 (all) is handled here, so the child is asked with repeat mode 0 instead.
        int nextWindowIndexInChild =
                timeline.timelines[childIndex].getNextWindowIndex(
                        windowIndex - firstWindowIndexInChild, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        // The child had a next window, so its local index is shifted back into global numbering.
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        // The child is exhausted. Empty children are skipped because they have no window to land
        // on.
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && timeline.timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        // Enters the next child at its own first window, which itself depends on shuffle mode.
        if (nextChildIndex != -1) {
            return firstWindowIndices[nextChildIndex]
                    + timeline.timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // Past the last child, repeat mode 2 wraps to the first window of the whole timeline, and
        // any other mode ends with -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode,
                                            boolean shuffleModeEnabled) {
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        int[] firstWindowIndices = timeline.firstWindowIndices;
        int childIndex = ColorFormat.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndices[childIndex];
        // Repeat mode 2 (all) is handled here, so the child is asked with repeat mode 0 instead.
        int previousWindowIndexInChild =
                timeline.timelines[childIndex].getPreviousWindowIndex(
                        windowIndex - firstWindowIndexInChild, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        // Uses the same offset handling as getNextWindowIndex, mirrored toward earlier windows.
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1
                && timeline.timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        // Enters the earlier child at its last window.
        if (previousChildIndex != -1) {
            return firstWindowIndices[previousChildIndex]
                    + timeline.timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        // Before the first child, repeat mode 2 wraps to the last window overall.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        // With no children there is no window at all.
        if (childCount == 0) {
            return -1;
        }
        // Starts at the last child in play order and walks back past empty children; -1 means
        // every child is empty.
        int lastChildIndex =
                shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (lastChildIndex != -1
                && ((ConcatenatedTimeline) this).timelines[lastChildIndex].isEmpty()) {
            lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffleModeEnabled);
        }
        if (lastChildIndex == -1) {
            return -1;
        }
        // The global index is the child's offset plus the child's own last local window.
        return ((ConcatenatedTimeline) this).firstWindowIndices[lastChildIndex]
                + ((ConcatenatedTimeline) this).timelines[lastChildIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        // Mirrors getLastWindowIndex, starting at the first child in play order and walking
        // forward.
        int firstChildIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : AbstractConcatenatedTimeline.START_INDEX;
        while (firstChildIndex != -1
                && ((ConcatenatedTimeline) this).timelines[firstChildIndex].isEmpty()) {
            firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
        }
        if (firstChildIndex == -1) {
            return -1;
        }
        return ((ConcatenatedTimeline) this).firstWindowIndices[firstChildIndex]
                + ((ConcatenatedTimeline) this).timelines[firstChildIndex].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final Window2 getWindow(
            int windowIndex, Window2 window, long defaultPositionProjectUs) {
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        int[] firstWindowIndices = timeline.firstWindowIndices;
        int childIndex = ColorFormat.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndices[childIndex];
        // The child's period indices are shifted by this offset so the returned window points into
        // global period numbering.
        int firstPeriodIndexInChild = timeline.firstPeriodIndices[childIndex];
        timeline.timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectUs);
        Object newUid = timeline.uids[childIndex];
        // The reference comparison keeps the child uid alone for a single-window child. Otherwise
        // it pairs the child uid with the child's window uid, so windows stay distinct across
        // children.
        if (Window2.SINGLE_WINDOW_UID != window.uid) {
            newUid = Pair.create(newUid, window.uid);
        }
        window.uid = newUid;
        // For example, a window covering local periods 0 to 1 in a child that starts at global
        // period 4 ends up covering 4 to 5.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }
    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        int[] firstPeriodIndices = timeline.firstPeriodIndices;
        // Uses the same floor lookup as getWindow, but over the period offsets.
        int childIndex = ColorFormat.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
        timeline.timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        // The child reports a local window index, so it is moved into global numbering.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            // With setIds the child must have filled period.uid, or checkNotNull throws. The
            // result pairs the child uid with that uid, which is the shape getIndexOfPeriod
            // decodes.
            period.uid = Pair.create(timeline.uids[childIndex], Preconditions.checkNotNull(period.uid));
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only pair uids, as built by getUidOfPeriod and getPeriod, can belong to this timeline.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> concatenatedUid = (Pair<?, ?>) uid;
        Object timelineUid = concatenatedUid.first;
        Object periodUid = concatenatedUid.second;
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        // An unknown child uid means the period is not in this timeline.
        Integer index = timeline.childIndexByUid.get(timelineUid);
        if ((index == null ? -1 : index) == -1) {
            return -1;
        }
        int periodIndexInChild = timeline.timelines[index == null ? -1 : index].getIndexOfPeriod(periodUid);
        // A -1 from the child is passed through; otherwise the child's period offset is added.
        return periodIndexInChild == -1
                ? -1
                : (timeline.firstPeriodIndices[index == null ? -1 : index] + periodIndexInChild);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        int[] firstPeriodIndices = timeline.firstPeriodIndices;
        int childIndex = ColorFormat.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
        // Builds the same child-uid and period-uid pair that getIndexOfPeriod and getPeriodByUid
        // take apart.
        return Pair.create(timeline.uids[childIndex],
                timeline.timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild));
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        // Expects a pair produced by this class whose child uid is registered in childIndexByUid.
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) periodUid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUidInChild = childUidAndPeriodUid.second;
        ConcatenatedTimeline timeline = (ConcatenatedTimeline) this;
        Integer index = timeline.childIndexByUid.get(childUid);
        int childIndex = index == null ? -1 : index;
        int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
        timeline.timelines[childIndex].getPeriodByUid(periodUidInChild, period);
        period.windowIndex += firstWindowIndexInChild;
        // The combined uid replaces the child-local one the child wrote, so callers get back the
        // uid they passed in.
        period.uid = periodUid;
        return period;
    }

    /**
     * Returns the child index after {@code childIndex}, following the shuffle order when shuffle
     * mode is enabled.
     *
     * @param childIndex The current child index.
     * @param shuffleModeEnabled Whether shuffle mode is enabled.
     * @return The next child index, or -1 if there is none.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // Without shuffle, the order is the list order. With three children, 0 gives 1, 1 gives 2
        // and 2 gives -1.
        return shuffleModeEnabled
                ? shuffleOrder.getNextIndex(childIndex)
                : childIndex < childCount - 1 ? childIndex + 1 : -1;
    }

    /**
     * Returns the child index before {@code childIndex}. It does the opposite to
     * {@link #getNextChildIndex(int, boolean)}.
     *
     * @param childIndex The current child index.
     * @param shuffleModeEnabled Whether shuffle mode is enabled.
     * @return The previous child index, or -1 if there is none.
     */
    private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // Without shuffle, child 0 has no predecessor and gives -1.
        return shuffleModeEnabled
                ? shuffleOrder.getPreviousIndex(childIndex)
                : childIndex > START_INDEX ? childIndex - 1 : -1;
    }

    /**
     * Index of the first child in list order, used when shuffle mode is off.
     */
    public static final int START_INDEX = 0;
}
