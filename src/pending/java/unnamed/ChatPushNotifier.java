/*
 * Turns a loaded UserProfile into the pieces of a local chat notification. It builds a deep-link
 * URI for the chat partner and puts it in an Intent for SplashActivity. That Intent becomes a
 * PendingIntent, using the application context taken from the ChatLocalPushSender. The partner's
 * thumbnail is then fetched, and ChatLocalPushSender.ThumbnailCallback receives the nickname,
 * message and PendingIntent to carry on from there.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.norlanor.dorvalia.data.entity.card.UserProfile;
import com.norlanor.presenter.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatPushNotifier implements Function1 {
    public final ChatLocalPushSender chatAction;
    public final int userIdx;
    public final String chatMessage;

    public ChatPushNotifier(ChatLocalPushSender chatLocalPushSender, int i, String str) {
        this.chatAction = chatLocalPushSender;
        this.userIdx = i;
        this.chatMessage = str;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        String nickname = userProfile.getNickname();
        ChatLocalPushSender chatAction = this.chatAction;
        InjectedApplication application = chatAction.application;
        // The index is turned into text once and reused in three places: the URI query, the
        // otherUserIdx extra and, parsed back to an int, the request code.
        String userIdxStr = String.valueOf(this.userIdx);
        PushNotificationHelper pushNotificationHelper = PushNotificationHelper.INSTANCE;
        userIdxStr.getClass();
        Uri uriBuild = new Uri.Builder().scheme("dorvalia").authority("openChatRoom").appendQueryParameter("user_idx", userIdxStr).build();
        Intent intent = new Intent(application, (Class<?>) SplashActivity.class);
        intent.putExtra("dorvaliaCommand", uriBuild.toString());
        intent.putExtra("command", VastTagParser2.COMMAND_FRIEND_FROM_PUSH.getCommand());
        intent.putExtra("otherUserIdx", userIdxStr);
        // This fixed identifier marks the click as coming from the local chat push.
        intent.putExtra("pushIdentifier", "chat_local_push_click");
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(67108864);
        // The user index is reused as the request code, so each chat partner gets a separate
        // PendingIntent.
        int i = Integer.parseInt(userIdxStr);
        // 1140850688 is FLAG_ONE_SHOT | FLAG_IMMUTABLE.
        PendingIntent activity = PendingIntent.getActivity(application, i, intent, 1140850688);
        activity.getClass();
        // The nickname, message and PendingIntent are handed to the thumbnail callback once the
        // image loads.
        ImageLoader.loadBitmap(application, userProfile.getThumbnail(), new ChatLocalPushSender.ThumbnailCallback(chatAction, nickname, this.chatMessage, activity));
        return Unit.INSTANCE;
    }
}
