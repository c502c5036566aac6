/*
 * Click handler whose target depends on actionType: for 0 it is a dialog that gets dismissed, and
 * for any other value it is a Context used to open the item history web page.
 */
package unnamed;

import android.content.Context;
import android.view.View;


public final class ItemHistoryClickAction implements View.OnClickListener {

    public final Object target;
    public final int actionType;

    public ItemHistoryClickAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (actionType) {
            case 0:
                ((DuplicateAccountWarningDialog) target).dismiss();
                break;

            default:
                Context context = (Context) target;
                WebLauncher.INSTANCE.openUrl(context, 12, "mobile/item_real_history");
        }
    }
}
