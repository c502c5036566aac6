/*
 * One-argument callback that asks the host to replace the media link captured at construction with
 * the link passed in, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaLinkReplaceCallback implements Function1 {

    public final BaseBarcodeWriter host;
    public final MediaLink item;

    public MediaLinkReplaceCallback(BaseBarcodeWriter host, MediaLink item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a MediaLink, or the cast fails before any replacement happens.
        MediaLink updated = (MediaLink) p0;
        BaseBarcodeWriter caller = this.host;
        caller.replaceItem(this.item, updated);
        return Unit.INSTANCE;
    }
}
