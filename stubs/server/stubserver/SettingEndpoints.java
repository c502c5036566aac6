/*
 * Stand-in endpoints of the settings and of blocking acquaintances for the stub server
 * (stubserver.StubServer): the account (its e-mail, pausing it), today's card on or off, each
 * push group on or off, do-not-disturb with its hours, and the phone numbers a member uploads to
 * block, held in memory per user; two members of whom one blocked the other's number stay out of each other's
 * cards (apart). StubServer passes each request of a signed-in user here; a path
 * of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class SettingEndpoints {
    /** The push groups the app shows, each on until the member turns it off. */
    static final String[] PUSH_GROUPS = {"card_arrival", "choice", "signaling", "community", "square", "fortune", "system"};

    static final class State {
        boolean paused, relationOn = true, dndOn, fbVerified;
        String dndStart = "PM 11:00:00", dndEnd = "AM 08:00:00";
        final Map<String, Boolean> push = new LinkedHashMap<>();
        final Set<String> contacts = new LinkedHashSet<>();
    }

    private final Map<Integer, State> states = new HashMap<>();
    /** A member's verified phone numbers. */
    private final java.util.function.IntFunction<java.util.List<String>> phones;

    SettingEndpoints(java.util.function.IntFunction<java.util.List<String>> phones) {
        this.phones = phones;
    }

    synchronized State state(int user) {
        return states.computeIfAbsent(user, u -> new State());
    }

    synchronized JsonObject handle(String path, Map<String, String> form, byte[] body, StubServer.User me) {
        State s = state(me.idx);
        switch (path) {
            case "/setting/account_info": {
                JsonObject data = new JsonObject();
                data.addProperty("email", me.email);
                data.addProperty("paused", s.paused);
                data.addProperty("sns_type", 0);
                return StubServer.envelope(200, "", data);
            }
            case "/setting/pause": {
                // The body is {"isOn":"off"}: the member's card goes off, that is, the account pauses; "on" releases it.
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                s.paused = "off".equals(req.get("isOn").getAsString());
                return ok();
            }
            case "/setting/setrelation":
                s.relationOn = form.getOrDefault("status", "").equals("1");
                return ok();
            case "/setting/get_push_config": {
                JsonArray configs = new JsonArray();
                for (String group : PUSH_GROUPS) {
                    JsonObject c = new JsonObject();
                    c.addProperty("push_group", group);
                    c.addProperty("is_on", s.push.getOrDefault(group, true) ? 1 : 0);
                    configs.add(c);
                }
                JsonObject r = ok();
                r.add("configs", configs);
                return r;
            }
            case "/setting/set_push_config": {
                String group = form.getOrDefault("push_group", "");
                if (!java.util.Arrays.asList(PUSH_GROUPS).contains(group)) return StubServer.envelope(400, "Unknown push group.", null);
                s.push.put(group, form.getOrDefault("is_on", "").equals("1"));
                return ok();
            }
            case "/setting/do_not_disturb": {
                JsonObject data = new JsonObject();
                data.addProperty("is_visible", true);
                data.addProperty("is_on", s.dndOn);
                data.addProperty("start_time", s.dndStart);
                data.addProperty("end_time", s.dndEnd);
                return StubServer.envelope(200, "", data);
            }
            case "/setting/do_not_disturb/on":
            case "/setting/do_not_disturb/off":
                s.dndOn = path.endsWith("/on");
                s.dndStart = form.getOrDefault("start_time", s.dndStart);
                s.dndEnd = form.getOrDefault("end_time", s.dndEnd);
                return StubServer.envelope(200, "", null);
            case "/setting/contact_info": {
                JsonObject r = ok();
                r.addProperty("ak_registered", !phones.apply(me.idx).isEmpty());
                r.addProperty("fb_verified", s.fbVerified);
                r.addProperty("contact_count", s.contacts.size());
                return r;
            }
            case "/contact/upload": {
                for (String number : form.getOrDefault("contacts", "").split(",")) {
                    String digits = number.replaceAll("[^0-9]", "");
                    if (!digits.isEmpty()) s.contacts.add(digits);
                }
                JsonObject data = new JsonObject();
                data.addProperty("blocked_user", s.contacts.size());
                data.addProperty("visible", !s.paused);
                return StubServer.envelope(200, "", data);
            }
            case "/user/update_fb_friends":
                // A Facebook access token registers the member's friends to block; none revokes it.
                s.fbVerified = form.containsKey("access_token");
                return ok();
            case "/contact/download": {
                JsonObject r = ok();
                JsonArray contacts = new JsonArray();
                s.contacts.forEach(contacts::add);
                r.add("contacts", contacts);
                return r;
            }
            default:
                return null;
        }
    }

    /** Whether either member uploaded a phone number of the other's among the acquaintances to block. */
    synchronized boolean apart(int a, int b) {
        return knows(a, b) || knows(b, a);
    }

    /** A contact number, without its leading trunk 0, ends the digits of one of b's numbers (which carry the country code). */
    private boolean knows(int a, int b) {
        for (String phone : phones.apply(b)) {
            String digits = phone.replaceAll("[^0-9]", "");
            for (String contact : state(a).contacts) if (digits.endsWith(contact.startsWith("0") ? contact.substring(1) : contact)) return true;
        }
        return false;
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("ret_code", 100);
        return r;
    }
}
