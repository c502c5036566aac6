/*
 * Stand-in endpoints of the regions for the stub server (stubserver.StubServer): the region manifest,
 * one region file per locale (the regions with their names in that language), the region a place
 * lies in (the one whose centre is nearest) and the prefetch the app sends. Open to every caller,
 * as the sign-up asks for regions before an account exists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class RegionEndpoints {
    static final String VERSION = "1";
    /** id, Korean name, English name, latitude and longitude of the centre */
    private static final Object[][] REGIONS = {
            {1, "서울", "Seoul", 37.5665, 126.9780},
            {2, "경기", "Gyeonggi", 37.2750, 127.0095},
            {3, "부산", "Busan", 35.1796, 129.0756},
            {4, "제주", "Jeju", 33.4996, 126.5312}};
    private static final String[] LOCALES = {"ko_KR", "en_US", "ja_JP", "zh_TW", "vi_VN"};

    /** The reply to a region path, or null for a path of another area. */
    JsonObject handle(String path, Map<String, String> form) {
        switch (path) {
            case "/region/manifest": {
                JsonObject files = new JsonObject();
                for (String l : LOCALES) files.addProperty(l, "regions_" + l + "_" + VERSION + ".json");
                JsonObject m = new JsonObject();
                m.addProperty("version", VERSION);
                m.addProperty("base_url", "/region/file/");
                m.add("files", files);
                return m;
            }
            case "/region/find_address": {
                double lat = Double.parseDouble(form.getOrDefault("latitude", "0"));
                double lon = Double.parseDouble(form.getOrDefault("longitude", "0"));
                Object[] nearest = REGIONS[0];
                for (Object[] r : REGIONS) {
                    if (distance(r, lat, lon) < distance(nearest, lat, lon)) nearest = r;
                }
                JsonObject data = new JsonObject();
                data.addProperty("location_id", (int) nearest[0]);
                return envelope(data);
            }
            case "/region/prefetch":
                return envelope(null);
            default:
                break;
        }
        for (String l : LOCALES) {
            if (path.equals("/region/file/regions_" + l + "_" + VERSION + ".json")) return file(l);
        }
        return null;
    }

    private static JsonObject file(String locale) {
        JsonArray data = new JsonArray();
        for (Object[] r : REGIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) r[0]);
            o.addProperty("name", (String) (locale.equals("ko_KR") ? r[1] : r[2]));
            o.addProperty("country_code", "+82");
            o.addProperty("depth", 1);
            o.add("children", new JsonArray());
            data.add(o);
        }
        JsonObject config = new JsonObject();
        config.addProperty("version", VERSION);
        config.addProperty("lang", locale.substring(0, 2));
        config.add("data", data);
        return config;
    }

    /** The regions as the self-meeting board's filter offers them: English name and id. */
    static JsonArray filterLocations() {
        JsonArray list = new JsonArray();
        for (Object[] r : REGIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("name", (String) r[2]);
            o.addProperty("value", (int) r[0]);
            list.add(o);
        }
        return list;
    }

    private static double distance(Object[] region, double lat, double lon) {
        double dLat = (double) region[3] - lat, dLon = (double) region[4] - lon;
        return dLat * dLat + dLon * dLon;
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "");
        if (data != null) o.add("data", data);
        return o;
    }
}
