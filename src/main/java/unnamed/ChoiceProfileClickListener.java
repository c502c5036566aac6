/*
 * Handles a tap on a choice profile. When the user's card is already opened, the profile opener
 * runs at once. Otherwise the card repository is asked to open the card for the "choice" source,
 * and the request is observed on the Android main thread. Its result goes to a callback built
 * around the same opener, and its error goes to an event handler on the profile view.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;

public final class ChoiceProfileClickListener implements View.OnClickListener {
    public final Choice.User user;
    public final ChoiceMainProfileView profileView;

    public ChoiceProfileClickListener(Choice.User user, ChoiceMainProfileView choiceMainProfileView) {
        this.user = user;
        this.profileView = choiceMainProfileView;
    }

    @Override
    public final void onClick(View view) {
        Choice.User user = this.user;
        ChoiceMainProfileView profileView = this.profileView;
        ProfileOpener opener = new ProfileOpener(user, profileView);
        // Opened cards need no repository call, so the opener runs directly and the method returns
        // before any request is built.
        if (user.isOpened()) {
            opener.invoke();
            return;
        }
        // observeOn moves the success and error callbacks onto the main thread, where the profile
        // view can be touched.
        Single openRequest = profileView.getCardRepository().openCard(user.getIdx(), "choice").observeOn(AndroidSchedulers.mainThread());
        openRequest.getClass();
        DisposableTextUtils.addToNewComposite(SubscribersKt.subscribeBy(openRequest, new ProfileEventHandler(profileView, 1), new OpenedCallback(opener)));
    }
}
