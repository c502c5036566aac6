package unnamed;

import kotlin.Unit;

/**
 * A web command's result for its JavascriptCallbackInvoker; the merged second role (a profile's
 * letter-write result) waits in ProfileResultHandlerParts.
 */
public final class ProfileResultHandler implements CommandCallback {
    public final Object target;

    public ProfileResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object onResult(Object value) {
        return (Unit) ((JavascriptCallbackInvoker) this.target).invoke((JavascriptResult) value);
    }
}
