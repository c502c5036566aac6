/*
 * One click listener whose type field selects the action, with data, extra and value read as
 * different types per case. Type 0 opens a ChoiceDialog showing the chat partner's profile, built
 * from ChatMetadata and the view holder's context. Any other type forwards the click to the
 * ChatHandler's listener. The casts run at click time, so constructor arguments that do not match
 * the chosen type throw ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatMetadata;

public final class ChatProfileClickListener implements View.OnClickListener {
    public final Object value;
    public final int type;
    public final Object data;
    public final Object extra;


    public ChatProfileClickListener(Object data, int type, Object extra, Object value) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
        case 0:
            ChatMetadata chatMetadata = (ChatMetadata) this.data;
            Integer num = (Integer) this.extra;
            ChatOtherViewHolder chatOtherViewHolder = (ChatOtherViewHolder) this.value;
            // Nothing happens when the metadata or the number is null or the profile is disabled.
            if (chatMetadata != null && num != null && chatMetadata.isProfileEnabled()) {
                int profileCandy = chatMetadata.getProfileCandy();
                String otherThumbnail = chatMetadata.getOtherThumbnail();
                String profileStatus = chatMetadata.getProfileStatus();
                // When the metadata has no status, a matched chat falls back to "free" and an
                // unmatched one to "chat_profile".
                if (profileStatus == null) {
                    profileStatus = chatMetadata.isMatched() ? "free" : "chat_profile";
                }
                // A null thumbnail becomes an empty string. The same status string is passed for
                // both status arguments.
                ProfileDialogModel profileDialogModel = new ProfileDialogModel(num.intValue(), otherThumbnail != null ? otherThumbnail : "", profileStatus, profileStatus, chatMetadata.isMatched(), profileCandy);
                ProfileDialogUserMeta profileDialogUserMeta = new ProfileDialogUserMeta(chatMetadata.getOtherNickname(), null);
                // The view holder is not null-checked, so a null value throws NullPointerException
                // here once the checks above pass.
                Context context = chatOtherViewHolder.context;
                ChoiceDialog.Builder builder = new ChoiceDialog.Builder(context);
                builder.userMeta = profileDialogUserMeta;
                builder.profileModel = profileDialogModel;
                new ChoiceDialog(builder).show();
            }
            return;
        default:
            ChatHandler chatHandler = (ChatHandler) this.data;
            com.mitetix.nstation.model.c campaign = (com.mitetix.nstation.model.c) this.extra;
            String str = (String) this.value;
            // Passes the campaign's field c and the value string straight to the handler's
            // listener.
            chatHandler.listener.onProfileClick(campaign.c, str);
            return;
        }
    }
}
