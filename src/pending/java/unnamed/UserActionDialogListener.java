/*
 * Forwards a dialog click to the appbar's onUserAction callback with the user and index captured
 * at construction; nothing happens when no callback is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar;
import kotlin.jvm.functions.Function2;

public final class UserActionDialogListener implements DialogInterface.OnClickListener {
    public final SologramProfileSearchAppbar appbar;
    public final SologramEntity.User user;
    public final int index;

    public UserActionDialogListener(SologramProfileSearchAppbar appbar, SologramEntity.User user, int index) {
        this.appbar = appbar;
        this.user = user;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Read at click time, so a callback set after this listener was built still runs.
        Function2 onUserAction = appbar.onUserAction;
        if (onUserAction != null) {
            // The stored index is passed, not the clicked position i.
            Integer boxedIndex = index;
            onUserAction.invoke(user, boxedIndex);
        }
    }
}
