/*
 * Stand-in for the app's own API server, which cannot be had: a small HTTP server (JDK
 * com.sun.net.httpserver) on a loopback port, with users, tokens and data held in memory. It
 * answers the endpoints the built code calls with real behaviour: a sign-up creates a user whose
 * token then works, a login checks the password, and a call with a missing or unknown
 * X-NORLANOR-USER-TOKEN is refused with HTTP 401 and a {"code":401,...} body, which the app's
 * ResponseUtils parses into BaseModelV2. The app reaches it through its "host_url" setting.
 * Run: java stubserver.StubServer [port]   (prints the base URL to put in host_url)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    static final String TOKEN_HEADER = "X-NORLANOR-USER-TOKEN";
    /** The terms a sign-up is asked to accept: key, title, whether acceptance is needed. */
    static final String[][] TERMS = {
            {"service", "Terms of service", "need"},
            {"privacy", "Privacy policy", "need"},
            {"marketing", "Marketing messages", "optional"}};

    /** One request as the server saw it: an access log. */
    public static final class Request {
        public final String method, path, userAgent, token;

        Request(String method, String path, String userAgent, String token) {
            this.method = method;
            this.path = path;
            this.userAgent = userAgent;
            this.token = token;
        }
    }

    static final class User {
        final int idx;
        final String email;
        String password;
        String nickname = "";
        String gender = "";
        String birthday = "";
        /** The region the member signed up in (RegionEndpoints' id; 0 for none). */
        int location;
        boolean liveOn = true, choiceOn = true, checkinOn = true;

        User(int idx, String email, String password) {
            this.idx = idx;
            this.email = email;
            this.password = password;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    public final StoreEndpoints store = new StoreEndpoints();
    private final MatchingEndpoints matching = new MatchingEndpoints(users::keySet, i -> users.get(i).nickname, (a, b) -> this.settings.apart(a, b), (i, me) -> this.profiles.media(i, me), (a, b) -> this.chat.open(a, b));
    public final AccountEndpoints account = new AccountEndpoints(usersByEmail, usersByToken);
    private final MarkerEndpoints markers = new MarkerEndpoints(users::keySet, i -> users.get(i).nickname);
    private final MainEndpoints main = new MainEndpoints(i -> this.settings.state(i).paused);
    private final SettingEndpoints settings = new SettingEndpoints(account::phones);
    private final ChatEndpoints chat = new ChatEndpoints(i -> users.containsKey(i) ? users.get(i).nickname : null);
    private final ProfileEndpoints profiles = new ProfileEndpoints((owner, url, text) -> this.community.post(owner, url, text));
    private final RegionEndpoints regions = new RegionEndpoints();
    private final SignUpEndpoints signUpForm = new SignUpEndpoints(n -> users.values().stream().anyMatch(u -> n.equals(u.nickname)));
    public final ExperimentEndpoints experiments = new ExperimentEndpoints();
    public final CsEndpoints cs = new CsEndpoints();
    public final CommunityEndpoints community = new CommunityEndpoints(i -> users.containsKey(i) ? users.get(i).nickname : null);
    private final TogetherEndpoints together = new TogetherEndpoints(community.togetherPosts, users::get);
    private final VoiceEndpoints voice = new VoiceEndpoints();
    private final SelfieLabEndpoints selfieLab = new SelfieLabEndpoints(i -> users.containsKey(i) ? users.get(i).nickname : null);
    private final VoiceChatEndpoints voiceChat = new VoiceChatEndpoints(i -> users.containsKey(i) ? users.get(i).nickname : null);
    public final HomeEndpoints home = new HomeEndpoints(i -> users.containsKey(i) ? new String[]{users.get(i).nickname, users.get(i).gender, users.get(i).birthday, String.valueOf(users.get(i).location)} : null);
    private final LiveEndpoints live = new LiveEndpoints(users::values);
    private final PeopleAroundEndpoints peopleAround = new PeopleAroundEndpoints(users::values);
    public final NStationEndpoints nStation = new NStationEndpoints();
    public int nextIdx = 1; // chat tests set their own first index: the XMPP accounts are user indexes, on a shared server
    private volatile User lastSignedIn;
    /** The servers api/servers lists for the developer server switch; this one is among them. */
    public final List<String> servers = new CopyOnWriteArrayList<>();
    /** What setting/init reports: the latest and the lowest supported client version. */
    public volatile double version = 1.0, stableVersion = 1.0;
    public final WebPages pages = new WebPages();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        stub.servers.add(stub.url());
        stub.community.baseUrl = stub.url();
        stub.voice.baseUrl = stub.url();
        stub.profiles.baseUrl = stub.url();
        stub.profiles.voice = stub.voice;
        stub.selfieLab.baseUrl = stub.url();
        stub.cs.baseUrl = stub.url();
        stub.matching.photoBook = stub.community::photoBook;
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.url());
    }

    /** The base URL to store as the app's host_url, ending in "/". */
    public String url() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        voiceChat.stop();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        requests.add(new Request(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("User-Agent"), token));
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> form = form(ex, body);
        if (token == null) token = form.get("token"); // ApiRequest's web forms carry the token as a field
        byte[] tokenPart = ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body).get("token");
        if (token == null && tokenPart != null) token = new String(tokenPart, StandardCharsets.UTF_8); // and the sign-up's photo upload as a part
        try {
            JsonObject accountReply = account.handle(path, form, token);
            if (accountReply != null) { reply(ex, account.httpStatus(path, accountReply), accountReply); return; }
            JsonObject regionReply = regions.handle(path, form);
            if (regionReply != null) { reply(ex, 200, regionReply); return; }
            JsonObject signUpReply = signUpForm.handle(path, form);
            if (signUpReply != null) { reply(ex, 200, signUpReply); return; }
            switch (path) {
                case "/api/servers": {
                    reply(ex, 200, gson.toJsonTree(servers));
                    return;
                }
                case "/setting/init": {
                    JsonObject v = new JsonObject();
                    v.addProperty("version", version);
                    v.addProperty("stable_version", stableVersion);
                    v.addProperty("current_version_popup", false);
                    v.addProperty("phone_veri", "off");
                    JsonObject data = new JsonObject();
                    data.add("version_info", v);
                    reply(ex, 200, envelope(200, "", data));
                    return;
                }
                case "/setting/signup_control": {
                    // Which sign-up helps are on: location by GPS, suggested nicknames.
                    JsonObject data = new JsonObject();
                    data.addProperty("gps_enabled", false);
                    data.addProperty("nickname_suggestion", true);
                    reply(ex, 200, envelope(200, "", data));
                    return;
                }
                case "/user/normal_signup": {
                    User u = signUp(form.get("id"), form.get("password"));
                    JsonObject r = envelope(u == null ? 409 : 200, u == null ? "This email is already registered." : "", null);
                    if (u != null) r.addProperty("token", newToken(u));
                    reply(ex, 200, r);
                    return;
                }
                case "/user/signup_new": {
                    JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    // The profile completes the account the e-mail sign-up made (its token comes as fb_token); else a new one.
                    User u = usersByToken.get(str(req, "fb_token"));
                    if (u == null || !u.gender.isEmpty()) u = signUp(str(req, "email"), null);
                    if (u != null) {
                        u.nickname = str(req, "nickname");
                        u.birthday = str(req, "birthday");
                        u.gender = req.has("gender") && !req.get("gender").isJsonNull() ? req.get("gender").getAsString() : "";
                        u.location = req.has("location") && !req.get("location").isJsonNull() ? req.get("location").getAsInt() : 0;
                        account.link(str(req, "kakao_id"), str(req, "fb_id"), u);
                    }
                    JsonObject r = envelope(u == null ? 409 : 200, u == null ? "This email is already registered." : "", null);
                    if (u != null) r.addProperty("token", newToken(u));
                    reply(ex, 200, r);
                    return;
                }
                case "/user/normal_login": {
                    User u = usersByEmail.get(form.getOrDefault("id", ""));
                    if (u == null) {
                        reply(ex, 200, envelope(401, "No account uses this email.", null));
                    } else if (u.password == null || !u.password.equals(form.get("password"))) {
                        reply(ex, 200, envelope(402, "The password is wrong.", null));
                    } else {
                        JsonObject data = new JsonObject();
                        data.addProperty("user_idx", String.valueOf(u.idx));
                        data.addProperty("token", newToken(u));
                        data.addProperty("third_tab", "");
                        reply(ex, 200, envelope(200, "", data));
                    }
                    return;
                }
                case "/user/profile": {
                    // The token comes as a form field here; an unknown one answers token_expired.
                    User u = usersByToken.get(form.getOrDefault("token", ""));
                    JsonObject p = new JsonObject();
                    p.addProperty("ret_code", u == null ? -1 : 100);
                    p.addProperty("token_expired", u == null);
                    if (u != null) {
                        p.addProperty("idx", u.idx);
                        p.addProperty("id", u.email);
                        p.addProperty("nickname", u.nickname);
                        p.addProperty("gender", u.gender);
                        p.addProperty("birthday", u.birthday);
                        p.addProperty("token", form.get("token"));
                        // The profile's other fields, as the server sends them for an account that set none.
                        for (String k : new String[] {"created_time", "updated_time", "college", "graduate", "workplace", "job",
                                "blocked_photo_names", "blood_type", "admission", "reason", "location", "style", "height", "btype",
                                "religion", "smoking", "drinking", "suspected", "modifier", "name", "ethnicity", "rec_code",
                                "last_modified", "last_accepted", "uuid", "push_on", "fb_verified", "real_verified", "admission_status",
                                "age_str", "location_str", "admission_status_str", "relationship_status", "blood_type_str",
                                "religion_str", "third_tab", "tab_type"}) p.addProperty(k, "");
                        p.add("photo_urls", new JsonArray());
                        p.add("photo_urls_s", new JsonArray());
                    }
                    reply(ex, 200, p);
                    return;
                }
                case "/onboarding": {
                    JsonObject bg = new JsonObject();
                    bg.addProperty("type", account.onboardingBackground);
                    bg.addProperty("url", "");
                    JsonObject data = new JsonObject();
                    data.addProperty("is_show_terms", true);
                    data.add("background", bg);
                    reply(ex, 200, envelope(200, "", data));
                    return;
                }
                case "/onboarding/relogin_user": {
                    // The account signed in with this token; without one, the account this device last signed in
                    // (the stub serves one device), while it still exists.
                    User u = token == null ? lastSignedIn : usersByToken.get(token);
                    if (u != null && usersByEmail.get(u.email) != u) u = null;
                    JsonObject data = null;
                    if (u != null) {
                        data = new JsonObject();
                        data.addProperty("nickname", u.nickname);
                        data.addProperty("sns_type", "email");
                    }
                    reply(ex, 200, envelope(200, "", data));
                    return;
                }
                case "/tos/terms_info": {
                    JsonArray terms = new JsonArray();
                    for (String[] t : TERMS) {
                        JsonObject o = new JsonObject();
                        o.addProperty("key", t[0]);
                        o.addProperty("title", t[1]);
                        o.addProperty("is_need", t[2].equals("need"));
                        o.addProperty("url", url() + "tos/page/" + t[0]);
                        terms.add(o);
                    }
                    reply(ex, 200, envelope(200, "", terms));
                    return;
                }
                default:
                    break;
            }
            if (path.startsWith("/tos/page/")) {
                for (String[] t : TERMS) {
                    if (path.equals("/tos/page/" + t[0])) {
                        send(ex, 200, "text/html", "<html><body><h1>" + t[1] + "</h1></body></html>");
                        return;
                    }
                }
            }
            JsonObject nsReply = nStation.handle(path, form); if (nsReply != null) { reply(ex, 200, nsReply); return; }
            JsonObject tnkReply = TnkEndpoints.handle(path, form); if (tnkReply != null) { reply(ex, 200, tnkReply); return; }
            String[] page = pages.handle(path, form, usersByToken::containsKey);
            if (page != null) { send(ex, 200, page[0], page[1]); return; }
            String markerPage = MarkerEndpoints.page(path); if (markerPage != null) { send(ex, 200, "text/html", markerPage); return; }
            String loveKinPage = community.page(path); if (loveKinPage != null) { send(ex, 200, "text/html", loveKinPage); return; }
            byte[] photo = profiles.photo(path);
            if (photo == null) photo = community.photo(path);
            if (photo == null) photo = cs.photo(path);
            if (photo != null) { send(ex, 200, "image/jpeg", photo); return; }
            byte[] audio = voice.audio(path);
            if (audio != null) { send(ex, 200, "audio/mp4", audio); return; }
            // Every other endpoint belongs to a signed-in user.
            User me = token == null ? null : usersByToken.get(token);
            if (me == null) {
                reply(ex, 401, envelope(401, "Please log in again.", null));
                return;
            }
            JsonObject matched = store.handle(ex.getRequestMethod(), path, form, me.idx, (m, p, f, u) -> {
                JsonObject r = profiles.mine(p, matching.handle(m, p, f, u), u);
                return r != null ? r : (r = markers.handle(p, u)) != null ? r : profiles.morePhoto(p, f, u);
            });
            if (matched == null) matched = main.handle(path, form, body, me);
            if (matched == null) matched = settings.handle(path, form, body, me);
            if (matched == null) matched = chat.handle(path, form, me.idx, token);
            if (matched == null) matched = profiles.translate(path, matching::intro, ex.getRequestHeaders().getFirst("User-Agent"));
            if (matched == null) matched = profiles.handle(path, form, ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body), me.idx);
            if (matched == null) matched = experiments.handle(path);
            if (matched == null) matched = community.handle(path, form, ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body), me.idx);
            if (matched == null) matched = cs.handle(path, form, ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body), me.idx);
            if (matched == null) matched = voice.handle(path, form, ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body), me.idx);
            if (matched == null) matched = home.handle(path, form, me.idx);
            if (matched == null) matched = voiceChat.handle(path, form, me.idx);
            if (matched == null) matched = selfieLab.handle(path, form, ProfileEndpoints.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body), me.idx);

            if (matched == null) matched = live.handle(path, form, me);
            if (matched == null) matched = peopleAround.handle(path, form, me);
            if (matched == null) matched = together.handle(path, form, me);
            if (matched != null) {
                reply(ex, Math.max(200, matched.has("code") ? matched.get("code").getAsInt() : 200), matched);
            } else if (path.equals("/setting/get_setting")) {
                JsonObject data = new JsonObject();
                data.addProperty("is_live_on", me.liveOn);
                data.addProperty("is_choice_on", me.choiceOn);
                data.addProperty("is_checkin_on", me.checkinOn);
                data.addProperty("relationship_status", settings.state(me.idx).relationOn);
                data.addProperty("version", version);
                data.addProperty("email", me.email);
                reply(ex, 200, envelope(200, "", data));
            } else if (path.equals("/setting/live") || path.equals("/setting/choice")) {
                boolean on = form.getOrDefault("is_on", "").matches("true|1");
                if (path.equals("/setting/live")) me.liveOn = on; else me.choiceOn = on;
                JsonObject r = new JsonObject();
                r.addProperty("ret_code", 100);
                reply(ex, 200, r);
            } else if (path.matches("/profile/\\d+")) {
                User u = users.get(Integer.parseInt(path.substring("/profile/".length())));
                if (u == null || profiles.blocked(me.idx, u.idx)) {
                    reply(ex, 200, envelope(404, "This member is not found.", null));
                } else {
                    JsonObject data = new JsonObject();
                    data.addProperty("user_idx", u.idx);
                    data.addProperty("card_type", 0);
                    data.add("story", profiles.story(u.idx, url()));
                    profiles.card(data, u.idx, u.nickname, url(), me.idx, matching.rated(me.idx, u.idx));
                    data.add("intro", matching.intro(u.idx));
                    data.add("matching", matching.matching(u.idx));
                    reply(ex, 200, envelope(200, "", data));
                }
            } else if (path.equals("/home/tabs")) {
                JsonArray tabs = new JsonArray();
                for (String id : new String[]{"home", "marker", "live", "checkin", "together"}) {
                    JsonObject t = new JsonObject();
                    t.addProperty("identifier", id);
                    t.addProperty("name", id);
                    tabs.add(t);
                }
                JsonObject data = new JsonObject();
                data.add("tabs", tabs);
                reply(ex, 200, envelope(200, "", data));
            } else if (path.equals("/chat/authdata")) {
                // XMPP login of this user (the user index, as chat senders are read); the chat server runs on this machine too.
                XmppServer.register(String.valueOf(me.idx), token);
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(me.idx));
                a.addProperty("password", token);
                a.addProperty("host", XmppServer.HOST);
                reply(ex, 200, a);
            } else {
                reply(ex, 404, envelope(404, "Not found: " + path, null));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, envelope(400, "Bad request: " + e.getMessage(), null));
        }
    }

    private synchronized User signUp(String email, String password) {
        if (email == null || email.isEmpty() || usersByEmail.containsKey(email)) return null;
        User u = new User(nextIdx++, email, password);
        users.put(u.idx, u);
        usersByEmail.put(email, u);
        return u;
    }

    private String newToken(User u) {
        lastSignedIn = u;
        String t = UUID.randomUUID().toString();
        usersByToken.put(t, u);
        return t;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private void reply(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json", gson.toJson(json));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    /** Fields of a form-encoded body, and of the query string. */
    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> m = new HashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        List<String> parts = new ArrayList<>();
        if (ex.getRequestURI().getRawQuery() != null) parts.add(ex.getRequestURI().getRawQuery());
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parts.add(new String(body, StandardCharsets.UTF_8));
        for (String p : parts) {
            for (String kv : p.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
