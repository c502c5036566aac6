/*
 * Stand-in endpoints of the customer-service chat for the stub server (stubserver.StubServer): each member's
 * notification setting and chat mode, the automatic answers (categories, their questions, each question's answer and
 * landing) and leaving, held in memory. StubServer passes each request of a signed-in user here; a path of another
 * area answers null. An operator who writes to a member (operatorWrites: through the XMPP server, as chat user
 * OPERATOR) turns the member's chat from automatic answers to a chat with the operator; cs/text is what the two wrote
 * to each other since then (the XMPP server's archive), and the photos the member sent (cs/upload_image, served at
 * cs/photo/N).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.envelope;

public final class CsEndpoints {
    /** The operator's chat user and password. */
    static final String OPERATOR = "0", OPERATOR_PASSWORD = "operator";

    /** The automatic answers: category id, label, then question id, label, answer, landing url (or null) each. */
    static final Object[][] CATEGORIES = {
            {1, "Account", new Object[][]{
                    {11, "How do I change my password?", "Open Settings, then Account, then Change password.", "dorvalia://setting"},
                    {12, "How do I pause my account?", "Open Settings, then Account, then Pause.", null}}},
            {2, "Candy", new Object[][]{
                    {21, "Where do I buy candy?", "Candy is sold in the store.", "dorvalia://showStore"}}},
    };
    static final String GUIDE = "Pick what your question is about.";

    /** member -> notification of the chat is on (members not in it have it on). */
    private final Map<Integer, Boolean> notification = new HashMap<>();
    /** member -> when the operator first wrote to them (a member here chats with the operator). */
    private final Map<Integer, Instant> written = new HashMap<>();
    /** The photos members sent: {member, time} each, its bytes at the same index of photoBytes. */
    private final List<long[]> photos = new ArrayList<>();
    private final List<byte[]> photoBytes = new ArrayList<>();
    String baseUrl;

    /** The operator sends [text] to [member]'s chat user through the XMPP server; the member's chat becomes operator chat. */
    public void operatorWrites(int member, String text) throws IOException {
        XmppServer.register(OPERATOR, OPERATOR_PASSWORD);
        synchronized (this) {
            written.putIfAbsent(member, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        }
        XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration(XmppServer.HOST, XmppServer.PORT));
        try {
            connection.connect();
            connection.login(OPERATOR, OPERATOR_PASSWORD, "operator-" + UUID.randomUUID()); // a resource of its own: archive reads log in as the operator too
            connection.getChatManager().createChat(member + "@" + XmppServer.HOST, null).sendMessage(text);
        } catch (XMPPException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    synchronized byte[] photo(String path) {
        if (!path.matches("/cs/photo/\\d+")) return null;
        int i = Integer.parseInt(path.substring("/cs/photo/".length()));
        return i < photoBytes.size() ? photoBytes.get(i) : null;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        switch (path) {
            case "/cs/metadata": {
                JsonObject d = new JsonObject();
                d.addProperty("cs_chat_mode", written.containsKey(me) ? "chat" : "auto_response");
                d.addProperty("notification", notification.getOrDefault(me, true));
                JsonObject notice = new JsonObject();
                notice.addProperty("title", "Customer service");
                notice.addProperty("body", "We answer on weekdays, 10:00-18:00.");
                d.add("notice", notice);
                return envelope(200, "", d);
            }
            case "/cs/categories": {
                JsonArray list = new JsonArray();
                for (Object[] c : CATEGORIES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("category_id", (Integer) c[0]);
                    o.addProperty("label", (String) c[1]);
                    list.add(o);
                }
                JsonObject d = new JsonObject();
                d.addProperty("guide", GUIDE);
                d.add("categories", list);
                return envelope(200, "", d);
            }
            case "/cs/questions": {
                for (Object[] c : CATEGORIES) {
                    if (!String.valueOf(c[0]).equals(form.get("category_id"))) continue;
                    JsonArray list = new JsonArray();
                    for (Object[] q : (Object[][]) c[2]) {
                        JsonObject o = new JsonObject();
                        o.addProperty("question_id", (Integer) q[0]);
                        o.addProperty("label", (String) q[1]);
                        list.add(o);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("guide", c[1] + ": pick your question.");
                    d.add("questions", list);
                    return envelope(200, "", d);
                }
                return envelope(404, "This category is not found.", null);
            }
            case "/cs/text": {
                JsonObject d = new JsonObject();
                List<JsonObject> list = new ArrayList<>();
                try {
                    List<String[]> all = written.containsKey(me)
                            ? XmppServer.history(OPERATOR, OPERATOR_PASSWORD, String.valueOf(me), written.get(me)) : List.of();
                    for (String[] a : all) {
                        JsonObject m = new JsonObject();
                        m.addProperty("idx", a[0]);
                        m.addProperty("type", 0);
                        m.addProperty("text", a[1]);
                        m.addProperty("timestamp", Long.parseLong(a[2]));
                        list.add(m);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i)[0] != me) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("idx", String.valueOf(me));
                    m.addProperty("type", 1);
                    m.addProperty("text", "");
                    m.addProperty("timestamp", photos.get(i)[1]);
                    m.addProperty("url", baseUrl + "cs/photo/" + i);
                    list.add(m);
                }
                // Oldest first, as they were written.
                list.sort(Comparator.comparingLong(m -> m.get("timestamp").getAsLong()));
                JsonArray messages = new JsonArray();
                list.forEach(messages::add);
                d.add("messages", messages);
                return envelope(200, "", d);
            }
            case "/cs/upload_image": {
                byte[] photo = parts.get("photo");
                if (photo == null || photo.length == 0) return envelope(400, "No photo was sent.", null);
                photos.add(new long[]{me, Instant.now().getEpochSecond()});
                photoBytes.add(photo);
                JsonObject d = new JsonObject();
                d.addProperty("image_url", baseUrl + "cs/photo/" + (photoBytes.size() - 1));
                return envelope(200, "", d);
            }
            case "/cs/set_noti":
                notification.put(me, "on".equals(form.get("noti")));
                return envelope(200, "", null);
            case "/cs/leave":
                notification.remove(me);
                written.remove(me);
                return envelope(200, "", null);
            default:
                if (!path.startsWith("/cs/question/")) return null;
                for (Object[] c : CATEGORIES) {
                    for (Object[] q : (Object[][]) c[2]) {
                        if (!path.equals("/cs/question/" + q[0])) continue;
                        JsonObject d = new JsonObject();
                        d.addProperty("question_id", (Integer) q[0]);
                        d.addProperty("answer_type", "text");
                        d.addProperty("answer", (String) q[2]);
                        d.addProperty("landing_label", q[3] == null ? null : "Go");
                        d.addProperty("landing_url", (String) q[3]);
                        return envelope(200, "", d);
                    }
                }
                return envelope(404, "This question is not found.", null);
        }
    }
}
