package unnamed;

public abstract class LongRangeIterator implements SteppingCursor {
    public final long start;
    public final long endInclusive;
    public long next;

    // Advances to the following value and reports whether it is still in range.
    @Override
    public final boolean next() {
        return !((this.next += 1L) > this.endInclusive);
    }

    public LongRangeIterator(long start, long endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
        // Starting one below start makes the first next() land on start. Example: start 3 and end
        // 5 give true for 3, 4 and 5, then false at 6; if start exceeds end, the first call
        // returns false.
        this.next = start - 1L;
    }
}
