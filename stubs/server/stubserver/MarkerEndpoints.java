/*
 * Stand-in endpoints of the ideal-type markers for the stub server (stubserver.StubServer): a marker's cards (the
 * server's other members, a batch at a time), its prices and situation, and a paid batch of more cards (charged by
 * StoreEndpoints). What each member has been shown of each marker is held in memory. A path of another area answers
 * null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.envelope;

final class MarkerEndpoints {
    static final Pattern MARKER = Pattern.compile("/marker/(\\d+)/(\\d+)(/meta|/more)?");
    /** Cards in the first batch and in each bought batch; candy to open a card. */
    static final int BATCH = 4, OPEN_PRICE = 5;

    private final Supplier<Collection<Integer>> members;
    private final IntFunction<String> nicknames;
    /** member -> marker ("type/idx") -> cards shown so far */
    private final Map<Integer, Map<String, Integer>> shown = new HashMap<>();

    MarkerEndpoints(Supplier<Collection<Integer>> members, IntFunction<String> nicknames) {
        this.members = members;
        this.nicknames = nicknames;
    }

    synchronized JsonObject handle(String path, int me) {
        Matcher m = MARKER.matcher(path);
        if (!m.matches()) return null;
        int type = Integer.parseInt(m.group(1)), idx = Integer.parseInt(m.group(2));
        String key = type + "/" + idx;
        List<Integer> others = new ArrayList<>();
        for (int u : members.get()) if (u != me) others.add(u);
        Map<String, Integer> mine = shown.computeIfAbsent(me, k -> new HashMap<>());
        int seen = mine.getOrDefault(key, 0);
        if (m.group(3) == null) {
            if (seen == 0) mine.put(key, seen = Math.min(BATCH, others.size()));
            JsonObject d = new JsonObject();
            d.addProperty("marker_type", type);
            d.addProperty("marker_idx", idx);
            d.addProperty("title", "Ideal type " + key);
            d.addProperty("tip", "Members who match this ideal type");
            d.add("tip_style", new JsonArray());
            d.addProperty("background_image", "");
            d.add("cards", cards(others.subList(0, seen)));
            d.addProperty("is_expired", seen >= others.size());
            return envelope(200, "", d);
        }
        if (m.group(3).equals("/meta")) {
            JsonObject points = new JsonObject();
            points.addProperty("more_title", "See " + BATCH + " more");
            points.addProperty("more", StoreEndpoints.MARKER_MORE_PRICE);
            points.addProperty("open", OPEN_PRICE);
            JsonObject d = new JsonObject();
            d.addProperty("marker_type", type);
            d.addProperty("marker_idx", idx);
            d.add("points", points);
            d.addProperty("situation", seen + " of " + others.size() + " members shown");
            return envelope(200, "", d);
        }
        // /more: the next batch (StoreEndpoints charges for it)
        int next = Math.min(seen + BATCH, others.size());
        mine.put(key, next);
        JsonObject d = new JsonObject();
        d.addProperty("more_title", next < others.size() ? "See " + BATCH + " more" : "No more members");
        d.add("new_cards", cards(others.subList(seen, next)));
        return envelope(200, "", d);
    }

    /**
     * The markers tab's page (marker/cards, which the app's web view posts to): the three kinds of marker, each a
     * link to its command with the marker to open (the ideal-type screen); null for any other path.
     */
    static String page(String path) {
        if (!path.equals("/marker/cards")) return null;
        StringBuilder b = new StringBuilder("<html><body><h1>Ideal types</h1>");
        String[] kinds = {"charming", "taste", "location"};
        for (int t = 1; t <= kinds.length; t++) {
            b.append("<p><a href=\"dorvalia://marker_").append(kinds[t - 1]).append("?marker_type=").append(t)
                    .append("&marker_idx=1\">").append(kinds[t - 1]).append("</a></p>");
        }
        return b.append("</body></html>").toString();
    }

    private JsonArray cards(List<Integer> users) {
        JsonArray list = new JsonArray();
        for (int u : users) {
            JsonObject c = new JsonObject();
            c.addProperty("idx", u);
            c.addProperty("nickname", nicknames.apply(u));
            c.addProperty("photo_url", "");
            list.add(c);
        }
        return list;
    }
}
