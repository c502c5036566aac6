/*
 * Stand-in endpoints of the live tab for the stub server (stubserver.StubServer): live/section pages the
 * members who keep their live switch on (setting/live), other than the asker, as live cards, a section of
 * up to PAGE cards after the section idx asked; live/meta answers the candy prices of the live list.
 * StubServer passes each request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

final class LiveEndpoints {
    static final int PAGE = 6;
    static final int PROFILE_CANDY = 3;
    static final int MORE_CANDY = 5;

    private final Supplier<Collection<StubServer.User>> users;

    LiveEndpoints(Supplier<Collection<StubServer.User>> users) {
        this.users = users;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, StubServer.User me) {
        switch (path) {
            case "/live/section": {
                // Section n holds the live members n*PAGE .. n*PAGE+PAGE-1 in idx order; idx asks for the next one.
                String after = form.get("idx");
                int section = after == null || after.isEmpty() ? 0 : Integer.parseInt(after) + 1;
                List<StubServer.User> live = users.get().stream()
                        .filter(u -> u.idx != me.idx && u.liveOn)
                        .sorted((a, b) -> Integer.compare(a.idx, b.idx))
                        .collect(Collectors.toList());
                JsonArray sections = new JsonArray();
                JsonArray cards = new JsonArray();
                for (int i = section * PAGE; i < Math.min(live.size(), section * PAGE + PAGE); i++) {
                    StubServer.User u = live.get(i);
                    JsonObject c = new JsonObject();
                    c.addProperty("idx", u.idx);
                    c.addProperty("nickname", u.nickname);
                    c.addProperty("modifier", u.nickname);
                    c.addProperty("type", "live");
                    c.addProperty("last_access_minute", 0);
                    cards.add(c);
                }
                if (cards.size() > 0) {
                    JsonObject s = new JsonObject();
                    s.addProperty("idx", section);
                    s.add("cards", cards);
                    sections.add(s);
                }
                JsonObject data = new JsonObject();
                data.add("sections", sections);
                data.addProperty("is_live_on", me.liveOn);
                JsonObject free = new JsonObject();
                free.addProperty("more_available", live.size() > section * PAGE + PAGE);
                data.add("remain_free_match", free);
                return data;
            }
            case "/live/meta": {
                JsonObject points = new JsonObject();
                points.addProperty("profile", PROFILE_CANDY);
                points.addProperty("more", MORE_CANDY);
                JsonObject meta = new JsonObject();
                meta.add("points", points);
                return meta;
            }
            default:
                return null;
        }
    }
}
