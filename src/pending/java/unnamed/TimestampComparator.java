/*
 * Orders TimedEntry objects by ascending timestamp. Long.compare avoids the overflow that
 * subtracting two longs could cause.
 */
package unnamed;

import java.util.Comparator;

public final class TimestampComparator
    implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        long l = ((TimedEntry)obj).timestamp;
        long l1 = ((TimedEntry)obj1).timestamp;
        return Long.compare(l, l1);
    }
}
