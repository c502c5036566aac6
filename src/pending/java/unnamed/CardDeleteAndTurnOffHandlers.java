/*
 * One Function1 holds two unrelated handlers picked by mode, and owner and extra are cast to the
 * types that mode expects. Mode 0 handles a click on a deletable card by asking for confirmation
 * in a dialog. Every other mode finishes a turn-off request: it clears the request's in-flight
 * flag and reports a success response.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.presenter.live.view.LiveTurnOffView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CardDeleteAndTurnOffHandlers implements Function1 {
    public final int mode;
    public final Object owner;
    public final Object extra;

    public CardDeleteAndTurnOffHandlers(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Passing an owner or extra of the wrong type for the mode throws ClassCastException at the
     * first cast.
     */
    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                CardDeleteHost absDeletableCardHolder = (CardDeleteHost) owner;
                CardDeleteTarget targets = (CardDeleteTarget) extra;
                View view = (View) arg;
                // The dialog is built on the clicked view's context, while its texts come from the
                // holder's own context.
                Context context = view.getContext();
                Context hostContext = absDeletableCardHolder.hostContext;
                String title = hostContext.getString(com.DorvaLia.R.string.delete_the_card);
                String message = hostContext.getString(com.DorvaLia.R.string.if_you_delete_the_card_it_cannot_be_recovered);
                String okText = hostContext.getString(com.DorvaLia.R.string.delete);
                DeleteConfirmListener deleteListener = new DeleteConfirmListener(absDeletableCardHolder, targets);
                String cancelText = hostContext.getString(com.DorvaLia.R.string.cancel);
                DialogCancelListener cancelListener = new DialogCancelListener();
                // The helper is a process-wide singleton holding one current dialog; a dialog that
                // is still showing is hidden before its reference is overwritten, so the earlier
                // confirmation is not left on screen.
                DialogHelper dialogHelper = DialogHelper.SingletonHolder.instance;
                Dialog dialog = dialogHelper.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogHelper.dialog.hide();
                }
                // The new dialog is stored in the singleton before showDialog runs, so the next
                // call can find it and hide it.
                DialogHelper.showDialog(dialogHelper.dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                        .setPositiveButton(okText, deleteListener).setNegativeButton(cancelText, cancelListener).create());
                return Unit.INSTANCE;
            }
            // Every mode other than 0 lands here, not only 1.
            default: {
                LiveTurnOffView liveTurnOffView = (LiveTurnOffView) owner;
                DownloadListener listener = (DownloadListener) extra;
                int defaultValue = LiveTurnOffView.DEFAULT_VALUE;
                // The in-flight flag is cleared first; the listener is then told code 200 with an
                // empty BaseModel rather than response data.
                liveTurnOffView.isRequesting.set(false);
                listener.onResponse(200, new BaseModel());
                return Unit.INSTANCE;
            }
        }
    }
}
