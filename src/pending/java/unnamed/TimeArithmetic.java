/*
 * Declares operations on long values: add, subtract, multiply, divide, max, abs and sign,
 * splitting a value into components, and two queries on the implementation.
 */
package unnamed;

public interface TimeArithmetic {
    long plus(long value, long other);

    long minus(long value, long other);

    long times(long value, long other);

    TimeComponents toComponents(long value);

    long max(long value, long other);

    long abs(long value);

    long sign(long value);

    boolean isNegative();

    long count();

    long divide(long value, long other);
}
