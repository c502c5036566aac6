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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NStationEndpoints {
    static final String BASE = "/nstation/v2";
    static final String PARTNER = "/nstation/partner";
    /** campid, name, reward price, the creative's id. */
    static final Object[][] CAMPAIGNS = {
            {501, "Install the puzzle game", 300.0, 5011},
            {502, "Sign up for the newsletter", 120.0, 5021},
            {503, "Visit the shop", 50.0, 5031},
    };

    /** userid -> visits of the offerwall. */
    final Map<String, Integer> visits = new HashMap<>();
    /** userid -> campids joined, each with the mckey it was joined under. */
    final Map<String, Map<Integer, Integer>> joined = new HashMap<>();
    /** The inquiries sent from the offerwall's inquiry form (partner cs), as their fields. */
    final List<Map<String, String>> inquiries = new ArrayList<>();

    synchronized JsonObject handle(String path, Map<String, String> form) {
        String user = form.getOrDefault("userid", "");
        if (path.startsWith(PARTNER + "/")) return partner(path.substring(PARTNER.length()), user, form);
        if (!path.startsWith(BASE + "/")) return null;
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
                if (joined.computeIfAbsent(user, u -> new LinkedHashMap<>()).putIfAbsent((Integer) c[0], Integer.valueOf(form.getOrDefault("mckey", "-1"))) != null) return result(406);
                return result(200);
            }
            default:
                return result(404);
        }
    }

    /** The partner API (PREFER_HOST_PARTNER_URL, at url() + "nstation/partner"): the inquiry form's lists and the inquiry. */
    private JsonObject partner(String path, String user, Map<String, String> form) {
        switch (path) {
            case "/cs/user_camp_list": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> j : joined.getOrDefault(user, Map.of()).entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("campid", j.getKey());
                    o.addProperty("joinmckey", j.getValue());
                    o.addProperty("name", (String) find(String.valueOf(j.getKey()))[1]);
                    list.add(o);
                }
                JsonObject r = result(200);
                r.add("camp", list);
                return r;
            }
            case "/cs/agree_contents_app": {
                JsonObject r = result(200);
                r.addProperty("cs_agree_contents", "Your name, phone and e-mail are kept to answer this inquiry.");
                return r;
            }
            case "/cs": {
                if (user.isEmpty() || form.getOrDefault("content", "").isEmpty()) return result(403);
                inquiries.add(new HashMap<>(form));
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
