/*
 * Stand-in endpoints of the random voice chat for the stub server (stubserver.StubServer): the intro page (texts, the
 * recent partners), the quick-match queue (two members waiting are put in one call, the signal server's matching),
 * the call's metadata (the member's profile, the signal server where waiting calls are matched: SignalServer, whose
 * match records the call), the history of partners, a partner's profile (fetched by the call once matched, or opened
 * from the history; marked opened in later answers) and the rating of a call (named by the partner, as the finish
 * screen sends it). StubServer passes each request of a signed-in user here; a path
 * of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

final class VoiceChatEndpoints {
    /** One call: its index, the two members, and each one's rating of it (0 unrated). */
    private static final class Call {
        final int idx, a, b;
        final Map<Integer, Integer> rates = new HashMap<>();
        /** Whether the signal server has put the two in the call (a quick match pairs them before). */
        boolean connected;

        Call(int idx, int a, int b) {
            this.idx = idx;
            this.a = a;
            this.b = b;
        }

        int partner(int me) {
            return me == a ? b : a;
        }
    }

    private final IntFunction<String> nicknames;
    private final List<Call> calls = new ArrayList<>();
    /** The member waiting for a quick match, or 0. */
    private int waiting;
    /** "member:partner" of each partner profile a member opened. */
    private final java.util.Set<String> opened = new java.util.HashSet<>();
    /** Started with the first call's metadata. */
    private SignalServer signal;

    VoiceChatEndpoints(IntFunction<String> nicknames) {
        this.nicknames = nicknames;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, int me) {
        if (path.startsWith("/voice_chat/profile/")) {
            int other = Integer.parseInt(path.substring("/voice_chat/profile/".length()));
            if (!partners(me).contains(other)) return StubServer.envelope(404, "This member is not found.", null);
            JsonObject profile = profile(other, false);
            profile.addProperty("is_opened", !opened.add(me + ":" + other));
            JsonObject o = new JsonObject();
            o.add("profile", profile);
            return StubServer.envelope(200, "", o);
        }
        switch (path) {
            case "/voice_chat/intro": return StubServer.envelope(200, "", intro(me));
            case "/voice_chat/history": return StubServer.envelope(200, "", history(me));
            case "/voice_chat/meta": return StubServer.envelope(200, "", meta(me, "1".equals(form.get("blind_mode"))));
            case "/voice_chat/quick": {
                if (waiting != 0 && waiting != me) {
                    calls.add(new Call(calls.size() + 1, waiting, me));
                    waiting = 0;
                } else {
                    waiting = me;
                }
                return StubServer.envelope(200, "", null);
            }
            case "/voice_chat/cancel_quick": {
                if (waiting == me) waiting = 0;
                return StubServer.envelope(200, "", null);
            }
            case "/voice_chat/rate": {
                // The finish screen names the call by the partner (FinishRateAction): my newest call with them.
                String idx = form.get("match_idx");
                Call call = null;
                for (Call c : calls) if ((c.a == me || c.b == me) && String.valueOf(c.partner(me)).equals(idx)) call = c;
                if (call == null) return StubServer.envelope(404, "This call is not found.", null);
                call.rates.put(me, Integer.parseInt(form.getOrDefault("rate", "0")));
                JsonObject feedback = new JsonObject();
                feedback.addProperty("feedback", "Thanks! Your rating of " + nicknames.apply(call.partner(me)) + " was sent.");
                return StubServer.envelope(200, "", feedback);
            }
            default: return null;
        }
    }

    void stop() {
        if (signal != null) signal.stop();
    }

    /** The signal server matched two members: the quick match's call that paired them, else a new one. */
    private synchronized void matched(int a, int b) {
        Call call = calls.stream().filter(c -> !c.connected && ((c.a == a && c.b == b) || (c.a == b && c.b == a))).findFirst().orElse(null);
        if (call == null) calls.add(call = new Call(calls.size() + 1, a, b));
        call.connected = true;
    }

    private JsonObject meta(int me, boolean blind) {
        if (signal == null) {
            try {
                signal = new SignalServer(this::matched);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        JsonObject profile = profile(me, blind);
        JsonObject server = new JsonObject();
        server.addProperty("signal_server_host", signal.url(me));
        server.add("stun_and_turn", new JsonArray());
        server.addProperty("password", "");
        JsonObject o = new JsonObject();
        o.add("my_profile", profile);
        o.add("signal_server", server);
        o.addProperty("quick_match_available", true);
        JsonObject texts = new JsonObject();
        texts.addProperty("title", "Voice chat");
        texts.addProperty("alert_quit_calling_title", "End the call?");
        texts.addProperty("alert_quit_calling_content", "You can't call this member again.");
        texts.addProperty("alert_quit_calling_button_positive", "End");
        texts.addProperty("alert_quit_calling_button_negative", "Keep talking");
        texts.addProperty("waiting_message", "Looking for someone to talk to");
        texts.addProperty("go_quick_button", "Match faster");
        texts.addProperty("alert_quit_waiting_title", "Stop waiting?");
        texts.addProperty("alert_quit_waiting_button_positive", "Stop");
        texts.addProperty("alert_quit_waiting_button_negative", "Keep waiting");
        o.add("texts", texts);
        o.add("candy_amount", new JsonObject());
        o.add("situation", new JsonObject());
        return o;
    }

    /** A member's voice chat profile. */
    private JsonObject profile(int idx, boolean blind) {
        JsonObject keywords = new JsonObject();
        keywords.addProperty("title", "");
        keywords.add("keywords", new JsonArray());
        JsonObject profile = new JsonObject();
        profile.addProperty("user_idx", idx);
        profile.addProperty("gender", 0);
        profile.addProperty("nickname", nicknames.apply(idx));
        profile.addProperty("thumbnail", "");
        profile.addProperty("info_string", "");
        profile.addProperty("situation", "voice_chat");
        profile.add("common_keywords", keywords);
        profile.addProperty("blind_mode", blind);
        profile.addProperty("profile_candy", 0);
        return profile;
    }

    /** My calls' partners, the newest first. */
    private List<Integer> partners(int me) {
        List<Integer> list = new ArrayList<>();
        for (Call c : calls) if (c.a == me || c.b == me) list.add(0, c.partner(me));
        return list;
    }

    private JsonObject intro(int me) {
        List<Integer> partners = partners(me);
        JsonObject summary = new JsonObject();
        summary.addProperty("badge", "");
        summary.addProperty("title", "People I talked with");
        if (!partners.isEmpty()) summary.addProperty("tooltip", "See who you talked with");
        JsonArray recent = new JsonArray();
        for (int p : partners.subList(0, Math.min(3, partners.size()))) {
            JsonObject r = new JsonObject();
            r.addProperty("thumbnail", "");
            r.addProperty("blur", true);
            recent.add(r);
        }
        summary.add("recent_list", recent);
        JsonObject texts = new JsonObject();
        texts.addProperty("title", "Voice chat");
        texts.addProperty("description", "Talk with a member picked at random.");
        texts.addProperty("status", "");
        texts.addProperty("start_button", "Start voice chat");
        texts.addProperty("manual_button", "How it works");
        JsonObject available = new JsonObject();
        available.addProperty("available", true);
        available.addProperty("reason", "");
        JsonObject help = new JsonObject();
        help.addProperty("title", "Mode for the visually impaired");
        help.addProperty("description", "");
        JsonObject blind = new JsonObject();
        blind.addProperty("enabled", false);
        blind.add("help", help);
        JsonObject popup = new JsonObject();
        popup.addProperty("display", false);
        JsonObject o = new JsonObject();
        o.addProperty("manual_link", "");
        o.addProperty("status_text", "");
        o.add("history_summary", summary);
        o.add("texts", texts);
        o.add("voice_chat_availability", available);
        o.add("blind_mode", blind);
        o.add("popup", popup);
        return o;
    }

    private JsonObject history(int me) {
        JsonArray list = new JsonArray();
        for (int p : partners(me)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_idx", p);
            o.addProperty("nickname", nicknames.apply(p));
            o.addProperty("thumbnail", "");
            o.addProperty("info_string", "");
            o.addProperty("badge", "");
            o.addProperty("blind_mode", false);
            o.addProperty("is_opened", opened.contains(me + ":" + p));
            o.addProperty("quick_match", true);
            o.addProperty("blur", true);
            o.addProperty("chat_info", "");
            o.addProperty("situation", "voice_chat_history");
            JsonObject rate = new JsonObject();
            rate.addProperty("text", "");
            rate.addProperty("color", "#000000");
            o.add("rate_text", rate);
            list.add(o);
        }
        JsonObject h = new JsonObject();
        h.addProperty("next", "");
        h.addProperty("title", "People I talked with");
        h.addProperty("empty_title", "No voice chats yet");
        h.addProperty("empty_description", "Start a voice chat to meet someone.");
        h.addProperty("navi_title", "History");
        h.add("list", list);
        return h;
    }
}
