/*
 * Shared click listener that picks its behavior from an action code fixed at construction and
 * casts the host dialog to the matching type. Code 0 dismisses a MiniProfileDialog. Code 1
 * forwards the click to TnkFilterDialog. Code 2 validates a URL input dialog and asks for
 * confirmation. Any other code handles a CandyLackDialog. A code that doesn't match the dialog's
 * real type throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.DorvaLia.R;
import com.tnkfactory.ad.basic.TnkFilterDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int action;
    public final Dialog host;

    public DialogClickListener4(Dialog dialog, int i) {
        this.action = i;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.host;
        switch (i) {
            case 0:
                MiniProfileDialog.dismissSafely((MiniProfileDialog) dialog);
                break;
            case 1:
                TnkFilterDialog.a((TnkFilterDialog) dialog, view);
                break;
            case 2:
                UrlInputDialog urlInputDialog = (UrlInputDialog) dialog;
                UrlPresenter urlPresenter = urlInputDialog.presenter;
                // An unusable URL doesn't get a confirmation dialog. Instead it gets a toast, a
                // shake animation on the host field and refocus.
                if (!urlPresenter.isAvailable(urlPresenter.state.currentUrl())) {
                    String str = urlInputDialog.getContext().getString(R.string.url_selector_available_url_guide_tag);
                    str.getClass();
                    urlInputDialog.showToast(str);
                    View hostEditText = urlInputDialog.hostEditText;
                    // A null field means it was never initialized, so this throws instead of
                    // animating nothing.
                    if (hostEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hostEditText");
                        throw null;
                    }
                    hostEditText.startAnimation(urlInputDialog.shakeAnimation);
                    urlInputDialog.focusHostInput();
                    break;
                } else {
                    // The confirmation dialog's confirm button, cancel button and cancel listener
                    // are each built around the same CachedUrlHandler.
                    CachedUrlHandler cachedUrlHandler = new CachedUrlHandler(urlInputDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(urlInputDialog.getContext());
                    builder.setTitle(R.string.url_selector_are_you_sure).setPositiveButton(R.string.confirm, new DialogClickListener9(cachedUrlHandler, 1)).setNegativeButton(R.string.Cancel, new DialogClickListener(cachedUrlHandler, 1)).setOnCancelListener(new DismissCancelListener(cachedUrlHandler)).show();
                    break;
                }
            default:
                CandyLackDialog candyLackDialog = (CandyLackDialog) dialog;
                CandyLackDialog.DialogType dialogType = candyLackDialog.dialogType;
                // CANDY_LACK exits through the view model with GO_TO_STORE as the reason, then
                // closes. CANDY_REFUND only closes. Any other type is reported as unreachable.
                switch (dialogType) {
                    case CANDY_LACK:
                        VoiceChatViewModel2 voiceChatViewModel2 = candyLackDialog.viewModel;
                        voiceChatViewModel2.getClass();
                        voiceChatViewModel2.handleExit(ExitReason.GO_TO_STORE, true);
                        candyLackDialog.closeDialog();
                        break;
                    case CANDY_REFUND:
                        candyLackDialog.closeDialog();
                        break;
                    default:
                        Assertions.unreachable();
                        break;
                }
                break;
        }
    }
}
