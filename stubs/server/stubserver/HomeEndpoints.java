/*
 * Stand-in endpoints of the home area for the stub server (stubserver.StubServer): the community's
 * self-meeting board (its meta is CommunityEndpoints'; members who turned their self introduction on,
 * each with the title and video they wrote, listed for the others, filtered by gender, age range and regions) and the check-in message box (messages
 * members left each other at a check-in, in two lists: received and sent), held in memory. A path
 * of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

public final class HomeEndpoints {
    /**
     * A member's nickname, gender ("M"/"F" or empty), birthday (yyyy-MM-dd or empty) and region id ("0" for none), or
     * null for no such member.
     */
    private final IntFunction<String[]> members;
    private final Set<Integer> selfMeeting = new LinkedHashSet<>();
    /** The self introductions members wrote (the board's web write page): title and video address, by member. */
    private final Map<Integer, String[]> introductions = new java.util.HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private static final int PAGE = 20;

    private static final class Message {
        final int idx, checkinIdx, from, to;
        final String text, place, sentTime = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        boolean opened, deleted;

        Message(int idx, int checkinIdx, int from, int to, String text, String place) {
            this.idx = idx;
            this.checkinIdx = checkinIdx;
            this.from = from;
            this.to = to;
            this.text = text;
            this.place = place;
        }
    }

    HomeEndpoints(IntFunction<String[]> members) {
        this.members = members;
    }

    /** Member [idx] writes their self introduction, [title] and the video at [videoUrl], and so turns it on. */
    public synchronized void writeSelfIntroduction(int idx, String title, String videoUrl) {
        introductions.put(idx, new String[]{title, videoUrl});
        selfMeeting.add(idx);
    }

    /** Member [from] leaves [text] for member [to] at check-in [checkinIdx] in [place]. */
    public synchronized void leaveCheckInMessage(int checkinIdx, int from, int to, String text, String place) {
        messages.add(new Message(messages.size() + 1, checkinIdx, from, to, text, place));
    }

    synchronized JsonObject handle(String path, Map<String, String> form, int me) {
        switch (path) {
            case "/community/self_meeting/activate":
                selfMeeting.add(me);
                return StubServer.envelope(200, "", selfMeetingInfo(me, new JsonObject()));
            case "/community/self_meeting": {
                String filter = form.get("filter");
                JsonObject f = filter == null || filter.isBlank() ? new JsonObject() : JsonParser.parseString(filter).getAsJsonObject();
                return StubServer.envelope(200, "", selfMeetingInfo(me, f));
            }
            // The check-in message box answers in the older form: the model itself, with ret_code.
            case "/checkin/messages": {
                JsonObject data = new JsonObject();
                data.addProperty("ret_code", 200);
                data.add("from_me", page(me, true, 0));
                data.add("to_me", page(me, false, 0));
                return data;
            }
            case "/checkin/messages/more": {
                boolean fromMe = "from_me".equals(form.get("type"));
                JsonObject data = page(me, fromMe, Integer.parseInt(form.getOrDefault("row_idx", "0")));
                data.addProperty("ret_code", 200);
                return data;
            }
            case "/checkin/message/delete": {
                // The row names the check-in and the other member (its idx).
                int checkinIdx = Integer.parseInt(form.getOrDefault("checkin_idx", "0"));
                int idx = Integer.parseInt(form.getOrDefault("idx", "0"));
                for (Message m : messages) {
                    if (m.checkinIdx == checkinIdx && !m.deleted
                            && (m.from == me && m.to == idx || m.to == me && m.from == idx)) {
                        // The receiver reads it as it goes, so the answer carries the message.
                        if (m.to == me) m.opened = true;
                        m.deleted = true;
                        JsonObject row = row(m, me);
                        row.addProperty("ret_code", 200);
                        return row;
                    }
                }
                return StubServer.envelope(404, "The message is gone.", null);
            }
            default:
                return null;
        }
    }

    /**
     * The members on the board other than [me] that pass [filter] as the app sends it: gender 0 men, 1 women, none all;
     * age min to max (a member without a birthday passes); locations, the region ids (none or empty: all).
     */
    private JsonObject selfMeetingInfo(int me, JsonObject filter) {
        JsonArray items = new JsonArray();
        for (int idx : selfMeeting) {
            String[] member = members.apply(idx);
            if (idx == me || member == null) continue;
            boolean female = "F".equalsIgnoreCase(member[1]) || "1".equals(member[1]);
            if (has(filter, "gender") && female != (filter.get("gender").getAsInt() == 1)) continue;
            if (has(filter, "age") && !member[2].isEmpty()) {
                int age = java.time.Period.between(java.time.LocalDate.parse(member[2]), java.time.LocalDate.now()).getYears();
                JsonObject range = filter.getAsJsonObject("age");
                if (age < range.get("min").getAsInt() || age > range.get("max").getAsInt()) continue;
            }
            if (has(filter, "locations") && filter.getAsJsonArray("locations").size() > 0) {
                boolean inRegion = false;
                for (com.google.gson.JsonElement l : filter.getAsJsonArray("locations")) inRegion |= l.getAsInt() == Integer.parseInt(member[3]);
                if (!inRegion) continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("idx", String.valueOf(idx));
            user.addProperty("nickname", member[0]);
            user.addProperty("gender", member[1]);
            JsonObject item = new JsonObject();
            item.addProperty("idx", idx);
            item.add("user", user);
            String[] intro = introductions.getOrDefault(idx, new String[]{member[0], ""});
            item.addProperty("title", intro[0]);
            item.addProperty("video_url", intro[1]);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("today_like_count", 0);
        data.addProperty("today_total_count", items.size());
        data.add("items", items);
        return data;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** One list of [me]'s messages, newest first, after row [after] (0: from the start). */
    private JsonObject page(int me, boolean fromMe, int after) {
        JsonArray rows = new JsonArray();
        int total = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.deleted || (fromMe ? m.from : m.to) != me) continue;
            total++;
            if ((after == 0 || m.idx < after) && rows.size() < PAGE) rows.add(row(m, me));
        }
        JsonObject list = new JsonObject();
        list.add("rows", rows);
        list.addProperty("total_count", total);
        return list;
    }

    private JsonObject row(Message m, int me) {
        int other = m.from == me ? m.to : m.from;
        String[] member = members.apply(other);
        JsonObject text = new JsonObject();
        text.addProperty("content", m.text);
        text.addProperty("is_my_message", m.from == me);
        JsonArray texts = new JsonArray();
        texts.add(text);
        JsonObject o = new JsonObject();
        o.addProperty("idx", other);
        o.addProperty("row_idx", m.idx);
        o.addProperty("checkin_idx", m.checkinIdx);
        o.addProperty("nickname", member == null ? "" : member[0]);
        o.addProperty("did_open", m.opened);
        o.addProperty("n_badge", m.to == me && !m.opened ? 1 : 0);
        o.addProperty("sent_time", m.sentTime);
        o.addProperty("checkin_location", m.place);
        o.add("messages", texts);
        return o;
    }
}
