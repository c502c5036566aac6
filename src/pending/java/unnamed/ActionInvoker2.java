/*
 * A Function0 whose result depends on kind. Kind 0 delegates to AdDetailActionItem.b, kind 1
 * builds a ContactListAdapter with an empty list for a BlockFriendsContactActivity, and any other
 * kind launches an image pick through the SologramMainActivity's ImageCropper and returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.tnkfactory.ad.basic.AdDetailActionItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker2 implements Function0 {

    public final int kind;
    public final Object target;

    public ActionInvoker2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdDetailActionItem.b((AdDetailActionItem) this.target);
            case 1:
                int i = BlockFriendsContactActivity.DEFAULT_VALUE;
                return new ContactListAdapter((BlockFriendsContactActivity) this.target, new ArrayList());
            default:
                SologramMainActivity sologramMainActivity = (SologramMainActivity) this.target;
                ImageCropper imageCropper = sologramMainActivity.resultHandler;
                PickResultCallback callback = new PickResultCallback(sologramMainActivity, 2);
                // The busy flag is set before the intent is built, so a second invoke while a pick
                // is pending does nothing. If createIntent gives null, the flag is cleared so a
                // later invoke can try again.
                AtomicBoolean busy = imageCropper.busy;
                if (!busy.get()) {
                    busy.set(true);
                    // The callback is stored before the activity launches, so the result handler
                    // can find it when the pick returns.
                    imageCropper.resultCallback = callback;
                    Intent intent = imageCropper.uriHelper.createIntent();
                    if (intent == null) {
                        busy.set(false);
                    } else {
                        // The pick result comes back to the activity under request code 9991.
                        imageCropper.activity.startActivityForResult(intent, 9991);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
