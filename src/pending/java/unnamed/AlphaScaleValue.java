package unnamed;

/**
 * Adapts an opacity callback from 0-100 to 0-255 alpha.
 */
public final class AlphaScaleValue extends ValueBuilder {

    public final ValueBuilder valueCallback;

    public AlphaScaleValue(ValueBuilder valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public final Object getValue(FrameInfo frameInfo) {
        // A null value means no override and is passed on; 40 becomes 102.
        Float alphaValue = (Float) (Object) valueCallback.getValue(frameInfo);
        if (alphaValue == null) {
            return null;
        }

        // opacityAnimationValue is a value between 0-100 that represents opacity
        // This needs to be a value between 0-255
        return alphaValue * 2.55f;
    }
}
