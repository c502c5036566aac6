/*
 * Wraps an Integer argument in a new ProgressScrollState2; a null argument fails on unboxing.
 */
package unnamed;

public final class IntToProgressScrollStateFunction implements Invocable1 {
    @Override
    public final Object invoke(Object num) {
        int intValue = (Integer) num;
        return new ProgressScrollState2(intValue);
    }
}
