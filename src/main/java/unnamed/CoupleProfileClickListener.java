/*
 * Opens a profile dialog for the user of a chat room row when it is clicked, building a header
 * from nickname, age, location and job and an info record tagged with the source "couple_list".
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo;
import com.norlanor.dorvalia.data.entity.chat.UserInfo;

public final class CoupleProfileClickListener implements
        View.OnClickListener {

    public final ChatRoomInfo chatRoomInfo;
    public final ChatRoomViewHolder viewHolder;

    public CoupleProfileClickListener(ChatRoomInfo chatRoomInfo,
                                      ChatRoomViewHolder chatRoomViewHolder) {
        this.chatRoomInfo = chatRoomInfo;
        this.viewHolder = chatRoomViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatRoomInfo chatRoomInfo = this.chatRoomInfo;
        int profileCandy = chatRoomInfo.getUser().getProfileCandy();
        UserInfo user = chatRoomInfo.getUser();
        String nickname = user.getNickname();
        int age = user.getAge();
        String location = user.getLocation();
        String job = user.getJob();
        // The title drops the age when it is 0, so nickname "Sky" with age 27 gives "Sky, 27" and
        // with age 0 gives "Sky". The subtitle joins location and job with a middle dot only when
        // both are non-null; otherwise it is the location alone, which may be null.
        ProfileHeader header = new ProfileHeader(age != 0 ? nickname + ", " + age : nickname,
                location != null && job != null ? location + " \u00b7 " + job : location);
        UserInfo user1 = chatRoomInfo.getUser();
        ProfileInfo info = new ProfileInfo(user1.getIdx(), user1.getPhotoUrl(), user1.getProfileStatus(), "couple_list",
                user1.isProfileOpened(), profileCandy);
        // The dialog uses the view holder's context, and header and info must be set on the
        // builder before the dialog is built from it.
        ProfileDialog.Builder builder = new ProfileDialog.Builder(this.viewHolder.getContext());
        builder.header = header;
        builder.info = info;
        new ProfileDialog(builder).show();
    }
}
