/*
 * Stand-in endpoints of "people around" for the stub server (stubserver.StubServer): the live list of a member's
 * check-ins (PeopleAroundApi.getPeopleAroundLiveList) and a check-in at a place (PeopleAroundApi.checkinFree /
 * searchPeopleAround), which finds the server's other members there. Each member has FREE_CHECKINS free check-ins;
 * what each member has checked in is held in memory. A path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static stubserver.StubServer.envelope;

final class PeopleAroundEndpoints {
    /** Free check-ins a member has; candy to open a profile, to send a message, for a paid check-in. */
    static final int FREE_CHECKINS = 1, PROFILE_PRICE = 2, MESSAGE_PRICE = 3, MORE_PRICE = 5;

    private final Supplier<Collection<StubServer.User>> users;
    /** member -> their check-ins, oldest first */
    private final Map<Integer, List<JsonObject>> pages = new HashMap<>();
    private final Map<Integer, Integer> freeUsed = new HashMap<>();
    private int nextCheckin = 1;

    PeopleAroundEndpoints(Supplier<Collection<StubServer.User>> users) {
        this.users = users;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, StubServer.User me) {
        if (path.equals("/people_around/live_list")) {
            JsonObject d = new JsonObject();
            d.addProperty("do_auto_checkin", false);
            d.addProperty("message_noti", false);
            JsonArray list = new JsonArray();
            for (JsonObject p : pages.getOrDefault(me.idx, List.of())) list.add(p);
            d.add("pages", list);
            d.add("points", points());
            d.add("remain_free_checkin", remain(me.idx));
            d.add("status_list", new JsonArray());
            d.addProperty("tab_badge", 0);
            return envelope(200, "", d);
        }
        if (!path.equals("/people_around/checkin")) return null;
        boolean free = form.getOrDefault("is_free", "").matches("1|true");
        JsonObject header = new JsonObject();
        JsonObject r = new JsonObject();
        if (!me.checkinOn) return failed(r, header, "checkin_off", "Check-in is turned off in the settings.");
        String address = form.getOrDefault("query", "");
        if (address.isEmpty()) return failed(r, header, "checkin_missing_loc", "The place could not be found.");
        if (free) {
            int used = freeUsed.getOrDefault(me.idx, 0);
            if (used >= FREE_CHECKINS) return failed(r, header, "checkin_not_enough_free", "No free check-in is left.");
            freeUsed.put(me.idx, used + 1);
        }
        JsonArray found = new JsonArray();
        for (StubServer.User u : users.get()) {
            if (u.idx == me.idx || !u.checkinOn) continue;
            JsonObject user = new JsonObject();
            user.addProperty("idx", u.idx);
            user.addProperty("nickname", u.nickname);
            user.addProperty("photo_url", "");
            user.addProperty("distance", "");
            user.addProperty("info", u.gender);
            user.addProperty("checkin_time", "");
            user.addProperty("did_open", false);
            found.add(user);
        }
        if (found.isEmpty()) return failed(r, header, "checkin_not_enough_pool", "Nobody is around yet.");
        JsonObject page = new JsonObject();
        page.addProperty("address", address);
        page.addProperty("checkin_idx", nextCheckin++);
        page.add("remain_free_checkin", remain(me.idx));
        page.add("users", found);
        pages.computeIfAbsent(me.idx, k -> new ArrayList<>()).add(page);
        header.addProperty("is_successful", true);
        header.add("code", JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        results.add(page);
        body.add("results", results);
        r.add("header", header);
        r.add("body", body);
        r.addProperty("message", "");
        return r;
    }

    private static JsonObject failed(JsonObject r, JsonObject header, String code, String message) {
        header.addProperty("is_successful", false);
        header.addProperty("code", code);
        r.add("header", header);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject points() {
        JsonObject p = new JsonObject();
        p.addProperty("message", MESSAGE_PRICE);
        p.addProperty("more", MORE_PRICE);
        p.addProperty("profile", PROFILE_PRICE);
        return p;
    }

    private JsonObject remain(int me) {
        JsonObject r = new JsonObject();
        r.addProperty("remain_count", FREE_CHECKINS - freeUsed.getOrDefault(me, 0));
        r.addProperty("remain_time", 0);
        r.addProperty("reset_at", 0);
        r.addProperty("more_available", true);
        return r;
    }
}
