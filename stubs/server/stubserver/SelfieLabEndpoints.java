/*
 * Stand-in endpoints of the selfie lab for the stub server (stubserver.StubServer): a member's start (nickname, first
 * visit, the photos uploaded to the lab), a photo's upload (held in memory, scored from its bytes) and the photos
 * chosen, each with its score. StubServer passes each request of a signed-in user here; a path of another area
 * answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

final class SelfieLabEndpoints {
    private final IntFunction<String> nicknames;
    /** Each member's uploaded photos by file name, in upload order, with their scores. */
    private final Map<Integer, Map<String, Double>> photos = new HashMap<>();
    private final Set<Integer> visited = new HashSet<>();
    String baseUrl = "";

    SelfieLabEndpoints(IntFunction<String> nicknames) {
        this.nicknames = nicknames;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        Map<String, Double> mine = photos.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>());
        switch (path) {
            case "/selfie_lab/meta": {
                JsonObject o = new JsonObject();
                o.addProperty("ret_code", 100);
                o.addProperty("is_first", visited.add(me) ? 1 : 0);
                o.addProperty("nickname", nicknames.apply(me));
                JsonObject images = new JsonObject();
                JsonArray originals = new JsonArray();
                for (String name : mine.keySet()) originals.add(url(me, name));
                images.add("original", originals);
                images.add("thumb_256", originals);
                images.add("thumb_100", originals);
                o.add("images", images);
                return o;
            }
            case "/selfie_lab/upload": {
                byte[] image = parts.get("profile_photo");
                if (image == null || image.length == 0) return StubServer.envelope(400, "Choose a photo first.", null);
                String name = "image_" + (mine.size() + 1) + ".jpg";
                mine.put(name, score(image));
                JsonObject o = new JsonObject();
                o.addProperty("ret_code", 100);
                o.addProperty("url", url(me, name));
                return o;
            }
            case "/selfie_lab/submit": {
                JsonArray result = new JsonArray();
                for (var e : JsonParser.parseString(form.getOrDefault("image_list", "[]")).getAsJsonArray()) {
                    Double score = mine.get(e.getAsString());
                    JsonObject d = new JsonObject();
                    d.addProperty("url", url(me, e.getAsString()));
                    d.addProperty("status", score == null ? "not_found" : "done");
                    d.addProperty("score", score == null ? "0" : String.valueOf(score));
                    d.addProperty("db_check", score != null ? 1 : 0);
                    result.add(d);
                }
                JsonObject o = new JsonObject();
                o.addProperty("ret_code", 100);
                o.add("data", result);
                return o;
            }
            default: return null;
        }
    }

    private String url(int me, String name) {
        return baseUrl + "/selfie_lab/photo/" + me + "/" + name;
    }

    /** The lab's score of a picture: how evenly its bytes spread over all 256 values (0 to 1). */
    private static double score(byte[] image) {
        int[] counts = new int[256];
        for (byte b : image) counts[b & 0xff]++;
        int used = 0;
        for (int c : counts) if (c > 0) used++;
        return used / 256.0;
    }
}
