/*
 * Stand-in endpoints of the main screen for the stub server (stubserver.StubServer): the drawer's
 * user summary, the push token a device registers and the analytics events the app logs, held in
 * memory, and the main setting (setting/popup_layer): the start popup a user sees once and the exit popup's ad. A registered token and a logged event are kept per user and show in later calls.
 * StubServer passes each request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MainEndpoints {
    /** The drawer's fixed menu: notices, FAQ and settings, with a separator before settings. */
    private static final String[][] MENU = {
            {"menu", "Notices", "mpage/notice/"},
            {"menu", "FAQ", "mpage/faq"},
            {"seperator", null, null},
            {"menu", "Settings", "dorvalia://setting"}};

    /** user -> device token type -> token */
    private final Map<Integer, Map<String, String>> deviceTokens = new HashMap<>();
    /** whether a user's account is paused (the settings' pause switch) */
    private final java.util.function.IntPredicate paused;

    MainEndpoints(java.util.function.IntPredicate paused) {
        this.paused = paused;
    }

    /** user -> logged events, in order */
    private final Map<Integer, List<JsonObject>> events = new HashMap<>();
    /** users that were shown the start popup */
    private final java.util.Set<Integer> popupShown = new java.util.HashSet<>();

    synchronized JsonObject handle(String path, Map<String, String> form, byte[] body, StubServer.User me) {
        switch (path) {
            case "/user/summary_extended": {
                JsonObject data = new JsonObject();
                data.addProperty("idx", me.idx);
                data.addProperty("nickname", me.nickname);
                data.addProperty("name", me.nickname);
                data.addProperty("gender", "F".equalsIgnoreCase(me.gender) || "1".equals(me.gender) ? 1 : 0);
                data.addProperty("admission_status", 1);
                data.addProperty("paused", paused.test(me.idx));
                data.addProperty("point", "0");
                data.addProperty("mp_point", "0");
                data.addProperty("item_count", 0);
                // Filled profile fields out of those the sign-up asks for.
                int filled = (me.nickname.isEmpty() ? 0 : 1) + (me.gender.isEmpty() ? 0 : 1) + (me.birthday.isEmpty() ? 0 : 1);
                data.addProperty("profile_completeness", filled * 100 / 3);
                data.addProperty("notification", 0);
                data.addProperty("tab_badge", 0);
                JsonArray menu = new JsonArray();
                for (String[] m : MENU) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", m[0]);
                    if (m[1] != null) o.addProperty("title", m[1]);
                    if (m[2] != null) o.addProperty("url", m[2]);
                    menu.add(o);
                }
                data.add("menu", menu);
                // The drawer's tip line (free candy): none to show.
                JsonObject tip = new JsonObject();
                tip.addProperty("display", false);
                data.add("tip", tip);
                return envelope(200, data);
            }
            case "/user/setdevtoken": {
                String t = form.get("device_token");
                if (t == null || t.isEmpty()) return envelope(400, null);
                deviceTokens.computeIfAbsent(me.idx, k -> new HashMap<>()).put(form.getOrDefault("type", ""), t);
                return envelope(200, null);
            }
            case "/setting/popup_layer": {
                // The start popup shows once per user unless the app asks without it; a user with no
                // registered push token is asked to register one.
                JsonObject o = envelope(200, null);
                boolean show = !"true".equals(form.get("without_popup")) && popupShown.add(me.idx);
                o.addProperty("show_popup", show);
                if (show) o.addProperty("popup_url", "mpage/popup");
                o.addProperty("force_register", !deviceTokens.containsKey(me.idx));
                o.addProperty("main_can_swipe", true);
                // The ad of the exit popup (back on the home tab): a Pangle slot.
                JsonObject ad = new JsonObject();
                ad.addProperty("placement_id", "main_exit");
                JsonObject thirdPartyAd = new JsonObject();
                thirdPartyAd.addProperty("media", "pangle");
                thirdPartyAd.add("data", ad);
                o.add("third_party_ad", thirdPartyAd);
                return o;
            }
            case "/push/confirm":
            case "/push/action":
            case "/push/induce": {
                // A push shown, its action pressed or a push prompt's marker, kept with the user's events.
                if (path.equals("/push/action") && (form.getOrDefault("push_identifier", "").isEmpty()
                        || form.getOrDefault("action_identifier", "").isEmpty())) return envelope(400, null);
                JsonObject log = new JsonObject();
                log.addProperty("event_name", path.substring(1));
                form.forEach(log::addProperty);
                events.computeIfAbsent(me.idx, k -> new ArrayList<>()).add(log);
                return envelope(200, null);
            }
            case "/log/event_log": {
                JsonObject log = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                if (!log.has("event_name") || log.get("event_name").getAsString().isEmpty()) return envelope(400, null);
                events.computeIfAbsent(me.idx, k -> new ArrayList<>()).add(log);
                return envelope(200, null);
            }
            case "/relation/save": {
                // A push's action button pressed (ActionReceiver): the push identifier as id, the action's as
                // user_id, kept with the user's events like push/action.
                String id = form.getOrDefault("id", ""), action = form.getOrDefault("user_id", "");
                if (id.isEmpty() || action.isEmpty()) return envelope(400, null);
                JsonObject log = new JsonObject();
                log.addProperty("event_name", "relation/save");
                log.addProperty("push_identifier", id);
                log.addProperty("action_identifier", action);
                events.computeIfAbsent(me.idx, k -> new ArrayList<>()).add(log);
                return envelope(200, null);
            }
            default:
                return null;
        }
    }

    private static JsonObject envelope(int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", code == 200 ? "" : "Bad request");
        if (data != null) o.add("data", data);
        return o;
    }
}
