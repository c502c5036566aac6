/*
 * Time source contract with a rate, a peeked value and an adjust step; UnsetTimeSource answers
 * every call with fixed constants.
 */
package unnamed;

public interface TimeSource extends Timed {

  int rate();

  long peek();

  long adjust(long value);

  public static final class UnsetTimeSource extends Timed.Base implements TimeSource {

    public UnsetTimeSource() {
      // The base gets Long.MIN_VALUE + 1; rate returns Integer.MIN_VALUE + 1, peek returns -1, and
      // adjust returns 0 for any input.
      super(-9223372036854775807L);
    }

    @Override
    public final int rate() {
      return -2147483647;
    }

    @Override
    public final long peek() {
      return -1L;
    }

    @Override
    public final long adjust(long value) {
      return 0L;
    }
  }
}
