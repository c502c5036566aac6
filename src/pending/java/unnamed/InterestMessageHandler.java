/*
 * Serves two roles around one untyped target. As playback callbacks it toggles views of a
 * WriteInterestMessageActivity; as an XMPP packet listener it answers SET request IQs for a
 * RequestManager. Each method casts the target to its role's type, so calling the role the target
 * does not match throws ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.interest.write.WriteInterestMessageActivity;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InterestMessageHandler implements PacketListener, PlaybackCallbacks {
    public final Object target;

    public InterestMessageHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onStart() {
        WriteInterestMessageActivity writeInterestMessageActivity = (WriteInterestMessageActivity) this.target;
        InterestBinding interestBinding = writeInterestMessageActivity.binding;
        if (interestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starting hides the primary view (GONE, 8) and makes the secondary invisible (4) while
        // keeping its space. A binding not yet set throws Kotlin's uninitialized-property
        // exception.
        interestBinding.primaryView.setVisibility(8);
        InterestBinding interestBinding2 = writeInterestMessageActivity.binding;
        if (interestBinding2 != null) {
            interestBinding2.secondaryView.setVisibility(4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStop() {
        WriteInterestMessageActivity writeInterestMessageActivity = (WriteInterestMessageActivity) this.target;
        InterestBinding interestBinding = writeInterestMessageActivity.binding;
        if (interestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stopping makes both views visible again (0).
        interestBinding.primaryView.setVisibility(0);
        InterestBinding interestBinding2 = writeInterestMessageActivity.binding;
        if (interestBinding2 != null) {
            interestBinding2.secondaryView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void processPacket(Packet packet) {
        RequestIq request = (RequestIq) packet;
        RequestManager manager = (RequestManager) this.target;
        // Only SET requests are answered; other IQ types are ignored without a reply.
        if (request.getType() != IQ.Type.SET) {
            return;
        }
        // The reply is addressed back to the sender and reuses the request's packet id so the
        // sender can match it.
        RequestIq response = new RequestIq();
        response.setTo(request.getFrom());
        response.setPacketID(request.getPacketID());
        request.getTo();
        // With no handler registered under the null key, the sender gets an item_not_found error.
        if (!manager.handlers.containsKey(null)) {
            XMPPError.Condition condition = XMPPError.Condition.item_not_found;
            manager.sendError(response, new XMPPError(condition));
            return;
        }
        String requestId = StringUtils.randomString(15);
        try {
            manager.handleRequest();
            throw null;
        } catch (XMPPException e) {
            XMPPError xMPPError = e.getXMPPError();
            // A CANCEL-type error marks the reply canceled and removes the id from the pending
            // map; the error is sent back in either case.
            if (XMPPError.Type.CANCEL.equals(xMPPError.getType())) {
                response.status = RequestStatus.canceled;
                manager.pending.remove(requestId);
            }
            manager.sendError(response, xMPPError);
            e.printStackTrace();
        }
    }
}
