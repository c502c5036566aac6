/*
 * Stand-in endpoints of the NStation offerwall service for the stub server (stubserver.StubServer): the campaigns,
 * each user's visits and joins, held in memory. The app's NStation screens reach them through the "NStationSDK"
 * setting PREFER_HOST_URL, which a test points at url() + "nstation/v2". Requests carry no app token; a path of
 * another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class NStationEndpoints {
    static final String BASE = "/nstation/v2";
    /** campid, name, reward price, the creative's id. */
    static final Object[][] CAMPAIGNS = {
            {501, "Install the puzzle game", 300.0, 5011},
            {502, "Sign up for the newsletter", 120.0, 5021},
            {503, "Visit the shop", 50.0, 5031},
    };

    /** userid -> visits of the offerwall. */
    final Map<String, Integer> visits = new HashMap<>();
    /** userid -> campids joined. */
    final Map<String, Set<Integer>> joined = new HashMap<>();

    synchronized JsonObject handle(String path, Map<String, String> form) {
        if (!path.startsWith(BASE + "/")) return null;
        String user = form.getOrDefault("userid", "");
        switch (path.substring(BASE.length())) {
            case "/visit": {
                visits.merge(user, 1, Integer::sum);
                return result(200);
            }
            case "/req": {
                JsonArray list = new JsonArray();
                for (Object[] c : CAMPAIGNS) list.add(campaign(c));
                JsonObject r = result(200);
                r.addProperty("adtype", 1);
                r.addProperty("rewardtype", 1);
                r.addProperty("pricedecimal", 0);
                r.addProperty("noticecontents", "Rewards arrive within a day of joining.");
                r.add("camp", list);
                return r;
            }
            case "/view": {
                Object[] c = find(form.get("campid"));
                if (c == null) return result(410);
                JsonObject r = result(200);
                r.add("camp", campaign(c));
                return r;
            }
            case "/join": {
                Object[] c = find(form.get("campid"));
                if (c == null) return result(410);
                if (!joined.computeIfAbsent(user, u -> new HashSet<>()).add((Integer) c[0])) return result(406);
                return result(200);
            }
            default:
                return result(404);
        }
    }

    private static Object[] find(String campId) {
        for (Object[] c : CAMPAIGNS) if (String.valueOf(c[0]).equals(campId)) return c;
        return null;
    }

    private static JsonObject campaign(Object[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("campid", (Integer) c[0]);
        o.addProperty("name", (String) c[1]);
        o.addProperty("rewardprice", (Double) c[2]);
        o.addProperty("pricemark", "P");
        o.addProperty("detailpage", 1);
        o.addProperty("joindesc", "Join and finish the task to get the reward.");
        o.addProperty("cta", "Join");
        JsonObject ctv = new JsonObject();
        ctv.addProperty("ctvid", (Integer) c[3]);
        ctv.addProperty("nativeurl", "");
        ctv.addProperty("iconurl", "");
        ctv.addProperty("viewurl", "");
        ctv.addProperty("impurl", "");
        JsonArray ctvs = new JsonArray();
        ctvs.add(ctv);
        o.add("ctv", ctvs);
        return o;
    }

    private static JsonObject result(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("result", code);
        return r;
    }
}
