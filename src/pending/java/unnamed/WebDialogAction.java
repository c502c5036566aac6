package unnamed;

import android.webkit.JsResult;

import com.tnkfactory.ad.basic.CpsDetailWebDialog;

public final class WebDialogAction implements NullaryFunction {
    public final int mode;
    public final Object target;

    public WebDialogAction(Object target, int index) {
        mode = index;
        this.target = target;
    }

    /**
     * Mode picks both the cast of target and the action taken; a mismatched target throws
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return CpsDetailWebDialog.WebChromeClientClass.b((JsResult) target);
            case 1:
                ((HostState) target).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                return ((PagerState2) target).currentValue();
            // Any mode above 2 treats target as a function.
            default:
                ((NullaryFunction) target).invoke();
                return UnitValue.INSTANCE;
        }
    }
}
