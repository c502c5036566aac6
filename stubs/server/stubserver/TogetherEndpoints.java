/*
 * Stand-in endpoints of the together tab for the stub server (stubserver.StubServer): together/main answers the
 * member's search distance (and the distances to choose from) and the inbox badge, together/setting stores the
 * distance, together/nearby pages the together posts other members wrote (CommunityEndpoints keeps them) within
 * that distance of the asker, newest first; together/send answers a post ("let's do it together", with an
 * optional message), free FREE_SENDS times a member, after that refused with the candy-lack body (402);
 * together/inbox lists the member's own posts, together/delete deletes one, together/sends lists the requests to
 * one of them and together/accept / together/reject answer a request;
 * user/consent_loc_tos keeps whether a member agreed to the location terms. StubServer passes each request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

final class TogetherEndpoints {
    static final int PAGE = 10;
    static final int DEFAULT_DISTANCE = 5000;
    static final int FREE_SENDS = 3;
    static final int SEND_PRICE = 10;
    /** The distances the filter offers, in metres; 0 is no limit. */
    static final int[] DISTANCES = {1000, 3000, 5000, 10000, 0};
    private static final String[] COLORS = {"#FF8A80", "#82B1FF", "#B9F6CA", "#FFD180", "#EA80FC"};

    private final Map<Integer, List<String[]>> posts;
    private final IntFunction<StubServer.User> users;
    private final Map<Integer, Integer> distances = new HashMap<>();
    private final Set<Integer> consented = new HashSet<>();
    /** The posts each member answered, with the message sent (or ""). */
    private final Map<Integer, Map<Integer, String>> sends = new HashMap<>();
    /** The senders whose request to a post its writer accepted or declined, by post. */
    private final Map<Integer, Set<Integer>> answered = new HashMap<>();

    /** posts: CommunityEndpoints' together posts by writer (activity, text, place, photo?, lat, lng, written at). */
    TogetherEndpoints(Map<Integer, List<String[]>> posts, IntFunction<StubServer.User> users) {
        this.posts = posts;
        this.users = users;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, StubServer.User me) {
        switch (path) {
            case "/user/consent_loc_tos": {
                // A consent sent is kept; without one the answer is what the member agreed to before.
                String consent = form.get("consent");
                if ("1".equals(consent)) consented.add(me.idx);
                if ("0".equals(consent)) consented.remove(me.idx);
                JsonObject r = new JsonObject();
                r.addProperty("ret_code", 100);
                r.addProperty("consent", consented.contains(me.idx) ? "1" : "0");
                return r;
            }
            case "/together/main": {
                JsonObject filter = new JsonObject();
                filter.addProperty("distance", distances.getOrDefault(me.idx, DEFAULT_DISTANCE));
                JsonArray options = new JsonArray();
                for (int d : DISTANCES) options.add(d);
                filter.add("selectable_distances", options);
                JsonObject badge = new JsonObject();
                badge.addProperty("inbox_badge", false);
                JsonObject data = new JsonObject();
                data.add("search_filter", filter);
                data.add("badge_info", badge);
                JsonObject points = new JsonObject();
                points.addProperty("together_send", SEND_PRICE);
                JsonObject user = new JsonObject();
                user.add("points", points);
                user.addProperty("free_together_send_count", Math.max(0, FREE_SENDS - sends.getOrDefault(me.idx, Map.of()).size()));
                data.add("user", user);
                return StubServer.envelope(200, "", data);
            }
            case "/together/setting": {
                int distance = Integer.parseInt(form.getOrDefault("search_distance", ""));
                for (int d : DISTANCES) {
                    if (d == distance) {
                        distances.put(me.idx, distance);
                        return StubServer.envelope(200, "", null);
                    }
                }
                return StubServer.envelope(400, "Choose one of the distances offered.", null);
            }
            case "/together/nearby":
                return nearby(form, me);
            case "/together/inbox":
                return inbox(me);
            case "/together/delete": {
                // A deleted post keeps its place as an empty entry, so the idx of the writer's other posts stays.
                int idx = Integer.parseInt(form.getOrDefault("idx", "0"));
                if (!postExists(idx) || idx / 1000 != me.idx) return StubServer.envelope(400, "The post is gone.", null);
                posts.get(me.idx).set(idx % 1000 - 1, new String[0]);
                return StubServer.envelope(200, "", null);
            }
            case "/together/sends":
                return sendsTo(Integer.parseInt(form.getOrDefault("together_idx", "0")), me);
            case "/together/accept":
            case "/together/reject": {
                // A request answered either way leaves the post's list; the idx of a request is its sender's idx.
                int post = Integer.parseInt(form.getOrDefault("together_idx", "0"));
                int sender = Integer.parseInt(form.getOrDefault("idx", "0"));
                if (post / 1000 != me.idx || !sends.getOrDefault(sender, Map.of()).containsKey(post)) {
                    return StubServer.envelope(400, "The request is gone.", null);
                }
                answered.computeIfAbsent(post, k -> new HashSet<>()).add(sender);
                return StubServer.envelope(200, "", null);
            }
            case "/together/send": {
                int idx = Integer.parseInt(form.getOrDefault("idx", "0"));
                if (!postExists(idx) || idx / 1000 == me.idx) return StubServer.envelope(400, "The post is gone.", null);
                Map<Integer, String> mine = sends.computeIfAbsent(me.idx, k -> new HashMap<>());
                if (mine.containsKey(idx)) return StubServer.envelope(200, "", null);
                if (mine.size() >= FREE_SENDS) {
                    JsonObject alert = new JsonObject();
                    alert.addProperty("body", "Your free sends are used up. A send costs " + SEND_PRICE + " candy.");
                    alert.addProperty("store_text", "Buy candy");
                    alert.addProperty("cancel_text", "Close");
                    alert.addProperty("store_link", "dorvalia://showStore?from=lack_candy");
                    JsonObject data = new JsonObject();
                    data.addProperty("type", "alert");
                    data.add("alert", alert);
                    return StubServer.envelope(402, "Not enough candy.", data);
                }
                mine.put(idx, form.getOrDefault("message", ""));
                return StubServer.envelope(200, "", null);
            }
            default:
                return null;
        }
    }

    private JsonObject nearby(Map<String, String> form, StubServer.User me) {
        double lat = Double.parseDouble(form.get("lat"));
        double lng = Double.parseDouble(form.get("lng"));
        int distance = Integer.parseInt(form.getOrDefault("distance", "0"));
        String after = form.get("last_id");
        int lastId = after == null || after.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(after);
        // A post's idx is its writer's idx * 1000 + its number among the writer's posts, so newer posts of a
        // writer sort after older ones.
        List<JsonObject> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, List<String[]>> e : posts.entrySet()) {
            if (e.getKey() == me.idx) continue;
            StubServer.User writer = users.apply(e.getKey());
            List<String[]> list = e.getValue();
            for (int i = 0; i < list.size(); i++) {
                String[] p = list.get(i);
                int idx = e.getKey() * 1000 + i + 1;
                if (idx >= lastId || p.length < 7) continue;
                double metres = metres(lat, lng, Double.parseDouble(p[4]), Double.parseDouble(p[5]));
                if (distance > 0 && metres > distance) continue;
                JsonObject o = new JsonObject();
                o.addProperty("idx", idx);
                o.addProperty("user_idx", e.getKey());
                o.addProperty("nickname", writer == null ? "" : writer.nickname);
                o.addProperty("age", writer == null ? 0 : age(writer.birthday));
                o.addProperty("distance_str", metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000));
                o.addProperty("location", p[2]);
                o.addProperty("is_opened", false);
                o.addProperty("usage_open", 0);
                o.addProperty("bg_color", COLORS[idx % COLORS.length]);
                o.addProperty("activity", p[0]);
                o.addProperty("content", p[1]);
                long minutes = (now - Long.parseLong(p[6])) / 60000;
                o.addProperty("created_after_time", minutes < 1 ? "\ubc29\uae08 \uc804" : minutes < 60 ? minutes + "\ubd84 \uc804" : (minutes / 60) + "\uc2dc\uac04 \uc804");
                o.addProperty("send_status", sends.getOrDefault(me.idx, Map.of()).containsKey(idx) ? "SENT" : "NONE");
                o.addProperty("new_badge", minutes < 60);
                found.add(o);
            }
        }
        found.sort((a, b) -> Integer.compare(b.get("idx").getAsInt(), a.get("idx").getAsInt()));
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(PAGE, found.size()); i++) page.add(found.get(i));
        JsonObject data = new JsonObject();
        // 0 tells the app that no further page is left.
        data.addProperty("last_id", found.size() > PAGE ? found.get(PAGE - 1).get("idx").getAsInt() : 0);
        data.add("posts", page);
        return StubServer.envelope(200, "", data);
    }

    /** The member's own posts, newest first, all on one page ("next_id" 0); new_badge: a request not answered yet. */
    private JsonObject inbox(StubServer.User me) {
        JsonArray page = new JsonArray();
        List<String[]> list = posts.getOrDefault(me.idx, List.of());
        for (int i = list.size() - 1; i >= 0; i--) {
            String[] p = list.get(i);
            if (p.length < 7) continue;
            int idx = me.idx * 1000 + i + 1;
            JsonObject o = new JsonObject();
            o.addProperty("idx", idx);
            o.addProperty("user_idx", me.idx);
            o.addProperty("nickname", me.nickname);
            o.addProperty("age", age(me.birthday));
            o.addProperty("location", p[2]);
            o.addProperty("is_opened", true);
            o.addProperty("usage_open", 0);
            o.addProperty("bg_color", COLORS[idx % COLORS.length]);
            o.addProperty("activity", p[0]);
            o.addProperty("content", p[1]);
            o.addProperty("created_after_time", "");
            o.addProperty("new_badge", sendsTo(idx, me).getAsJsonObject("data").getAsJsonArray("sends").size() > 0);
            page.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("next_id", 0);
        data.add("posts", page);
        return StubServer.envelope(200, "", data);
    }

    /** The requests to post [post] of the member not answered yet, all on one page ("next_id" 0). */
    private JsonObject sendsTo(int post, StubServer.User me) {
        JsonArray list = new JsonArray();
        if (post / 1000 == me.idx) {
            for (Map.Entry<Integer, Map<Integer, String>> e : sends.entrySet()) {
                if (!e.getValue().containsKey(post) || answered.getOrDefault(post, Set.of()).contains(e.getKey())) continue;
                StubServer.User sender = users.apply(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("idx", e.getKey());
                o.addProperty("user_idx", e.getKey());
                o.addProperty("together_idx", post);
                o.addProperty("nickname", sender == null ? "" : sender.nickname);
                o.addProperty("location", "");
                o.addProperty("job", "");
                o.addProperty("age", sender == null ? 0 : age(sender.birthday));
                o.addProperty("is_opened", false);
                o.addProperty("usage_open", 0);
                o.addProperty("profile_url", "");
                o.addProperty("distance_str", "");
                o.addProperty("new_badge", true);
                String message = e.getValue().get(post);
                if (!message.isEmpty()) o.addProperty("message", message);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("next_id", 0);
        data.add("sends", list);
        return StubServer.envelope(200, "", data);
    }

    private boolean postExists(int idx) {
        List<String[]> list = posts.get(idx / 1000);
        // A deleted post stays as an empty entry.
        return list != null && idx % 1000 >= 1 && idx % 1000 <= list.size() && list.get(idx % 1000 - 1).length >= 7;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Age from a birthday that starts with its year (e.g. 19950412 or 1995-04-12); 0 when there is none. */
    private static int age(String birthday) {
        if (birthday == null || birthday.length() < 4) return 0;
        try {
            return java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
