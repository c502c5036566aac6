/*
 * Computes a value from a range and progress inputs: update writes its seven inputs into one
 * reused ValueParams and returns whatever resolve makes of them. Subclasses override resolve; the
 * base version returns the constant defaultValue, or null when built without one.
 */
package unnamed;

public class ValueBuilder<T> {
    /**
     * A single ValueParams is overwritten by every update, so resolve must not keep a reference to
     * it past the call.
     */
    public final ValueParams<T> params;
    public final ConstantValue defaultValue;

    public ValueBuilder() {
        this.params = new ValueParams<>();
        this.defaultValue = null;
    }

    public ValueBuilder(ConstantValue defaultValue) {
        this.params = new ValueParams<>();
        this.defaultValue = defaultValue;
    }

    public T resolve(ValueParams<T> info) {
        // The stored ConstantValue is returned through an unchecked cast to T, so a type mismatch
        // only shows up at the caller.
        return (T) this.defaultValue;
    }

    public final T update(float start, float end, T startValue, T endValue, float progress, float interpolatedProgress, float totalProgress) {
        ValueParams<T> unitInfo = this.params;
        unitInfo.start = start;
        unitInfo.end = end;
        unitInfo.startValue = startValue;
        unitInfo.endValue = endValue;
        unitInfo.progress = progress;
        unitInfo.interpolatedProgress = interpolatedProgress;
        unitInfo.totalProgress = totalProgress;

        return this.resolve(unitInfo);
    }
}
