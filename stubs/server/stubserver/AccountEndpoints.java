/*
 * Stand-in endpoints of the account area for the stub server (stubserver.StubServer): e-mail
 * availability, the log-in choices (setting/oauth), the countries offered for phone verification, phone PIN verification (the PIN goes to an in-memory SMS outbox), the account
 * kept under a verified phone number (one number may hold several accounts; phone_login signs in the one that holds it), the Kakao and Facebook log-ins (a social
 * id an account signed up with signs in, another answers 404 for sign-up; Facebook's tokens are the ones
 * `facebookUsers` holds, and Graph API's "me" answers with the user's id and `facebookEmails` e-mail), find ID by phone, the e-mail code an account the server wants confirmed must give at log-in
 * (normal_login answers 202, normal_login_verify checks the mailed code), password reset (a temporary password goes
 * to an in-memory mail outbox and replaces the old one), password change, the user's locale, log out, account deletion and the
 * session check. StubServer passes
 * every request here first; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.StubServer.envelope;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountEndpoints {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, StubServer.User> byEmail, byToken;
    /** pin_id -> {full phone number, pin} */
    private final Map<String, String[]> pins = new ConcurrentHashMap<>();
    /** full phone numbers that passed verify_pin */
    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    /** account -> the verified phone numbers it registered */
    private final Map<StubServer.User, Set<String>> byPhone = new ConcurrentHashMap<>();
    /** E-mail addresses whose next log-in the server wants confirmed by a mailed code (the server's own reasons). */
    /** The login home's background the server hands out (`onboarding`): "image" or a video. */
    public volatile String onboardingBackground = "image";
    public final Set<String> toConfirm = ConcurrentHashMap.newKeySet();
    /** request token of a log-in waiting for its code -> {e-mail, code} */
    private final Map<String, String[]> emailCodes = new ConcurrentHashMap<>();
    private final Map<Integer, String> locales = new ConcurrentHashMap<>();
    /** The accounts signed up with a Kakao or Facebook log-in: "kakao:" or "facebook:" and the social id -> account. */
    private final Map<String, StubServer.User> bySocial = new ConcurrentHashMap<>();
    /** Facebook's side (what its Graph API answers for a token): the access tokens it issued -> the Facebook user id. */
    public final Map<String, String> facebookUsers = new ConcurrentHashMap<>();
    /** Facebook's side: the e-mail address each Facebook user id shares with apps granted "email". */
    public final Map<String, String> facebookEmails = new ConcurrentHashMap<>();
    /** The answer to a social log-in no account has, sent as HTTP 404: the app goes on to sign up. */
    static final JsonObject NOT_FOUND = envelope(404, "No account uses this log-in.", null);
    /** What was "sent": full phone number -> last SMS text, e-mail address -> last mailed temporary password. */
    public final Map<String, String> sms = new ConcurrentHashMap<>(), mail = new ConcurrentHashMap<>();

    AccountEndpoints(Map<String, StubServer.User> byEmail, Map<String, StubServer.User> byToken) {
        this.byEmail = byEmail;
        this.byToken = byToken;
    }

    /** The reply of an account path, or null for a path of another area. */
    JsonObject handle(String path, Map<String, String> form, String token) {
        StubServer.User me = token == null ? null : byToken.get(token);
        switch (path) {
            case "/setting/country_code/v2": {
                // The countries whose numbers can be verified, Korea first as the default.
                JsonArray codes = new JsonArray();
                String[][] countries = {{"82", "South Korea"}, {"1", "United States"}, {"81", "Japan"}};
                for (String[] c : countries) {
                    JsonObject country = new JsonObject();
                    country.addProperty("code", c[0]);
                    country.addProperty("name", c[1]);
                    codes.add(country);
                }
                JsonObject data = new JsonObject();
                data.add("country_codes", codes);
                data.addProperty("default_index", 0);
                return envelope(200, "", data);
            }
            case "/setting/oauth": {
                // The log-in choices the login home offers, in their order; all of them shown.
                JsonObject data = new JsonObject();
                JsonArray order = new JsonArray();
                for (String kind : new String[]{"kakao", "facebook", "email", "phone"}) {
                    JsonObject status = new JsonObject();
                    status.addProperty("is_visible", true);
                    data.add(kind, status);
                    order.add(kind);
                }
                data.add("order", order);
                return envelope(200, "", data);
            }
            case "/user/kakao_login": {
                // A Kakao id an account signed up with signs in (the Kakao token comes along); another goes to sign-up.
                StubServer.User u = bySocial.get("kakao:" + form.getOrDefault("id", ""));
                if (u == null || form.getOrDefault("token", "").isEmpty()) return NOT_FOUND;
                String t = java.util.UUID.randomUUID().toString();
                byToken.put(t, u);
                JsonObject data = new JsonObject();
                data.addProperty("token", t);
                return envelope(200, "", data);
            }
            case "/user/facebook_profile": {
                // The Facebook user the access token is of signs in when an account signed up with that user; another goes to sign-up.
                String fbId = facebookUsers.get(form.getOrDefault("access_token", ""));
                StubServer.User u = fbId == null ? null : bySocial.get("facebook:" + fbId);
                if (u == null) return NOT_FOUND;
                String t = java.util.UUID.randomUUID().toString();
                byToken.put(t, u);
                JsonObject data = new JsonObject();
                data.addProperty("token", t);
                return envelope(200, "", data);
            }
            case "/v16.0/me": {
                // Facebook's Graph API (the app's Facebook SDK asks it for the user's e-mail): the token's user.
                String fbId = facebookUsers.get(form.getOrDefault("access_token", ""));
                if (fbId == null) return NOT_FOUND;
                JsonObject user = new JsonObject();
                user.addProperty("id", fbId);
                if (facebookEmails.containsKey(fbId)) user.addProperty("email", facebookEmails.get(fbId));
                return user;
            }
            case "/user/phone_login": {
                // The account that registered this verified number signs in; a number no account has goes to sign-up.
                String phone = form.getOrDefault("phone_number", "");
                StubServer.User u = phone.isEmpty() ? null : byPhone.entrySet().stream()
                        .filter(e -> e.getValue().stream().anyMatch(n -> n.endsWith(phone) && verified.containsKey(n)))
                        .map(Map.Entry::getKey).findFirst().orElse(null);
                if (u == null) return NOT_FOUND;
                String t = UUID.randomUUID().toString();
                byToken.put(t, u);
                JsonObject data = new JsonObject();
                data.addProperty("token", t);
                return envelope(200, "", data);
            }
            case "/user/id_available": {
                boolean taken = byEmail.containsKey(form.getOrDefault("id", ""));
                JsonObject r = new JsonObject();
                r.addProperty("ret_code", taken ? 101 : 100);
                r.addProperty("msg", taken ? "This email is already registered." : "");
                return r;
            }
            case "/user/send_pin": {
                String phone = form.getOrDefault("country_code", "") + form.getOrDefault("phone_number", "");
                if (form.getOrDefault("phone_number", "").isEmpty()) return envelope(400, "Enter your phone number.", null);
                String pinId = Long.toHexString(random.nextLong());
                pins.put(pinId, new String[]{phone, newPin()});
                sms.put(phone, smsText(pins.get(pinId)[1]));
                JsonObject data = new JsonObject();
                data.addProperty("is_verify_process", true);
                data.addProperty("pin_id", pinId);
                data.addProperty("country_code", form.get("country_code"));
                data.addProperty("phone_number", form.get("phone_number"));
                data.addProperty("type", "0");
                data.addProperty("pin_length", 4);
                return envelope(200, "", data);
            }
            case "/user/resend_pin": {
                String[] p = pins.get(form.getOrDefault("pin_id", ""));
                if (p == null) return envelope(404, "Request a new code.", null);
                p[1] = newPin();
                sms.put(p[0], smsText(p[1]));
                return envelope(200, "", null);
            }
            case "/user/verify_pin": {
                String[] p = pins.get(form.getOrDefault("pin_id", ""));
                if (p == null || !p[1].equals(form.get("pin_number"))) return envelope(403, "The code is wrong.", null);
                pins.remove(form.get("pin_id"));
                verified.put(p[0], true);
                if (me != null) addPhone(me, p[0]);
                return envelope(200, "", null);
            }
            case "/user/register_ak": {
                // The verified number becomes the signed-in account's phone number.
                String phone = form.getOrDefault("country_code", "") + form.getOrDefault("full_number", "");
                StubServer.User u = byToken.get(form.getOrDefault("token", token == null ? "" : token));
                JsonObject r = new JsonObject();
                boolean ok = u != null && verified.containsKey(phone);
                if (ok) addPhone(u, phone);
                r.addProperty("ret_code", ok ? 100 : 101);
                return r;
            }
            case "/user/find_id": {
                String phone = form.getOrDefault("phone_number", "");
                JsonArray ids = new JsonArray();
                for (Map.Entry<StubServer.User, Set<String>> e : byPhone.entrySet()) {
                    for (String number : e.getValue()) {
                        if (!number.endsWith(phone) || phone.isEmpty()) continue;
                        JsonObject a = new JsonObject();
                        a.addProperty("nickname", e.getKey().nickname);
                        a.addProperty("sns_type", "email");
                        a.addProperty("email", e.getKey().email);
                        a.addProperty("phone", number);
                        ids.add(a);
                        break;
                    }
                }
                JsonObject data = new JsonObject();
                data.add("user_ids", ids);
                // No account: the key the member may quote to customer service about this look-up.
                if (ids.isEmpty()) data.addProperty("user_key", Long.toHexString(random.nextLong()));
                // FindId.Status: 0 several accounts share the number, 1 an account (made in the last days) uses it
                data.addProperty("status", ids.size() > 1 ? 0 : 1);
                return envelope(200, "", data);
            }
            case "/user/normal_login": {
                // An account the server wants confirmed: the right password mails a code instead of signing in.
                StubServer.User u = byEmail.get(form.getOrDefault("id", ""));
                if (u == null || !toConfirm.contains(u.email) || u.password == null || !u.password.equals(form.get("password"))) return null;
                String requestToken = UUID.randomUUID().toString();
                String code = String.format("%06d", random.nextInt(1000000));
                emailCodes.put(requestToken, new String[]{u.email, code});
                mail.put(u.email, code);
                JsonObject auth = new JsonObject();
                auth.addProperty("token", requestToken);
                JsonObject data = new JsonObject();
                data.add("auth", auth);
                return envelope(202, "Enter the code sent to " + u.email + ".", data);
            }
            case "/user/normal_login_verify": {
                String[] c = emailCodes.get(form.getOrDefault("request_token", ""));
                if (c == null) return envelope(404, "Log in again.", null);
                if (!c[1].equals(form.get("auth_code"))) return envelope(403, "The code is wrong.", null);
                emailCodes.remove(form.get("request_token"));
                toConfirm.remove(c[0]);
                String t = UUID.randomUUID().toString();
                byToken.put(t, byEmail.get(c[0]));
                JsonObject data = new JsonObject();
                data.addProperty("token", t);
                return envelope(200, "", data);
            }
            case "/user/reset_password": {
                StubServer.User u = byEmail.get(form.getOrDefault("id", ""));
                if (u == null) return envelope(404, "No account uses this email.", null);
                String temporary = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
                u.password = temporary;
                mail.put(u.email, temporary);
                return envelope(200, "A temporary password was sent to " + u.email + ".", null);
            }
            case "/user/set_password": {
                // A wrong current password is refused (as an HTTP error, which the app reads as failure).
                if (me == null) return envelope(401, "Please log in again.", null);
                if (me.password != null && !me.password.equals(form.get("old_password"))) return envelope(402, "The password is wrong.", null);
                me.password = form.get("new_password");
                return envelope(200, "", null);
            }
            case "/user/change_locale": {
                StubServer.User u = byToken.get(form.getOrDefault("token", token == null ? "" : token));
                if (u == null) return envelope(401, "Please log in again.", null);
                locales.put(u.idx, form.getOrDefault("locale", ""));
                return envelope(200, "", null);
            }
            case "/user/logout": {
                // The token signs nothing in afterwards; the account's other sessions stay.
                StubServer.User u = byToken.remove(form.getOrDefault("token", ""));
                return u == null ? envelope(401, "Please log in again.", null) : envelope(200, "", null);
            }
            case "/user/delete_account": {
                StubServer.User u = byToken.get(form.getOrDefault("token", ""));
                if (u == null) return envelope(401, "Please log in again.", null);
                byEmail.remove(u.email);
                byToken.values().removeIf(v -> v == u);
                return envelope(200, "", null);
            }
            case "/user/check_session": {
                // Valid while the session's token and the caller's token still sign in the same account.
                StubServer.User u = byToken.get(form.getOrDefault("token", ""));
                StubServer.User s = byToken.get(form.getOrDefault("session", ""));
                return u != null && u == s ? envelope(200, "", null) : envelope(401, "Please log in again.", null);
            }
            default:
                return null;
        }
    }

    /** The HTTP status of an account reply: a refused e-mail code or password change answers with its code (the app reads the error body's message), a social log-in no account has 404; other paths answer 200. */
    int httpStatus(String path, JsonObject reply) {
        if (reply == NOT_FOUND) return 404;
        int code = reply.has("code") ? reply.get("code").getAsInt() : 200;
        return (path.equals("/user/normal_login_verify") || path.equals("/user/set_password")) && code >= 400 ? code : 200;
    }

    /** Keeps the social ids a sign-up came with (signup_new's kakao_id, fb_id). */
    void link(String kakaoId, String facebookId, StubServer.User u) {
        if (!kakaoId.isEmpty()) bySocial.put("kakao:" + kakaoId, u);
        if (!facebookId.isEmpty()) bySocial.put("facebook:" + facebookId, u);
    }

    /** The verified phone numbers the member has registered (register_ak or a verified pin). */
    java.util.List<String> phones(int idx) {
        return byPhone.entrySet().stream().filter(e -> e.getKey().idx == idx).flatMap(e -> e.getValue().stream()).toList();
    }

    private void addPhone(StubServer.User u, String phone) {
        byPhone.computeIfAbsent(u, k -> ConcurrentHashMap.newKeySet()).add(phone);
    }

    /** The locale the account with this e-mail last chose. */
    public String locale(String email) {
        StubServer.User u = byEmail.get(email);
        return u == null ? null : locales.get(u.idx);
    }

    private static String smsText(String pin) {
        return "<#> Your verification code is " + pin + ".";
    }

    private String newPin() {
        return String.format("%04d", random.nextInt(10000));
    }
}
