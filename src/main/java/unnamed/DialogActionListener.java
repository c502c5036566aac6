/*
 * Dialog button listener that, whichever button was pressed, calls callJs on the
 * CardMarkersFragment with the stored message and an empty argument array.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final String message;
    public final CardMarkersFragment presenter;

    public DialogActionListener(CardMarkersFragment cardMarkersFragment, String message) {
        this.presenter = cardMarkersFragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.presenter.callJs(this.message, new Object[0]);
    }
}
