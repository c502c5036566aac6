/*
 * Stand-in endpoints of the 1:1 chat for the stub server (stubserver.StubServer): chat rooms (opened with chat/open or by a match),
 * the room list, each room's metadata, reactions, notification setting and leaving, held in memory. The messages
 * themselves go through the XMPP server (XmppServer); the text history is read back from its archive. StubServer
 * passes each request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatEndpoints {
    private static final Pattern ROOM_PATH = Pattern.compile("/chat/(text|metadata|set_noti|reaction/sent|reaction/played)/(\\d+)");
    /** How many messages one chat/text page holds. */
    static final int PAGE = 20;
    /** The reactions a user can send, by id. */
    static final String[] REACTIONS = {"like", "heart"};

    /** One user's side of a room. */
    static final class Side {
        boolean notification = true, left;
        /** When the room was opened: its history starts there. */
        final Instant opened = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        /** A reaction the other user sent that this user has not played yet. */
        String reactionToPlay;
    }

    /** The members' nicknames; null for one who is not a member. */
    private final IntFunction<String> nicknames;
    /** user -> other user -> that user's side of their room */
    private final Map<Integer, Map<Integer, Side>> rooms = new HashMap<>();

    ChatEndpoints(IntFunction<String> nicknames) {
        this.nicknames = nicknames;
    }

    /** The reply body for a request of user {@code me} (who holds {@code token}), or null for a path of another area. */
    synchronized JsonObject handle(String path, Map<String, String> form, int me, String token) throws IOException {
        switch (path) {
            case "/chat/open": {
                int other = Integer.parseInt(form.getOrDefault("room_idx", "0"));
                if (other == me || nicknames.apply(other) == null) return envelope(404, "This member is not found.", null);
                open(me, other);
                return envelope(200, "", new JsonObject());
            }
            case "/chat/rooms": {
                JsonArray list = new JsonArray();
                rooms.getOrDefault(me, Map.of()).forEach((other, side) -> {
                    if (!side.left) list.add(room(me, other, side, token));
                });
                JsonObject r = envelope(200, "", list);
                r.addProperty("tab_badge", 0);
                r.addProperty("landing", "");
                return r;
            }
            case "/chat/leave": {
                Side side = side(me, Integer.parseInt(form.getOrDefault("other_user_idx", "0")));
                if (side == null) return envelope(404, "This chat room is not found.", null);
                side.left = true;
                return envelope(200, "", null);
            }
            default:
                break;
        }
        Matcher m = ROOM_PATH.matcher(path);
        if (!m.matches()) return null;
        int other = Integer.parseInt(m.group(2));
        Side side = side(me, other);
        if (side == null) return envelope(404, "This chat room is not found.", null);
        switch (m.group(1)) {
            case "text": {
                // Newest first, from the "start"-th newest on.
                List<String[]> all = XmppServer.history(String.valueOf(me), token, String.valueOf(other), side.opened);
                int start = Math.max(0, Integer.parseInt(form.getOrDefault("start", "0")));
                JsonArray items = new JsonArray();
                for (int i = all.size() - 1 - start; i >= 0 && items.size() < PAGE; i--) items.add(item(all.get(i)));
                JsonObject r = envelope(200, "", items);
                r.addProperty("remain", Math.max(0, all.size() - start - items.size()));
                r.addProperty("name", nicknames.apply(other));
                r.addProperty("using_read_flag", false);
                r.addProperty("last_timestamp", all.isEmpty() ? 0 : Double.parseDouble(all.get(all.size() - 1)[2]));
                return r;
            }
            case "metadata": {
                Side otherSide = side(other, me);
                JsonObject r = envelope(200, "", null);
                r.addProperty("opened", true);
                r.addProperty("leave", otherSide.left);
                r.addProperty("leave_message", otherSide.left ? nicknames.apply(other) + " left the chat." : null);
                r.add("reaction", reaction(side, otherSide));
                r.addProperty("my_thumbnail", "");
                r.addProperty("notification", side.notification);
                r.addProperty("other_thumbnail", "");
                r.addProperty("other_nickname", nicknames.apply(other));
                r.addProperty("matched_type", 2);
                r.addProperty("profile_status", "chat_profile");
                r.addProperty("is_matched", true);
                r.addProperty("profile_candy", 5);
                r.addProperty("refund_available", false);
                JsonObject refund = new JsonObject();
                refund.addProperty("link", "");
                r.add("refund_data", refund);
                return r;
            }
            case "set_noti": {
                side.notification = !"off".equals(form.get("noti"));
                return envelope(200, "", null);
            }
            case "reaction/sent": {
                String id = form.getOrDefault("reaction_id", "");
                if (!List.of(REACTIONS).contains(id)) return envelope(404, "This reaction is not found.", null);
                Side otherSide = side(other, me);
                if (otherSide.reactionToPlay != null) return envelope(409, "Your last reaction has not been seen yet.", null);
                otherSide.reactionToPlay = id;
                return envelope(200, "", null);
            }
            default: {
                // reaction/played
                if (side.reactionToPlay == null || !side.reactionToPlay.equals(form.get("reaction_id"))) {
                    return envelope(404, "This reaction is not found.", null);
                }
                side.reactionToPlay = null;
                return envelope(200, "", null);
            }
        }
    }

    /** Opens the room of members a and b (kept as it is if it is open): chat/open, or a match (an accepted interest letter). */
    synchronized void open(int a, int b) {
        rooms.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, new Side());
        rooms.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, new Side());
    }

    private Side side(int user, int other) {
        return rooms.getOrDefault(user, Map.of()).get(other);
    }

    private JsonObject room(int me, int other, Side side, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("idx", other);
        user.addProperty("nickname", nicknames.apply(other));
        user.addProperty("photo_url", "");
        JsonObject chat = new JsonObject();
        chat.addProperty("style", side(other, me).left ? "closed" : "normal");
        chat.addProperty("can_enter", true);
        chat.add("buttons", new JsonArray());
        try {
            List<String[]> all = XmppServer.history(String.valueOf(me), token, String.valueOf(other), side.opened);
            if (!all.isEmpty()) {
                String[] last = all.get(all.size() - 1);
                chat.addProperty("text", last[1]);
                chat.addProperty("updated_time", Long.parseLong(last[2]));
                chat.addProperty("is_reply", !last[0].equals(String.valueOf(me)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chat.addProperty("noti_on", side.notification);
        JsonObject r = new JsonObject();
        r.add("user", user);
        r.add("chat", chat);
        return r;
    }

    /** A history item: type 1 (a message), the sender's index, text and time. */
    private static JsonObject item(String[] message) {
        long seconds = Long.parseLong(message[2]);
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("idx", Integer.parseInt(message[0]));
        o.addProperty("text", message[1]);
        o.addProperty("time", DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC)));
        o.addProperty("timestamp", (double) seconds);
        o.addProperty("subject", "");
        o.addProperty("top_title", "");
        o.addProperty("top_content", "");
        return o;
    }

    /** What I can send (while my last reaction is unseen, nothing) and the reaction I have yet to play. */
    private static JsonObject reaction(Side mine, Side theirs) {
        JsonArray candidates = new JsonArray();
        for (String id : REACTIONS) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("thumbnail", "");
            c.addProperty("json", "{}");
            candidates.add(c);
        }
        JsonObject send = new JsonObject();
        send.addProperty("can", theirs.reactionToPlay == null);
        send.add("candidates", candidates);
        JsonObject play = new JsonObject();
        play.addProperty("exist", mine.reactionToPlay != null);
        play.addProperty("id", mine.reactionToPlay);
        play.addProperty("json", mine.reactionToPlay == null ? null : "{}");
        JsonObject r = new JsonObject();
        r.add("send", send);
        r.add("play", play);
        return r;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        return StubServer.envelope(code, message, data);
    }
}
