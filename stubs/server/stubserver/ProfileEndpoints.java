/*
 * Stand-in endpoints of the profiles area for the stub server (stubserver.StubServer): story photos
 * uploaded with a comment (each also a post of its owner's photo book, the sologram feed), their comments edited by
 * their owner, the stories that a profile shows, and the member's photos (the stories'), locked ones opened for candy;
 * a member's self-introduction put into the asker's language; my interests (keywords: the server's offer and my own) and
 * my detail infos (each field's options, up to its most), edited and shown on my profile (v2/profile); a member's
 * profile voices (the voice messages they registered), and members removed from my lists or blocked by me.
 * StubServer passes each request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    static final class Story {
        final int idx, owner;
        final byte[] photo;
        String comment;
        final java.util.Set<Integer> likedBy = new java.util.HashSet<>(), openedBy = new java.util.HashSet<>();

        Story(int idx, int owner, byte[] photo, String comment) {
            this.idx = idx;
            this.owner = owner;
            this.photo = photo;
            this.comment = comment;
        }
    }

    private final Map<Integer, Story> stories = new HashMap<>();
    private int nextStory = 1;
    /** The server's own address, for the photo URLs of the full-screen story pages. */
    String baseUrl;
    /** Where an uploaded story goes into its owner's photo book: (owner, photo URL, comment). */
    private final PhotoBookPoster photoBook;

    interface PhotoBookPoster {
        void post(int owner, String photoUrl, String comment);
    }

    /** The keywords the server offers to choose from. */
    private static final List<String> KEYWORDS = List.of("Travel", "Music", "Movies", "Cooking", "Hiking", "Reading", "Games", "Coffee");
    /** Each member's keywords, in the order chosen. */
    private final Map<Integer, LinkedHashSet<String>> keywords = new HashMap<>();

    /** A detail-info field: its title, the most that may be chosen, its options. */
    record Field(String title, int maxCount, List<String> options) { }

    private static final Map<Integer, Field> FIELDS = Map.of(
            2, new Field("Character", 3, List.of("Calm", "Cheerful", "Caring", "Curious", "Funny", "Honest")),
            5, new Field("Ideal type", 3, List.of("Kind", "Sincere", "Witty", "Active", "Thoughtful", "Stylish")));
    /** Each member's choices per field idx. */
    private final Map<Integer, Map<Integer, LinkedHashSet<String>>> detailInfos = new HashMap<>();

    /** The voice messages members register (VoiceEndpoints), which their profiles play; StubServer.start sets it. */
    VoiceEndpoints voice;
    /** Whom each member removed from their lists (profile/{idx}/remove), and whom each blocked (relation/remove). */
    private final Map<Integer, java.util.Set<Integer>> removed = new HashMap<>(), blocked = new HashMap<>();

    ProfileEndpoints(PhotoBookPoster photoBook) {
        this.photoBook = photoBook;
    }

    /** The answer to a profiles-area request of user [me], or null for a path of another area. */
    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        if (path.matches("/profile/\\d+/voice")) return StubServer.envelope(200, "", voices(Integer.parseInt(path.split("/")[2])));
        if (path.matches("/profile/\\d+/remove")) {
            removed.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(Integer.parseInt(path.split("/")[2]));
            return StubServer.envelope(200, "Removed from your list.", null);
        }
        switch (path) {
            case "/relation/remove": {
                int other = intOf(form.get("user_id"));
                if (other < 0 || other == me) return StubServer.envelope(404, "This member is not found.", null);
                blocked.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(other);
                return StubServer.envelope(200, "", null);
            }
            case "/v2/profile/keywords": {
                LinkedHashSet<String> mine = keywords.getOrDefault(me, new LinkedHashSet<>());
                LinkedHashSet<String> all = new LinkedHashSet<>(mine);
                all.addAll(KEYWORDS);
                return StubServer.envelope(200, "", chips(all, mine));
            }
            case "/v2/profile/keywords/edit": {
                LinkedHashSet<String> mine = keywords.computeIfAbsent(me, k -> new LinkedHashSet<>());
                strings(form.get("deleted")).forEach(mine::remove);
                mine.addAll(strings(form.get("added")));
                return StubServer.envelope(200, "", new JsonObject());
            }
            case "/v2/profile/detail_infos": {
                Field field = FIELDS.get(intOf(form.get("field")));
                if (field == null) return StubServer.envelope(404, "There is no such field.", null);
                return StubServer.envelope(200, "", chips(field.options(), mine(me, intOf(form.get("field")))));
            }
            case "/v2/profile/detail_infos/edit": {
                int idx = intOf(form.get("field"));
                Field field = FIELDS.get(idx);
                if (field == null) return StubServer.envelope(404, "There is no such field.", null);
                LinkedHashSet<String> chosen = new LinkedHashSet<>(mine(me, idx));
                strings(form.get("deleted")).forEach(chosen::remove);
                chosen.addAll(strings(form.get("added")));
                if (!field.options().containsAll(chosen)) return StubServer.envelope(400, "Please choose from the options.", null);
                if (chosen.size() > field.maxCount()) return StubServer.envelope(400, "Choose up to " + field.maxCount() + ".", null);
                detailInfos.computeIfAbsent(me, k -> new HashMap<>()).put(idx, chosen);
                return StubServer.envelope(200, "", new JsonObject());
            }
            case "/story/upload": {
                byte[] photo = parts.get("photo");
                if (photo == null || photo.length == 0) return retCode(400);
                byte[] comment = parts.get("comment");
                Story s = new Story(nextStory++, me, photo, comment == null ? "" : new String(comment, StandardCharsets.UTF_8));
                stories.put(s.idx, s);
                photoBook.post(me, baseUrl + "story/photo/" + s.idx, s.comment);
                return retCode(100);
            }
            case "/user/upload_profile_photo": {
                // A new member's profile photo: one of their photos, as their stories are.
                byte[] photo = parts.get("profile_photo");
                if (photo == null || photo.length == 0) return retCode(400);
                Story s = new Story(nextStory++, me, photo, "");
                stories.put(s.idx, s);
                JsonObject url = new JsonObject();
                url.addProperty("photo_url", baseUrl + "story/photo/" + s.idx);
                return StubServer.envelope(200, "", url);
            }
            case "/story/modify": {
                Story s = stories.get(Integer.parseInt(form.getOrDefault("idx", "0")));
                if (s == null || s.owner != me) return retCode(404);
                s.comment = form.getOrDefault("comment", "");
                return retCode(100);
            }
            case "/story/get_story": {
                // Page [index] of the full-screen story of other_user_idx, in the profile's order (newest first).
                List<Story> own = own(Integer.parseInt(form.getOrDefault("other_user_idx", "0")));
                int index = Integer.parseInt(form.getOrDefault("index", "-1"));
                if (index < 0 || index >= own.size()) return retCode(404);
                Story s = own.get(index);
                JsonObject o = retCode(100);
                o.addProperty("idx", s.idx);
                o.addProperty("date_str", "");
                o.addProperty("comment", s.comment);
                o.addProperty("like_num", s.likedBy.size());
                o.addProperty("photo_url", baseUrl + "story/photo/" + s.idx);
                o.addProperty("iLike", s.likedBy.contains(me));
                return o;
            }
            case "/story/like_story": {
                Story s = stories.get(Integer.parseInt(form.getOrDefault("story_idx", "0")));
                if (s == null) return retCode(404);
                s.likedBy.add(me);
                JsonObject o = retCode(100);
                o.addProperty("like_num", s.likedBy.size());
                return o;
            }
            default:
                return null;
        }
    }

    private List<Story> own(int idx) {
        List<Story> own = new ArrayList<>();
        for (Story s : stories.values()) if (s.owner == idx) own.add(s);
        own.sort((a, b) -> b.idx - a.idx);
        return own;
    }

    /** Member idx's profile voices: the voice messages they registered, oldest first. */
    private JsonObject voices(int idx) {
        JsonArray contents = new JsonArray();
        synchronized (voice) {
            for (VoiceEndpoints.Voice v : voice.voices) {
                if (v.owner != idx) continue;
                JsonObject o = new JsonObject();
                o.addProperty("idx", v.idx);
                o.addProperty("path", baseUrl + "your_voice/audio/" + v.idx + ".m4a");
                contents.add(o);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("total_count", contents.size());
        list.add("contents", contents);
        list.addProperty("has_next", false);
        return list;
    }

    /** Whether [me] blocked member idx: their profile is not shown to [me] any more. */
    synchronized boolean blocked(int me, int idx) {
        return blocked.getOrDefault(me, java.util.Set.of()).contains(idx);
    }

    /** The "story" of user [idx]'s profile: the photos' thumbnails, newest first. */
    synchronized JsonObject story(int idx, String baseUrl) {
        List<Story> own = new ArrayList<>();
        for (Story s : stories.values()) if (s.owner == idx) own.add(s);
        own.sort((a, b) -> b.idx - a.idx);
        JsonArray list = new JsonArray();
        for (Story s : own) {
            JsonObject o = new JsonObject();
            o.addProperty("story_idx", s.idx);
            o.addProperty("photo_url", baseUrl + "story/photo/" + s.idx);
            o.addProperty("comment", s.comment);
            list.add(o);
        }
        JsonObject story = new JsonObject();
        story.addProperty("more_story_count", 0);
        story.add("stories", list);
        return story;
    }

    /**
     * The parts of user [idx]'s profile card that another member's profile screen shows: the summary,
     * one photo (the newest story's, else none), no relation yet, the rating asked for (evaluation_popup) while [me]
     * has not [rated] the member, removable from [me]'s lists until removed, the basic info, keywords and tooltip left empty.
     */
    synchronized void card(JsonObject data, int idx, String nickname, String baseUrl, int me, boolean rated) {
        JsonObject summary = new JsonObject();
        for (String k : new String[]{"fb_verified", "real_verified", "work_verified"}) summary.addProperty(k, false);
        summary.addProperty("nickname", nickname);
        JsonArray stories = story(idx, baseUrl).getAsJsonArray("stories");
        String photo = stories.size() == 0 ? "" : stories.get(0).getAsJsonObject().get("photo_url").getAsString();
        summary.addProperty("photo_url", photo);
        summary.addProperty("matching_rate", 0);
        summary.addProperty("age", 0);
        for (String k : new String[]{"modifier", "age_str", "location", "job"}) summary.addProperty(k, "");
        data.add("summary", summary);
        data.add("photo", media(idx, me));
        data.addProperty("is_deletable", idx != me && !removed.getOrDefault(me, java.util.Set.of()).contains(idx));
        JsonObject relation = new JsonObject();
        relation.addProperty("status", 0);
        for (String k : new String[]{"passed", "interest_read", "chat_open", "interest_to_me"}) relation.addProperty(k, false);
        relation.addProperty("evaluation_popup", idx != me && !rated);
        relation.addProperty("can_send_interest", true);
        JsonObject interest = new JsonObject();
        for (String k : new String[]{"remain_day", "skin", "interest_message", "prefix_color", "prefix_message"}) interest.addProperty(k, "");
        relation.add("interest_info", interest);
        relation.addProperty("interest_mode", "float");
        relation.addProperty("interest_bottom_sheet_default_candy", 0);
        relation.addProperty("interest_bottom_sheet_message_candy", 0);
        data.add("relation", relation);
        JsonObject recommend = new JsonObject();
        recommend.addProperty("evaluation_score", 0);
        recommend.addProperty("recommend_message", "");
        recommend.add("users", new JsonArray());
        data.add("recommend", recommend);
        JsonObject description = new JsonObject();
        for (String k : new String[]{"height", "body_type", "workplace", "college", "style", "blood_type", "religion", "smoking_drinking", "smoking", "drinking"}) description.addProperty(k, "");
        description.addProperty("registered_workplace", false);
        description.addProperty("registered_college", false);
        data.add("profile", description);
        data.add("intro", new JsonArray());
        JsonObject keyword = new JsonObject();
        keyword.addProperty("matched_count", 0);
        keyword.add("keywords", new JsonArray());
        data.add("keyword", keyword);
        data.addProperty("profile_report_url", "");
        JsonObject voice = new JsonObject();
        voice.addProperty("need_candy", 0);
        voice.addProperty("can_play", true);
        data.add("voice_info", voice);
        JsonObject tooltip = new JsonObject();
        tooltip.addProperty("message", "");
        tooltip.addProperty("visible", false);
        data.add("tooltip", tooltip);
    }

    /**
     * Member [idx]'s photos as [me] sees them: the stories' photos, newest first; the newest is open, the others
     * are locked until [me] opens them for candy (profile/{idx}/more_photo), all open to the member.
     */
    synchronized JsonObject media(int idx, int me) {
        JsonObject media = new JsonObject();
        media.addProperty("photo_info_url", "");
        media.addProperty("more_photo_point", StoreEndpoints.MORE_PHOTO_PRICE);
        JsonArray photos = new JsonArray();
        int open = 0;
        for (Story s : own(idx)) {
            boolean opened = photos.isEmpty() || idx == me || s.openedBy.contains(me);
            if (opened) open++;
            JsonObject p = new JsonObject();
            p.addProperty("type", "photo");
            p.addProperty("name", "story" + s.idx);
            p.addProperty("photo_url", baseUrl + "story/photo/" + s.idx);
            p.addProperty("video_url", "");
            p.addProperty("isOpened", opened);
            photos.add(p);
        }
        media.addProperty("opened_photo_count", open);
        media.add("photos", photos);
        return media;
    }

    /** profile/{idx}/more_photo (StoreEndpoints charges it): [me] opens one of member idx's locked photos, by name. */
    synchronized JsonObject morePhoto(String path, Map<String, String> form, int me) {
        if (!path.matches("/profile/\\d+/more_photo")) return null;
        int idx = Integer.parseInt(path.split("/")[2]);
        for (Story s : own(idx)) {
            if (!("story" + s.idx).equals(form.get("photo_name"))) continue;
            s.openedBy.add(me);
            return StubServer.envelope(200, "", media(idx, me));
        }
        return StubServer.envelope(404, "This photo is not found.", null);
    }

    /**
     * profile/{idx}/myintro/translate: member idx's self-introduction ([intro], their profile questions' answers) put
     * into the asker's language, the one their app's User-Agent names ("DorvaLia (Android …; model; en-US; …)"): the
     * stand-in marks each line with that language instead of translating it.
     */
    synchronized JsonObject translate(String path, java.util.function.IntFunction<JsonArray> intro, String userAgent) {
        if (!path.matches("/profile/\\d+/myintro/translate")) return null;
        JsonArray questions = intro.apply(Integer.parseInt(path.split("/")[2]));
        if (questions.isEmpty()) return StubServer.envelope(404, "This member has no introduction.", null);
        String[] agent = userAgent == null ? new String[0] : userAgent.split("; ");
        String language = agent.length > 2 ? agent[2] : "en";
        StringBuilder text = new StringBuilder();
        for (com.google.gson.JsonElement answer : questions.get(0).getAsJsonObject().getAsJsonArray("answer")) {
            if (text.length() > 0) text.append('\n');
            text.append('[').append(language).append("] ").append(answer.getAsString());
        }
        JsonObject translated = new JsonObject();
        translated.addProperty("translated", text.toString());
        return StubServer.envelope(200, "", translated);
    }

    /** The photo of a story, which the app loads without signing in, or null for another path. */
    synchronized byte[] photo(String path) {
        if (!path.matches("/story/photo/\\d+")) return null;
        Story s = stories.get(Integer.parseInt(path.substring("/story/photo/".length())));
        return s == null ? null : s.photo;
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.startsWith("multipart/form-data")) return parts;
        byte[] boundary = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = head.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            byte[] value = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, value, 0, value.length);
            parts.put(name, value);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** My profile (v2/profile, answered by [matching]) with my keywords and detail infos added; another answer as it is. */
    synchronized JsonObject mine(String path, JsonObject answer, int me) {
        if (answer == null || !path.equals("/v2/profile") || !answer.has("data")) return answer;
        JsonObject data = answer.getAsJsonObject("data");
        JsonArray mine = new JsonArray();
        keywords.getOrDefault(me, new LinkedHashSet<>()).forEach(mine::add);
        data.add("keywords", mine);
        JsonArray infos = new JsonArray();
        FIELDS.forEach((idx, field) -> {
            JsonObject info = new JsonObject();
            info.addProperty("idx", idx);
            info.addProperty("max_count", field.maxCount());
            info.addProperty("title", field.title());
            JsonArray selections = new JsonArray();
            mine(me, idx).forEach(selections::add);
            info.add("selections", selections);
            infos.add(info);
        });
        data.add("detail_infos", infos);
        return answer;
    }

    private LinkedHashSet<String> mine(int me, int idx) {
        return detailInfos.getOrDefault(me, Map.of()).getOrDefault(idx, new LinkedHashSet<>());
    }

    /** Each option as a chip (content, selected when [chosen] holds it). */
    private static JsonArray chips(Iterable<String> options, java.util.Set<String> chosen) {
        JsonArray list = new JsonArray();
        for (String option : options) {
            JsonObject chip = new JsonObject();
            chip.addProperty("content", option);
            chip.addProperty("selected", chosen.contains(option));
            list.add(chip);
        }
        return list;
    }

    /** A JSON array of strings as the app sends it in a form field; none when absent. */
    private static List<String> strings(String json) {
        List<String> list = new ArrayList<>();
        if (json == null || json.isBlank()) return list;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) list.add(e.getAsString());
        return list;
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static JsonObject retCode(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_code", code);
        return o;
    }
}
