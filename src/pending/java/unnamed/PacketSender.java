/*
 * A Runnable that writes a batch of packets through a SocketIoClient only while the client's
 * readyState is OPEN. Otherwise it reports "Transport not open". A UTF8Exception from the write
 * goes to ExceptionUtil.rethrow.
 */
package unnamed;

import io.socket.utf8.UTF8Exception;

public final class PacketSender implements Runnable {
    public final SocketIoClient transport;
    public final SocketPacket[] packets;

    public PacketSender(SocketIoClient transportIn, SocketPacket[] packetsIn) {
        this.transport = transportIn;
        this.packets = packetsIn;
    }

    @Override
    public final void run() {
        SocketIoClient transportRef = this.transport;
        // The state is read when run executes, not when the sender is built, so a queued sender
        // sees the state at that later moment.
        if (transportRef.readyState == SocketIoClient.ReadyState.OPEN) {
            try {
                transportRef.write(this.packets);
            } catch (UTF8Exception it) {
                ExceptionUtil.rethrow(it);
            }
        } else {
            IllegalStateReporter.report("Transport not open");
        }
    }
}
