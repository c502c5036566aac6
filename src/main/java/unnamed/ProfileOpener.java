/*
 * Opens the profile screen for a choice card's user when invoked, starting it from the card view's
 * context.
 */
package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the choice card's user in the profile screen (ChoiceProfileClickListener). */
public final class ProfileOpener implements Function0<Unit> {
    private final Choice.User user;
    private final ChoiceMainProfileView profileView;

    public ProfileOpener(Choice.User user, ChoiceMainProfileView profileView) {
        this.user = user;
        this.profileView = profileView;
    }

    @Override
    public Unit invoke() {
        Context context = profileView.getContext();
        // Refer-from is "choice" and every flag is off, the same as ProfileArgs's defaults; Java
        // cannot use Kotlin's default arguments, so each value is passed.
        context.startActivity(ProfileActivityContract.INSTANCE.createIntent(context, new ProfileArgs("choice", user.getIdx(), null, false, false, false)));
        return Unit.INSTANCE;
    }
}
