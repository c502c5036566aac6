/*
 * Stand-in endpoints of the TNK offerwall's offer server for the stub server (stubserver.StubServer): the offers held
 * in memory. The TNK stand-in's offerwall screen reaches them through its setting "TnkSDK" TNK_HOST_URL, which a test
 * points at url() + "tnk". A path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class TnkEndpoints {
    static final String BASE = "/tnk";
    /** id, title, points. */
    static final Object[][] OFFERS = {
            {701, "Install the word game", 250},
            {702, "Watch the trailer", 30},
    };

    static JsonObject handle(String path, Map<String, String> form) {
        if (!path.equals(BASE + "/ad_list")) return null;
        JsonArray list = new JsonArray();
        for (Object[] o : OFFERS) {
            JsonObject ad = new JsonObject();
            ad.addProperty("id", (Integer) o[0]);
            ad.addProperty("title", (String) o[1]);
            ad.addProperty("point", (Integer) o[2]);
            list.add(ad);
        }
        JsonObject r = new JsonObject();
        r.add("ad_list", list);
        return r;
    }
}
