/*
 * Supplies a value on demand, chosen by the type code. Code 0 builds a ProfilePhotoAdapter for a
 * ProfileSearchPhotoBookActivity receiver. Any other code runs the receiver as a Function0 and
 * returns Unit.
 */
package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoBookProvider implements Function0 {
    public final int type;
    public final Object receiver;

    public PhotoBookProvider(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ProfileSearchPhotoBookActivity activity = (ProfileSearchPhotoBookActivity) this.receiver;
                new ProfilePhotoAdapter(new PhotoBookCallback(activity, 0));
                return new ProfilePhotoAdapter(new PhotoBookItemHandler(activity));
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
