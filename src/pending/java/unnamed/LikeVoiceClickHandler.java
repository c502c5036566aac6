/*
 * Click handler for a reaction row that, when the row holds a LikeVoice, either opens that
 * sender's profile or first reveals the profile button, depending on the button's state.
 */
package unnamed;

import android.view.View;

import com.norlanor.components.CommonProfileButtonView;
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice;
import com.norlanor.dorvalia.data.entity.voicemessage.VoiceStorageData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeVoiceClickHandler implements Function1 {
    public final ReactionViewHolder item;
    public final ClickContext controller;

    public LikeVoiceClickHandler(ReactionViewHolder reactionViewHolder, ClickContext clickContext) {
        this.item = reactionViewHolder;
        this.controller = clickContext;
    }

    @Override
    public final Object invoke(Object obj) {
        LikeVoice likeVoice;
        ((View) obj).getClass();
        ClickContext clickContext = this.controller;
        VoiceStorageAdapter storageAdapter = clickContext.storageAdapter;
        ReactionViewHolder vh = this.item;
        VoiceStorageData storageItem = storageAdapter.getStorageItem(vh.getItemPosition());
        ProfileController profileController = clickContext.profileController;
        CommonProfileButtonView profileButton = vh.profileButton;
        profileController.getClass();
        // Items of any other type leave likeVoice null and the click does nothing.
        if (storageItem instanceof LikeVoice) {
            likeVoice = (LikeVoice) storageItem;
        } else {
            likeVoice = null;
        }
        if (likeVoice != null) {
            // Already opened: open the profile with no follow-up; temporarily opened: open it and
            // pass a ViewHolderAction for the row.
            if (profileButton.opened) {
                profileController.openProfile(likeVoice.getMiniProfileData().getIdx(), null);
            } else if (profileButton.getTempIsOpened()) {
                profileController.openProfile(likeVoice.getMiniProfileData().getIdx(), new ViewHolderAction(vh, 1));
            } else {
                ((Debouncer) Debouncer.saver.getValue()).scheduleAction(new ViewHolderTask(vh, 1));
                profileButton.setIsOpened(true);
                profileButton.showCandyAmount(profileController.candyAmount);
            }
        }
        return Unit.INSTANCE;
    }
}
