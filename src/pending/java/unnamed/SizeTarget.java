/*
 * Base target that reports its width and height to size callbacks; the constructor sets both to
 * Integer.MIN_VALUE.
 */
package unnamed;

@Deprecated
public abstract class SizeTarget<Z> extends BaseTarget<Z> {
    public final int height;
    public final int width;

    public SizeTarget() {
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        int width = this.width;
        int height = this.height;
        // Only dimensions that Dimensions.isValid accepts reach the callback; otherwise the call
        // fails with a message naming both values, such as -2147483648 for each.
        if (Dimensions.isValid(width, height)) {
            ((SizedRequest) cb).onSizeReady(width, height);
            return;
        }
        ChannelErrors.fail(Messages.join("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ", width, " and height: ", height, ", either provide dimensions in the constructor or call override()"));
    }

    /**
     * getSize never stores the callback, so there is nothing here to remove.
     */
    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }
}
