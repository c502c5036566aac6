/*
 * Handles a dialog button press by dismissing the dialog and then starting StoreActivity from the
 * held context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.norlanor.dorvalia.feature.store.StoreActivity;

/** The candy-shortage dialog's buy button: closes the dialog and opens the store. */
public final class BuyCandyClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public BuyCandyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The explicit intent is built from the same context that starts it, and it carries no
        // flags or extras.
        context.startActivity(new Intent(context, StoreActivity.class));
    }
}
