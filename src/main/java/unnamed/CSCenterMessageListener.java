/*
 * Turns incoming chat packets into callbacks on a view model. processPacket casts the owner to
 * CSCenterViewModel, keeps only Message packets, parses a numeric sender id from the address part
 * before '@', drops messages from the view model's own userId or with no body, and passes the rest
 * to its messageListener. The same owner also serves as a zero-argument function through call(),
 * so it must fit whichever role the instance is used in, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public final class CSCenterMessageListener implements PacketListener, Producer {
    public final Object owner;

    public CSCenterMessageListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return ((Function0) this.owner).invoke();
    }

    @Override
    public void processPacket(Packet packet) {
        CSCenterViewModel viewModel = (CSCenterViewModel) this.owner;
        Message message = packet instanceof Message ? (Message) packet : null;
        if (message == null) {
            return;
        }
        // Any exception from parsing or from the listener is swallowed, so it does not propagate
        // out of processPacket.
        try {
            String from = message.getFrom();
            // An empty sender is treated like a missing one and the packet is ignored.
            if (from.length() <= 0) {
                from = null;
            }
            if (from == null) {
                return;
            }
            // sender address looks like "<id>@<host>/<resource>"
            String bareAddress = CollectionsKt.firstOrNull(StringsKt.split(from, new String[]{"/"}, false, 0));
            if (bareAddress != null && StringsKt.contains(bareAddress, "@", false)) {
                // Example: "42@host/res" gives "42@host", then "42" and id 42. A non-numeric
                // prefix such as "abc" makes toIntOrNull return null, and the message is dropped.
                Integer senderId = StringsKt.toIntOrNull(CollectionsKt.first(StringsKt.split(bareAddress, new String[]{"@"}, false, 0)));
                if (senderId == null) {
                    return;
                }
                int senderIdx = senderId.intValue();
                // Messages carrying this user's own id are not forwarded.
                if (viewModel.userId == senderIdx) {
                    return;
                }
                String body = message.getBody();
                String text = body == null || body.length() == 0 ? null : body;
                if (text == null) {
                    return;
                }
                viewModel.messageListener.onMessage(senderIdx, text);
            }
        } catch (Throwable ignored) {
        }
    }
}
