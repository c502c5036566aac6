/*
 * Stand-in endpoint of the A/B experiments for the stub server (stubserver.StubServer): the variant
 * each running experiment gives the signed-in user, as set with assign(); an experiment nobody
 * assigned is not listed, so the app keeps its default variant.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExperimentEndpoints {
    /** experiment key -> variant key given to every user */
    private final Map<String, String> variants = new LinkedHashMap<>();

    /** Rolls out [variant] of the experiment [key] to every user. */
    public synchronized void assign(String key, String variant) {
        variants.put(key, variant);
    }

    synchronized JsonObject handle(String path) {
        if (!path.equals("/experiments")) return null;
        JsonArray list = new JsonArray();
        variants.forEach((key, variant) -> {
            JsonObject e = new JsonObject();
            e.addProperty("exp_key", key);
            e.addProperty("variant_key", variant);
            list.add(e);
        });
        JsonObject data = new JsonObject();
        data.add("experiments", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }
}
