/*
 * Rect geometry for moving focus from a source rect in one of the View FOCUS directions.
 * isCandidate filters rects that lie in the direction. isInBeam tests overlap across the
 * direction. getGapDistance and getCenterDistance measure along and across it. isBetterCandidate
 * combines the beam test with the gap to decide whether the first of two candidates beats the
 * second. For any other direction, each method reports through ChannelErrors and then falls back
 * to false or 0. ReadingOrderComparator separately orders items by their bounds.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;

/**
 * Geometry helpers for choosing the next focus target in a given direction.
 */
public final class FocusDirectionHelper {

    /**
     * Argument order matters. Swapping the candidates can change the answer, and a pair where both
     * or neither lie in the beam always gives false.
     */
    public static boolean isBetterCandidate(
            int direction, Rect source, Rect candidate1, Rect candidate2) {

        // Only candidate1 may lie in the source's beam for it to win here.
        boolean candidate1InBeam = isInBeam(direction, source, candidate1);
        if (isInBeam(direction, source, candidate2) || !candidate1InBeam) {
            return false;
        }

        // candidate1 wins if candidate2 is not entirely past the source in that direction.
        switch (direction) {
            case FOCUS_LEFT:
                // Example for LEFT: with source.left 100, an out-of-beam candidate2 whose right
                // edge is 120 loses to candidate1 at once.
                if (source.left < candidate2.right) {
                    return true;
                }
                break;
            case FOCUS_RIGHT:
                if (source.right > candidate2.left) {
                    return true;
                }
                break;
            case FOCUS_UP:
                if (source.top < candidate2.bottom) {
                    return true;
                }
                break;
            case FOCUS_DOWN:
                if (source.bottom > candidate2.top) {
                    return true;
                }
                break;
            default:
                ChannelErrors.report("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }

        // Horizontal moves always favour the candidate in the beam; vertical moves compare
        // the gap to candidate1 with the distance to candidate2's far edge.
        if (direction != FOCUS_LEFT && direction != FOCUS_RIGHT) {
            // Example for DOWN: source.bottom 100, candidate1.top 130 (gap 30), candidate2
            // spanning 105 to 120 (far edge 20). Since 30 >= 20, the result is false; with
            // candidate1.top 110 (gap 10), the result is true.
            int gapDistance = getGapDistance(direction, source, candidate1);
            int farEdgeDistance;
            switch (direction) {
                case FOCUS_LEFT:
                    farEdgeDistance = source.left - candidate2.left;
                    break;
                case FOCUS_RIGHT:
                    farEdgeDistance = candidate2.right - source.right;
                    break;
                case FOCUS_UP:
                    farEdgeDistance = source.top - candidate2.top;
                    break;
                case FOCUS_DOWN:
                    farEdgeDistance = candidate2.bottom - source.bottom;
                    break;
                default:
                    ChannelErrors.report("direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return false;
            }
            // Math.max(1, ...) keeps the threshold at least 1, so a touching candidate1 (gap 0)
            // still wins when candidate2's far edge is level with or behind the source edge.
            if (gapDistance >= Math.max(1, farEdgeDistance)) {
                return false;
            }
        }

        return true;
    }

    /** Whether dest overlaps source on the axis perpendicular to the direction. */
    public static boolean isInBeam(int direction, Rect source, Rect dest) {
        switch (direction) {
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                // Edges are inclusive: for LEFT or RIGHT, a source spanning 0..50 vertically and a
                // dest spanning 50..80 still count as overlapping.
                return (dest.bottom >= source.top) && (dest.top <= source.bottom);
            case FOCUS_UP:
            case FOCUS_DOWN:
                return (dest.right >= source.left) && (dest.left <= source.right);
        }
        ChannelErrors.report("direction must be one of "
                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        return false;
    }

    /*** Is destRect a candidate for the next focus given the direction? */
    public static boolean isCandidate(int direction, Rect srcRect, Rect destRect) {
        switch (direction) {
            case FOCUS_LEFT:
                // The dest must start before the source's leading edge and must not extend past
                // its trailing edge. Example for LEFT with a source spanning 100..200: a dest at
                // 50..150 qualifies, while one at 50..250 does not.
                return (srcRect.right > destRect.right || srcRect.left >= destRect.right)
                        && srcRect.left > destRect.left;
            case FOCUS_RIGHT:
                return (srcRect.left < destRect.left || srcRect.right <= destRect.left)
                        && srcRect.right < destRect.right;
            case FOCUS_UP:
                return (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom)
                        && srcRect.top > destRect.top;
            case FOCUS_DOWN:
                return (srcRect.top < destRect.top || srcRect.bottom <= destRect.top)
                        && srcRect.bottom < destRect.bottom;
        }
        ChannelErrors.report("direction must be one of "
                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        return false;
    }

    /** Distance between the facing edges of source and dest along the direction, never negative. */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        final int sourceEdge, destEdge;
        switch (direction) {
            case FOCUS_LEFT:
                sourceEdge = source.left;
                destEdge = dest.right;
                break;
            case FOCUS_RIGHT:
                sourceEdge = dest.left;
                destEdge = source.right;
                break;
            case FOCUS_UP:
                sourceEdge = source.top;
                destEdge = dest.bottom;
                break;
            case FOCUS_DOWN:
                sourceEdge = dest.top;
                destEdge = source.bottom;
                break;
            default:
                ChannelErrors.report("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
        // Clamping at 0 reports overlapping rects as having no gap. Example for DOWN:
        // source.bottom 100 with dest.top 130 gives 30, and with dest.top 90 gives 0.
        return Math.max(0, sourceEdge - destEdge);
    }

    /** Distance between the centers of the two rects across the direction of movement. */
    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        switch (direction) {
            case FOCUS_DOWN:
            case FOCUS_UP:
                // Centres use integer halving, so odd sizes round down: left 10 with width 5 gives
                // a centre of 12.
                int sourceLeft = source.left + source.width() / 2;
                int destLeft = dest.left + dest.width() / 2;
                return Math.abs(sourceLeft - destLeft);
            case FOCUS_LEFT:
            case FOCUS_RIGHT:
                int sourceTop = source.top + source.height() / 2;
                int destTop = dest.top + dest.height() / 2;
                return Math.abs(sourceTop - destTop);
            default:
                ChannelErrors.report("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }

    public interface ItemRectSource<T> {}

    /**
     * Comparator which compares the position of two items in reading order, i.e. first by
     * rows and then by columns within each row.
     */
    public static final class ReadingOrderComparator<T> implements Comparator<T> {
        /**
         * These scratch rects are refilled on every compare, so one comparator instance must not
         * serve concurrent sorts.
         */
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();
        public final boolean rightToLeft;
        public final ItemRectSource<T> rectSource;

        public ReadingOrderComparator(boolean rightToLeft, ItemRectSource<T> rectSource) {
            this.rightToLeft = rightToLeft;
            this.rectSource = rectSource;
        }

        @Override
        public final int compare(T first, T second) {
            Rect firstRect = this.firstRect;
            // rectSource is only null-checked. Each item is cast to RectMeasurable to fill its
            // bounds, so any other item type fails with ClassCastException.
            rectSource.getClass();
            ((RectMeasurable) first).getBounds(firstRect);

            Rect secondRect = this.secondRect;
            rectSource.getClass();
            ((RectMeasurable) second).getBounds(secondRect);

            // Keys are compared in the order top, left, bottom, right, and the left and right
            // results flip under rightToLeft. Example: equal tops with lefts 0 and 100 give -1
            // left-to-right and 1 right-to-left.
            if (firstRect.top < secondRect.top) {
                return -1;
            } else if (firstRect.top > secondRect.top) {
                return 1;
            } else if (firstRect.left < secondRect.left) {
                return rightToLeft ? 1 : -1;
            } else if (firstRect.left > secondRect.left) {
                return rightToLeft ? -1 : 1;
            } else if (firstRect.bottom < secondRect.bottom) {
                return -1;
            } else if (firstRect.bottom > secondRect.bottom) {
                return 1;
            } else if (firstRect.right < secondRect.right) {
                return rightToLeft ? 1 : -1;
            } else if (firstRect.right > secondRect.right) {
                return rightToLeft ? -1 : 1;
            }

            // Only identical bounds reach here and compare as equal.
            return 0;
        }
    }
}
