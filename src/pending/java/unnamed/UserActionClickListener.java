package unnamed;

import android.content.DialogInterface;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar;
import kotlin.jvm.functions.Function3;

/**
 * Relays a dialog click to the app bar's onUserAction callback, passing the clicked index, the
 * user and the list position captured at creation. When the callback is null, the click is
 * ignored.
 */
public final class UserActionClickListener implements DialogInterface.OnClickListener {
    public final SologramProfileSearchAppbar appbar;
    public final SologramEntity.User user;
    public final int position;

    public UserActionClickListener(SologramProfileSearchAppbar appbar, SologramEntity.User user, int position) {
        this.appbar = appbar;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function3 function3 = appbar.onUserAction;
        if (function3 != null) {
            function3.invoke(Integer.valueOf(i), user, Integer.valueOf(position));
        }
    }
}
