/*
 * Stand-in for the voice call's signal server (the app's own Socket.IO server, named by voice_chat/meta): Engine.IO 3
 * over HTTP long-polling with Socket.IO 2 packets, as the app's socket.io-client 1.0 speaks them. Each member dials the
 * address voice_chat/meta gave them (its ticket names the member). Two sockets waiting are matched ("matched" to each,
 * naming the partner: {"user_idx": …}; the call is recorded by the caller's onMatch), a "message" (offer, answer,
 * candidates) goes to the partner, and a "hangup" is acknowledged with {"success":true} and ends the partner's call
 * ("terminated").
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

final class SignalServer {
    private static final class Client {
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        final int member;
        Client partner;

        Client(int member) {
            this.member = member;
        }
    }

    private final HttpServer server;
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    /** Each ticket of url(member) and the member it names. */
    private final Map<String, Integer> tickets = new ConcurrentHashMap<>();
    private final BiConsumer<Integer, Integer> onMatch;
    private Client waiting;

    SignalServer(BiConsumer<Integer, Integer> onMatch) throws IOException {
        this.onMatch = onMatch;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "signal-server"); t.setDaemon(true); return t; }));
        server.createContext("/socket.io/", this::handle);
        server.start();
    }

    /** The address [member] dials: its ticket names the member to the server. */
    String url(int member) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, member);
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/?ticket=" + ticket;
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String sid = null, ticket = null;
        for (String p : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
            if (p.startsWith("sid=")) sid = p.substring(4);
            if (p.startsWith("ticket=")) ticket = p.substring(7);
        }
        String answer;
        if (sid == null) {
            // the handshake: no upgrades, so the client stays on polling; then the default namespace's connect
            sid = UUID.randomUUID().toString();
            Client c = new Client(tickets.getOrDefault(String.valueOf(ticket), 0));
            clients.put(sid, c);
            answer = payload(List.of("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40"));
            match(c);
        } else {
            Client c = clients.get(sid);
            if (c == null) {
                ex.sendResponseHeaders(400, -1);
                ex.close();
                return;
            }
            if ("POST".equals(ex.getRequestMethod())) {
                for (String packet : decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))) received(sid, c, packet);
                answer = "ok";
            } else {
                List<String> packets = new ArrayList<>();
                try {
                    String first = c.out.poll(20, TimeUnit.SECONDS);
                    if (first != null) packets.add(first);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                c.out.drainTo(packets);
                answer = payload(packets.isEmpty() ? List.of("6") : packets);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized void match(Client c) {
        if (waiting == null) {
            waiting = c;
            return;
        }
        waiting.partner = c;
        c.partner = waiting;
        onMatch.accept(waiting.member, c.member);
        waiting.out.add("42[\"matched\",{\"user_idx\":" + c.member + "}]");
        c.out.add("42[\"matched\",{\"user_idx\":" + waiting.member + "}]");
        waiting = null;
    }

    private synchronized void received(String sid, Client c, String packet) {
        if (packet.equals("2")) c.out.add("3");
        else if (packet.equals("1") || packet.equals("41")) leave(sid, c);
        else if (packet.startsWith("42")) {
            // an event: [name, args...], with an acknowledgement id before the array when the client waits for one
            int open = packet.indexOf('[');
            String ackId = packet.substring(2, open);
            String body = packet.substring(open);
            if (body.startsWith("[\"message\"") && c.partner != null) c.partner.out.add("42" + body);
            else if (body.startsWith("[\"hangup\"")) {
                if (!ackId.isEmpty()) c.out.add("43" + ackId + "[{\"success\":true}]");
                if (c.partner != null) c.partner.out.add("42[\"terminated\"]");
                c.partner = null;
            }
        }
    }

    private void leave(String sid, Client c) {
        clients.remove(sid);
        if (waiting == c) waiting = null;
        if (c.partner != null) c.partner.out.add("42[\"terminated\"]");
    }

    /** Engine.IO 3's text payload: each packet as its length, a colon, the packet. */
    private static String payload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) sb.append(p.length()).append(':').append(p);
        return sb.toString();
    }

    private static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            int n = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + n));
            i = colon + 1 + n;
        }
        return packets;
    }
}
