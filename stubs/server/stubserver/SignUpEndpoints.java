/*
 * Stand-in endpoints of the renewed sign-up form for the stub server (stubserver.StubServer): whether
 * a nickname is free, and a suggested free nickname. Open to every caller, as the form is filled
 * before the account exists.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

final class SignUpEndpoints {
    private static final String[] MALE = {"Sunny", "Brave", "Calm", "Swift"};
    private static final String[] FEMALE = {"Lovely", "Bright", "Gentle", "Merry"};
    /** Whether a member already uses the nickname. */
    private final Predicate<String> taken;

    SignUpEndpoints(Predicate<String> taken) {
        this.taken = taken;
    }

    /** The reply to a sign-up path, or null for a path of another area. */
    JsonObject handle(String path, Map<String, String> form) {
        switch (path) {
            case "/user/check_nickname": {
                String nickname = form.getOrDefault("nickname", "");
                boolean free = !nickname.isEmpty() && nickname.length() <= 10 && !taken.test(nickname);
                JsonObject r = new JsonObject();
                r.addProperty("ret_code", free ? 100 : 400);
                r.addProperty("msg", free ? "This nickname is available." : "This nickname is already in use.");
                return r;
            }
            case "/user/generate_nickname": {
                // A word of the gender's list and the birth year's last two digits, the first one free.
                String[] words = "0".equals(form.get("gender")) ? MALE : FEMALE;
                String birthday = form.getOrDefault("birthday", "");
                String suffix = birthday.length() >= 4 ? birthday.substring(2, 4) : "";
                String nickname = null;
                for (int n = 0; nickname == null; n++) {
                    String candidate = words[n % words.length] + suffix + (n < words.length ? "" : String.valueOf(n / words.length));
                    if (!taken.test(candidate)) nickname = candidate;
                }
                JsonObject data = new JsonObject();
                data.addProperty("nickname", nickname);
                return StubServer.envelope(200, "", data);
            }
            default:
                return null;
        }
    }
}
