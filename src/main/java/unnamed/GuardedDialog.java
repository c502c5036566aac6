package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class GuardedDialog extends Dialog {

    public static class Builder {

        public final Context context;

        public final WindowManager.LayoutParams layoutParams;

        public Builder(Context context) {
            this.context = context;
            this.layoutParams = new WindowManager.LayoutParams();
            // FLAG_DIM_BEHIND (2) with dimAmount 0.6 dims the window behind. Width and height -2
            // are WRAP_CONTENT, and gravity 17 centres the dialog.
            this.layoutParams.flags = 2;
            this.layoutParams.width = -2;
            this.layoutParams.height = -2;
            this.layoutParams.dimAmount = 0.6f;
            this.layoutParams.gravity = 17;
        }
    }

    @Override
    public final void dismiss() {
        // Dismissing or hiding a dialog that is not showing is a no-op.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public final void hide() {
        if (isShowing()) {
            super.hide();
        }
    }

    @Override
    public final void show() {
        // A dialog already showing is hidden first, so show always ends in a fresh show call.
        if (isShowing()) {
            super.hide();
        }
        super.show();
    }

    public GuardedDialog(Context context) {
        super(context);
    }
}
