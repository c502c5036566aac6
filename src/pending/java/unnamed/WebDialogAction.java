/*
 * Zero-argument function whose mode picks what it does with the stored target. Mode 0 returns a
 * static call's result for a JsResult, mode 1 sets a host state to false, and mode 2 returns a
 * pager's current value. Any other mode invokes the target as a Function0.
 */
package unnamed;

import android.webkit.JsResult;

import com.tnkfactory.ad.basic.CpsDetailWebDialog;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WebDialogAction implements Function0 {
    public final int mode;
    public final Object target;

    public WebDialogAction(Object target, int index) {
        mode = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return CpsDetailWebDialog.WebChromeClientClass.b((JsResult) target);
            case 1:
                ((HostState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return ((PagerState2) target).currentValue();
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
