/*
 * Stand-in endpoints of the community area (sologram) for the stub server (stubserver.StubServer):
 * the reactions members leave on a sologram post and the post's reaction notice board, and the
 * together posts members write, held in memory. StubServer passes each request of a signed-in user here; a path of another area answers
 * null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommunityEndpoints {
    private static final Pattern FEED_PATH = Pattern.compile("/sologram/feed/(\\d+)/(reaction|reactions)");

    private static final class Reaction {
        final int idx, user;
        final String type, at;

        Reaction(int idx, int user, String type, String at) {
            this.idx = idx;
            this.user = user;
            this.type = type;
            this.at = at;
        }
    }

    private final IntFunction<String> nicknames;
    private final Map<Integer, List<Reaction>> reactions = new HashMap<>();
    private int nextReaction = 1;
    /** Together posts by writer: the activity asked for, the text, the place, whether a photo came. */
    final Map<Integer, List<String[]>> togetherPosts = new HashMap<>();

    CommunityEndpoints(IntFunction<String> nicknames) {
        this.nicknames = nicknames;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        if (path.equals("/together/write")) {
            String content = text(parts, "content");
            if (content.isBlank()) return StubServer.envelope(400, "Write what you want to do together.", null);
            togetherPosts.computeIfAbsent(me, k -> new ArrayList<>()).add(new String[]{
                    text(parts, "activity"), content, text(parts, "location"), String.valueOf(parts.containsKey("photo"))});
            return StubServer.envelope(200, "Your friends nearby can see it now.", null);
        }
        Matcher m = FEED_PATH.matcher(path);
        if (!m.matches()) return null;
        List<Reaction> onPost = reactions.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new ArrayList<>());
        if (m.group(2).equals("reaction")) {
            // One reaction a member on each post: reacting again changes its kind.
            onPost.removeIf(r -> r.user == me);
            onPost.add(new Reaction(nextReaction++, me, form.getOrDefault("type", "like"),
                    LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))));
            JsonObject data = new JsonObject();
            data.addProperty("like_count", onPost.size());
            data.addProperty("like_count_text", onPost.size() + " people like this.");
            return StubServer.envelope(200, "", data);
        }
        JsonArray list = new JsonArray();
        for (int i = onPost.size() - 1; i >= 0; i--) {
            Reaction r = onPost.get(i);
            String nickname = nicknames.apply(r.user);
            JsonObject user = new JsonObject();
            user.addProperty("user_idx", r.user);
            user.addProperty("nickname", nickname);
            JsonObject o = new JsonObject();
            o.addProperty("reaction_idx", r.idx);
            o.addProperty("reaction_id", r.type);
            o.addProperty("reacted_at", r.at);
            o.addProperty("reaction_message", nickname + " reacted to your post.");
            o.add("reacted_user", user);
            o.addProperty("subtitle_text", r.type);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("reactions", list);
        return StubServer.envelope(200, "", data);
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }
}
