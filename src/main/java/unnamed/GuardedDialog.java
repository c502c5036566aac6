/*
 * Dialog whose show, hide and dismiss each check isShowing first. Hiding or dismissing a closed
 * dialog does nothing, and showing an open one hides it before showing again. A nested Builder
 * prepares window layout parameters.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class GuardedDialog extends Dialog {

    public static class Builder {

        public final Context context;

        public final WindowManager.LayoutParams layoutParams;

        public Builder(Context context) {
            this.context = context;
            this.layoutParams = new WindowManager.LayoutParams();
            // FLAG_DIM_BEHIND with dimAmount 0.6 dims the window behind, and the dialog is
            // centred.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Both dimensions wrap the content, so the window takes the size of the dialog's view
            // rather than filling the screen.
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.dimAmount = 0.6f;
            this.layoutParams.gravity = Gravity.CENTER;
        }
    }

    @Override
    public final void dismiss() {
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
        // A visible dialog is hidden first, so super.show always starts from a hidden state.
        if (isShowing()) {
            super.hide();
        }
        super.show();
    }

    public GuardedDialog(Context context) {
        super(context);
    }
}
