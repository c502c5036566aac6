/*
 * Smack packet listener for the chat screen. It reads the sender id from the numeric part before
 * '@' in the sender address. It passes the body to the activity's message listener only when the
 * sender is not the current user and the body has real content. An exception thrown while parsing
 * is reported to Crashlytics and goes no further.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public final class ChatPacketListener implements PacketListener {
    public final ChatActivity activity;

    public ChatPacketListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void processPacket(Packet packet) {
        ChatActivity chatActivity = this.activity;
        // The cast runs before the try block, so a packet that is not a Message throws here and
        // never reaches Crashlytics.
        Message message = (Message) packet;
        if (message != null) {
            parse: {
                try {
                    String from = message.getFrom();
                    // A null sender makes isEmpty throw, and the catch below records that
                    // exception.
                    if (!from.isEmpty()) {
                        // The sender id is the numeric local part of the bare JID.
                        String bareJid = from.split("/")[0];
                        // A sender without '@' is dropped without any report.
                        if (bareJid.contains("@")) {
                            String localPart = bareJid.split("@")[0];
                            try {
                                Integer.parseInt(localPart);
                            } catch (NumberFormatException e) {
                                // A non-numeric local part leaves the labeled block, so the
                                // message is dropped with no Crashlytics report.
                                break parse;
                            }
                            // Messages from the user's own id are skipped: with myUserId 123, a
                            // sender like 123@server/device is ignored.
                            if (chatActivity.myUserId != Integer.parseInt(localPart)) {
                                String body = message.getBody();
                                // Blank bodies and bodies that read "null" after trimming count as
                                // empty and are dropped. A body that passes is forwarded
                                // untrimmed.
                                if (!TextUtils.isEmpty(TextUtils.isEmpty(body) || body.trim().equals("")
                                        || body.trim().equals("null") ? "" : body)) {
                                    chatActivity.messageListener.onMessage(Integer.parseInt(localPart), message.getBody());
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
