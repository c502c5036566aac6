/*
 * Abstract transport base that copies connection settings from a mutable Options object into final
 * fields at construction. Opening, closing and writing packets are left to subclasses. Later
 * changes to Options fields do not reach an existing client. The headers map, however, is shared
 * by reference, so changes to its entries are still seen.
 */
package unnamed;

import io.socket.utf8.UTF8Exception;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

public abstract class SocketIoClient extends EngineBase {

    public boolean enabled;

    public String name;

    /**
     * The constructor sets neither readyState nor name nor enabled, so they start as null, null
     * and false until a subclass assigns them.
     */
    public ReadyState readyState;

    public final String host;

    public final String path;

    public final int port;

    public final boolean secure;

    public final HashMap headers;

    public final String query;

    public final boolean upgrade;

    public final WebSocket.Factory webSocketFactory;

    public final Call.Factory callFactory;

    public SocketIoClient(Options options) {
        this.host = options.host;
        this.path = options.path;
        this.port = options.port;
        this.secure = options.secure;
        this.headers = options.headers;
        this.query = options.query;
        this.upgrade = options.upgrade;
        this.webSocketFactory = options.webSocketFactory;
        this.callFactory = options.callFactory;
    }

    public abstract void close();

    public abstract void open();

    public abstract void write(KeyValue[] packets) throws UTF8Exception;

    public static class Options {

        public String path;

        public String host;

        public String query;

        public boolean secure;

        public boolean upgrade;

        public HashMap headers;

        public WebSocket.Factory webSocketFactory;

        public Call.Factory callFactory;

        /**
         * Port and timeout default to -1, while the other options default to null or false.
         */
        public int port = -1;

        public int timeout = -1;
    }

    public enum ReadyState {
        OPENING,
        OPEN,
        CLOSED,
        PAUSED;

        @Override
        public String toString() {
            // Lowercases the constant name, so OPEN prints as "open".
            return super.toString().toLowerCase();
        }
    }
}
