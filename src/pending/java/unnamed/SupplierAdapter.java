/*
 * A Function0 whose selector decides what it does with the owner activity, which must match that
 * selector's cast. With selector 0, ChatActivity leaves the chat with friendIdx, wires
 * ChatLeaveHandler and ChatErrorHandler, and returns Unit. Any other selector returns a new
 * PhotoBookListener bound to ProfileSearchPhotoBookActivity.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SupplierAdapter implements Function0 {
    public final BaseComponentActivity owner;
    public final int selector;

    public SupplierAdapter(BaseComponentActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.owner;
                Disposable disposable = activity.chatRepository.leave(activity.friendIdx)
                        .subscribe(new ChatLeaveHandler(activity), new ChatErrorHandler(activity, 0));
                // Keeping the leave subscription in the activity's disposables lets it be disposed
                // together with the activity's other subscriptions.
                activity.disposables.add(disposable);
                return Unit.INSTANCE;
            }
            default: {
                ProfileSearchPhotoBookActivity activity = (ProfileSearchPhotoBookActivity) this.owner;
                return new ProfileSearchPhotoBookActivity.PhotoBookListener(activity);
            }
        }
    }
}
