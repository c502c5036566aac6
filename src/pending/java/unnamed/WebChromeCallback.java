/*
 * Holds two deferred actions as a Function0, chosen by kind. Kind 0 calls a static helper on a
 * JsResult and returns its result. Any other kind sends a cancel WebActionResult to a
 * WebActionHandler and returns Unit.
 */
package unnamed;

import android.webkit.JsResult;

import com.tnkfactory.ad.basic.CpsDetailWebDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebChromeCallback implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * kind fixes the type that target must have; a mismatch fails with ClassCastException when
     * invoke runs.
     */
    public WebChromeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CpsDetailWebDialog.WebChromeClientClass.c((JsResult) this.target);
            default:
                ((WebActionHandler) this.target).invoke(new WebActionResult(true, new ActionName("cancel"), false, 8));
                return Unit.INSTANCE;
        }
    }
}
