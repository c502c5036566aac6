package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.developer.ExitActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Any kind but 0 expects an UrlInputDialog (a mismatch throws ClassCastException); kind 0 waits in
 * DelayedActionParts.
 */
public final class DelayedAction
        implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object source, int kind) {
        this.kind = kind;
        target = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 (a media3 audio sink's timer) was merged into this action; nothing
                // creates it, so it waits in DelayedActionParts.
                break;
            default:
                UrlInputDialog urlInputDialog =
                        (UrlInputDialog) target;
                View view = urlInputDialog.progressCard;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }

                // The progress view is hidden (8 is View.GONE) before ExitActivity is started.
                view.setVisibility(8);
                Dialog dialog = urlInputDialog.presenter.dialog;

                int stability = ExitActivity.stability;

                Context context = dialog.getContext();
                // Throws a NullPointerException if the dialog has no context.
                context.getClass();
                Intent intent = new Intent(context, ExitActivity.class);
                intent.addFlags(1889566720);
                context.startActivity(intent);
        }
    }
}
