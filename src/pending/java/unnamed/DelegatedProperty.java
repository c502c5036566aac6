package unnamed;

/**
 * Ignores the object argument and reads and writes the holder's value.
 */
public final class DelegatedProperty extends BaseBarcodeWriter {

    public final MassHolder holder;

    public DelegatedProperty(MassHolder holder) {
        super(0);
        this.holder = holder;
    }

    /**
     * Returns the value stored in the holder.
     */

    @Override
    public float getFloatValue(AnimatedObject object) {
        return this.holder.value;
    }

    /**
     * Stores the value in the holder.
     */
    @Override
    public void setWidth(AnimatedObject object, float value) {
        this.holder.value = value;
    }

}
