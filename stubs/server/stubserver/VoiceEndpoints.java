/*
 * Stand-in endpoints of the voice message area ("your voice") for the stub server (stubserver.StubServer):
 * the recording guide, the voice messages members register (held in memory), and a member's own voice
 * message with the reactions to it, and the listen tab: the other members' voices matched in turn, liked,
 * played and their owners' profiles opened. StubServer passes each request of a signed-in user here; a path
 * of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VoiceEndpoints {
    private static final Pattern MY_VOICE = Pattern.compile("/your_voice/my_voice/(\\d+)(/reaction)?");
    private static final Pattern LIKE = Pattern.compile("/your_voice/(\\d+)/like");
    /** Likes one member may give one voice, and the candy an open of a profile costs. */
    private static final int MAX_LIKE = 5, PROFILE_CANDY = 10;
    /** A recording shorter than this is refused. */
    private static final int MIN_SECONDS = 10, MAX_SECONDS = 60;

    static final class Voice {
        final int idx, owner;
        final String from;
        final byte[] audio;
        int plays, likes;
        /** Each listener's likes of this voice. */
        final Map<Integer, Integer> likesBy = new java.util.HashMap<>();

        Voice(int idx, int owner, String from, byte[] audio) {
            this.idx = idx;
            this.owner = owner;
            this.from = from;
            this.audio = audio;
        }
    }

    final List<Voice> voices = new ArrayList<>();
    /** The server's own base URL, that voice addresses start with. */
    String baseUrl = "";
    /** Where each listener is in the voices of others, and whose profiles each has opened. */
    private final Map<Integer, Integer> listenCursor = new java.util.HashMap<>();
    private final Map<Integer, java.util.Set<Integer>> openedBy = new java.util.HashMap<>();

    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        if (path.equals("/your_voice/record_guide")) return StubServer.envelope(200, "", guide());
        if (path.equals("/your_voice/init")) return init();
        if (path.equals("/your_voice/tab")) return tabs(form.getOrDefault("current_view", "main"), me);
        if (path.equals("/your_voice/match_another_voice")) return matchAnother(me);
        if (path.equals("/your_voice/mark_as_played")) {
            Voice voice = voice(form.get("voice_story_idx"));
            if (voice == null) return StubServer.envelope(404, "This voice message is gone.", null);
            voice.plays++;
            return StubServer.envelope(200, "", null);
        }
        if (path.startsWith("/your_voice/open_profile/")) {
            String other = form.get("other_user_idx");
            if (other == null) return StubServer.envelope(400, "Whose profile?", null);
            openedBy.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(Integer.parseInt(other));
            return StubServer.envelope(200, "The profile is open.", null);
        }
        Matcher like = LIKE.matcher(path);
        if (like.matches()) {
            Voice voice = voice(like.group(1));
            if (voice == null) return StubServer.envelope(404, "This voice message is gone.", null);
            int mine = voice.likesBy.getOrDefault(me, 0);
            if (mine < MAX_LIKE) {
                voice.likesBy.put(me, ++mine);
                voice.likes++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("my_like_count", mine);
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/your_voice/register")) {
            byte[] audio = parts.get("voice");
            if (audio == null || audio.length == 0) return StubServer.envelope(400, "Record your voice first.", null);
            byte[] from = parts.get("from");
            voices.add(new Voice(voices.size() + 1, me, from == null ? null : new String(from), audio));
            return StubServer.envelope(200, "Your voice is registered.", null);
        }
        Matcher m = MY_VOICE.matcher(path);
        if (m.matches()) {
            int idx = Integer.parseInt(m.group(1));
            Voice voice = idx >= 1 && idx <= voices.size() ? voices.get(idx - 1) : null;
            if (voice == null || voice.owner != me) return StubServer.envelope(404, "This voice message is gone.", null);
            return StubServer.envelope(200, "", m.group(2) == null ? detail(voice) : reactions());
        }
        return null;
    }

    private Voice voice(String idx) {
        if (idx == null || !idx.matches("\\d+")) return null;
        int i = Integer.parseInt(idx);
        return i >= 1 && i <= voices.size() ? voices.get(i - 1) : null;
    }

    /** The screen's tab bar: listen, record (its badge: the likes my voices have had) and store; the one shown is active. */
    private JsonObject tabs(String current, int me) {
        int liked = 0;
        for (Voice v : voices) if (v.owner == me) liked += v.likes;
        JsonArray tabs = new JsonArray();
        String[][] all = {{"main", "Listen"}, {"record", "Record"}, {"store", "Store"}};
        for (String[] t : all) {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", t[1]);
            tab.addProperty("icon", "");
            tab.addProperty("view", t[0]);
            tab.addProperty("active", t[0].equals(current));
            if (t[0].equals("record") && liked > 0) tab.addProperty("badge_text", String.valueOf(liked));
            tabs.add(tab);
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabs);
        return StubServer.envelope(200, "", data);
    }

    private JsonObject init() {
        JsonObject candy = new JsonObject();
        candy.addProperty("your_voice_profile_select", PROFILE_CANDY);
        candy.addProperty("play_story_voice", 0);
        candy.addProperty("your_voice_previous_voice", 0);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("usage_options", candy);
        JsonObject pages = new JsonObject();
        pages.addProperty("help", baseUrl + "/mpage/faq");
        o.add("popup_pages", pages);
        return o;
    }

    /** The next voice of another member after the listener's last one, round the list; none matched without one. */
    private JsonObject matchAnother(int me) {
        List<Voice> others = new ArrayList<>();
        for (Voice v : voices) if (v.owner != me) others.add(v);
        JsonObject o = new JsonObject();
        o.addProperty("report_button_text", "Report");
        o.addProperty("help_button_text", "Help");
        o.addProperty("placeholder_message", "No voices to hear yet.");
        o.addProperty("placeholder_button_text", "Record yours");
        o.addProperty("profile_candy", PROFILE_CANDY);
        if (others.isEmpty()) {
            o.addProperty("code", 200);
            return o;
        }
        int next = listenCursor.getOrDefault(me, -1) + 1;
        Voice voice = others.get(next % others.size());
        listenCursor.put(me, next % others.size());
        JsonObject user = new JsonObject();
        user.addProperty("idx", voice.owner);
        user.addProperty("nickname", "Member " + voice.owner);
        user.addProperty("info", voice.from == null ? "" : voice.from);
        user.addProperty("is_opened", openedBy.getOrDefault(me, java.util.Collections.emptySet()).contains(voice.owner));
        user.addProperty("profile_candy", PROFILE_CANDY);
        JsonObject matched = new JsonObject();
        matched.addProperty("voice_story_idx", voice.idx);
        matched.addProperty("filename", baseUrl + "/your_voice/audio/" + voice.idx + ".m4a");
        matched.addProperty("liked_amount", voice.likesBy.getOrDefault(me, 0));
        matched.addProperty("max_like", MAX_LIKE);
        matched.addProperty("user_idx", voice.owner);
        matched.addProperty("can_play", true);
        matched.add("user_info", user);
        o.addProperty("code", 200);
        o.add("matched", matched);
        return o;
    }

    /** The registered recording itself, for the player. */
    synchronized byte[] audio(String path) {
        Matcher m = Pattern.compile("/your_voice/audio/(\\d+)\\.m4a").matcher(path);
        if (!m.matches()) return null;
        int idx = Integer.parseInt(m.group(1));
        return idx >= 1 && idx <= voices.size() ? voices.get(idx - 1).audio : null;
    }

    private static JsonObject guide() {
        JsonObject title = new JsonObject();
        title.addProperty("waiting", "Tell us about yourself");
        title.addProperty("recording", "Recording...");
        title.addProperty("complete", "Done! Listen to it or register it.");
        JsonObject limit = new JsonObject();
        limit.addProperty("min", MIN_SECONDS);
        limit.addProperty("max", MAX_SECONDS);
        JsonArray subjects = new JsonArray();
        subjects.add("What do you do on weekends?");
        subjects.add("What kind of person do you like?");
        JsonObject guide = new JsonObject();
        guide.add("title", title);
        guide.addProperty("subtitle", "Read one of these out loud");
        guide.add("subjects", subjects);
        guide.add("record_limit", limit);
        guide.addProperty("too_short_message", "Record at least " + MIN_SECONDS + " seconds.");
        return guide;
    }

    private JsonObject detail(Voice voice) {
        JsonObject o = new JsonObject();
        o.addProperty("idx", voice.idx);
        o.addProperty("title", "My voice");
        o.addProperty("subtitle", "Registered today");
        o.addProperty("url", baseUrl + "/your_voice/audio/" + voice.idx + ".m4a");
        o.addProperty("play_count_text", voice.plays + " plays");
        o.addProperty("like_count_text", voice.likes + " likes");
        o.addProperty("view_title", "My voice");
        o.addProperty("delete_confirm_message", "Delete this voice message?");
        o.addProperty("delete_button_text", "Delete");
        return o;
    }

    /** Nobody reacts to voices in the stand-in: an empty first page. */
    private static JsonObject reactions() {
        JsonObject o = new JsonObject();
        o.addProperty("title", "Reactions");
        o.addProperty("placeholder_message", "No reactions yet.");
        o.add("contents", new JsonArray());
        return o;
    }
}
