/*
 * Reopens the socket client only when it is closed or has no ready state yet, marking it OPENING
 * before calling open.
 */
package unnamed;

public final class CloseRunnable implements Runnable {
    public final SocketIoClient socket;

    public CloseRunnable(SocketIoClient socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        SocketIoClient socket = this.socket;
        SocketIoClient.ReadyState readyState = socket.readyState;
        if (readyState != SocketIoClient.ReadyState.CLOSED && readyState != null) {
            return;
        }
        // Because the state is set before open, a second run that happens before open changes the
        // state sees OPENING and returns early.
        socket.readyState = SocketIoClient.ReadyState.OPENING;
        socket.open();
    }
}
