package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Any type expects a MiniProfileDialog2 (types 0 and 1, Compose library lambdas, and type 2, the older search
 * splash's popular tags, are kept in StateCallbackParts).
 */
public final class StateCallback implements Function1 {
    public final int type;
    public final Object target;

    public StateCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int type = this.type;
        Object target = this.target;
        Object dispatch;
        switch (type) {
            default:
                MiniProfileDialog2 dialog = (MiniProfileDialog2) target;
                dispatch = p0;
                Toaster viewModel = dialog.getEventLogger();
                String message = dialog.getContext().getString(com.DorvaLia.R.string.InApp_error);
                viewModel.show(message);
                // Dismisses only while showing, so an error that arrives after the dialog closed
                // does not dismiss it again.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
