/*
 * Stand-in pages of the web area for the stub server (stubserver.StubServer): the pages the app's
 * web screens open (mobile/*, mpage/*, tos, privacy) in their plainest form, and the form
 * posts those screens send back (mobile/edit_profile, card/report_new). A page calls the app as the
 * app expects: links to dorvalia://<command> and DorvaLiaAndroid.postAction(host, action, json).
 * Saved profile fields and reports are held in memory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class WebPages {
    private static final String[][] TITLES = {
            {"/mobile/edit_profile", "Edit profile"}, {"/mobile/my_profile_newnew", "My profile"},
            {"/mobile/buy_candy", "Store"}, {"/mobile/dialog", "Notice"}, {"/mobile/noti_center", "Notifications"},
            {"/mobile/item_real_history", "Item history"}, {"/mpage/faq", "FAQ"}, {"/mpage/notice", "Notices"},
            {"/tos", "Terms of service"}, {"/privacy", "Privacy policy"},
            {"/mpage/popup", "Event"}};
    /** Profile fields saved through mobile/edit_profile, by token. */
    final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    /** The data of each report sent to card/report_new. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    /**
     * The answer to a web-area path as {content type, body}, or null when the path is not a page of this area.
     * Pages open without signing in (tos and privacy come before it); a post needs the token of a signed-in user.
     */
    String[] handle(String path, Map<String, String> form, Predicate<String> signedIn) {
        String token = form.getOrDefault("token", "");
        boolean post = path.equals("/card/report_new") || path.equals("/mobile/edit_profile") && !form.containsKey("scroll_to");
        if (post && !signedIn.test(token)) return json(401, "Please log in again.");
        if (path.equals("/card/report_new")) {
            reports.add(form.getOrDefault("data", ""));
            return json(100, "Your report has been sent.");
        }
        // The page itself is posted with scroll_to; a save from the page (dorvalia://finalize_edit) without it.
        if (path.equals("/mobile/edit_profile") && !form.containsKey("scroll_to")) {
            Map<String, String> saved = profiles.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
            form.forEach((k, v) -> { if (!k.equals("token") && !k.equals("pop_flag")) saved.put(k, v); });
            return json(100, "Saved.");
        }
        for (String[] t : TITLES) {
            if (path.equals(t[0]) || path.startsWith(t[0] + "/")) return new String[]{"text/html", page(t[1], path, form)};
        }
        return null;
    }

    private String page(String title, String path, Map<String, String> form) {
        StringBuilder b = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        Map<String, String> saved = profiles.get(form.getOrDefault("token", ""));
        if (path.equals("/mobile/edit_profile")) {
            String nickname = saved == null ? "" : saved.getOrDefault("nickname", "");
            b.append("<form onsubmit=\"location.href='dorvalia://finalize_edit?pop_flag=true&nickname='")
                    .append("+encodeURIComponent(this.nickname.value);return false;\">")
                    .append("<input name=\"nickname\" value=\"").append(escape(nickname)).append("\">")
                    .append("<button>Save</button></form>");
        } else if (path.equals("/mobile/dialog")) {
            b.append("<p>").append(escape(form.getOrDefault("situation", ""))).append("</p>")
                    .append("<a href=\"dorvalia://dialogFinished\">OK</a> <a href=\"dorvalia://closeDialog\">Close</a>");
        } else if (path.equals("/mobile/buy_candy")) {
            b.append("<button onclick=\"DorvaLiaAndroid.postAction(location.host,'showConfirmDialog',")
                    .append("JSON.stringify({message:'Buy 10 candies?'}))\">Buy</button>")
                    .append("<a href=\"dorvalia://phone_payment?data=params%5Bname%5D%3D50%2Bcandy%26params%5Btotal_price%5D%3D5900%26params%5Bserver_info%5D%3D\">50 candy on the phone bill</a>");
        }
        return b.append("</body></html>").toString();
    }

    private static String[] json(int retCode, String msg) {
        return new String[]{"application/json", "{\"ret_code\":" + retCode + ",\"msg\":\"" + msg + "\"}"};
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
