/*
 * Stand-in endpoints of the voice message area ("your voice") for the stub server (stubserver.StubServer):
 * the recording guide, the voice messages members register (held in memory), and a member's own voice
 * message with the reactions to it. StubServer passes each request of a signed-in user here; a path of
 * another area answers null.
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
    /** A recording shorter than this is refused. */
    private static final int MIN_SECONDS = 10, MAX_SECONDS = 60;

    static final class Voice {
        final int idx, owner;
        final String from;
        final byte[] audio;
        int plays, likes;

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

    synchronized JsonObject handle(String path, Map<String, byte[]> parts, int me) {
        if (path.equals("/your_voice/record_guide")) return StubServer.envelope(200, "", guide());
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
