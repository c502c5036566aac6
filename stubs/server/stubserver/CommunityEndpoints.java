/*
 * Stand-in endpoints of the community area (sologram) for the stub server (stubserver.StubServer):
 * the sologram posts members write (a picture uploaded first, then the post with its text and tags), the
 * reactions members leave on a sologram post and the post's reaction notice board, a member's sologram storage (their
 * post count and a notice for each of their posts others reacted to), the comments members write under a post, and the
 * together posts members write, the community screen's tabs and its two boards (the love-knowledge posts members write,
 * each with its web page; no self-meeting board posts), the playground (square, with its community row), the sologram's
 * tag search, the sologram feed of every
 * member with the members one blocked or bookmarked, a member's mini profile, and deleting one's own post, held in memory. StubServer passes each request of a signed-in user here; a path of another area answers
 * null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommunityEndpoints {
    private static final Pattern DETAIL_PATH = Pattern.compile("/sologram/feed/(\\d+)/detail");
    private static final Pattern FEED_PATH = Pattern.compile("/sologram/feed/(\\d+)/(reaction|reactions)");
    private static final Pattern COMMENTS_PATH = Pattern.compile("/sologram/feed/(\\d+)/comments");
    private static final Pattern COMMENT_PATH = Pattern.compile("/sologram/feed/(\\d+)/comment");
    private static final Pattern POST_PATH = Pattern.compile("/sologram/feed/(\\d+)");
    private static final Pattern BOOKMARK_PATH = Pattern.compile("/sologram/bookmark/(\\d+)");
    private static final Pattern MINI_PROFILE_PATH = Pattern.compile("/sologram/users/(\\d+)/mini_profile");
    /** The community screen's tabs (identifier, name). */
    private static final String[][] TABS = {{"self_meeting", "Self meeting"}, {"sologram", "Sologram"}, {"love_knowledge", "Love knowledge"}};

    private static final class Reaction {
        final int idx, user;
        final String type, at;
        final long time = System.currentTimeMillis() / 1000;

        Reaction(int idx, int user, String type, String at) {
            this.idx = idx;
            this.user = user;
            this.type = type;
            this.at = at;
        }
    }

    private final IntFunction<String> nicknames;
    private final Map<Integer, List<Reaction>> reactions = new HashMap<>();
    /** The comments written under each post (oldest first): comment idx, writer, text, when written. */
    private final Map<Integer, List<String[]>> comments = new HashMap<>();
    private int nextComment = 1;
    private int nextReaction = 1;
    /** By post: the newest reaction its author has seen on its reaction notice board. */
    private final Map<Integer, Integer> reactionsSeen = new HashMap<>();
    /** Together posts by writer: the activity asked for, the text, the place, whether a photo came, lat, lng, when written. */
    final Map<Integer, List<String[]>> togetherPosts = new HashMap<>();

    /** The members each member blocked in the sologram, and those they bookmarked. */
    private final Map<Integer, java.util.Set<Integer>> blocked = new HashMap<>();
    private final Map<Integer, java.util.Set<Integer>> bookmarks = new HashMap<>();

    /** Sologram pictures by number, and the posts made with them (oldest first). */
    private final List<byte[]> photos = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    /** The server's own base URL, that picture addresses start with. */
    String baseUrl = "";

    static final class Post {
        final int idx, author;
        final String photoUrl, content;
        final List<String> tags;
        final String postedAt = java.time.LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd"));

        Post(int idx, int author, String photoUrl, String content, List<String> tags) {
            this.idx = idx;
            this.author = author;
            this.photoUrl = photoUrl;
            this.content = content;
            this.tags = tags;
        }
    }

    CommunityEndpoints(IntFunction<String> nicknames) {
        this.nicknames = nicknames;
    }

    /** A photo another area took in (a photo book story) as [author]'s post, without tags. */
    synchronized void post(int author, String photoUrl, String content) {
        posts.add(new Post(posts.size() + 1, author, photoUrl, content, new ArrayList<>()));
    }

    synchronized JsonObject handle(String path, Map<String, String> form, Map<String, byte[]> parts, int me) {
        if (path.equals("/together/write")) {
            String content = text(parts, "content");
            if (content.isBlank()) return StubServer.envelope(400, "Write what you want to do together.", null);
            togetherPosts.computeIfAbsent(me, k -> new ArrayList<>()).add(new String[]{
                    text(parts, "activity"), content, text(parts, "location"), String.valueOf(parts.containsKey("photo")),
                    text(parts, "lat"), text(parts, "lng"), String.valueOf(System.currentTimeMillis())});
            return StubServer.envelope(200, "Your friends nearby can see it now.", null);
        }
        if (path.equals("/sologram/photo")) {
            byte[] photo = parts.get("photo");
            if (photo == null || photo.length == 0) return StubServer.envelope(400, "Pick a picture.", null);
            photos.add(photo);
            JsonObject data = new JsonObject();
            data.addProperty("photo_url", baseUrl + "sologram/photo/" + photos.size());
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/sologram/post")) {
            String photoUrl = form.getOrDefault("photo_url", "");
            if (photo(photoUrl.startsWith(baseUrl) ? "/" + photoUrl.substring(baseUrl.length()) : "") == null) {
                return StubServer.envelope(400, "Pick a picture.", null);
            }
            List<String> tags = new ArrayList<>();
            for (String t : form.getOrDefault("tags", "").split(",")) if (!t.isBlank()) tags.add(t.trim());
            posts.add(new Post(posts.size() + 1, me, photoUrl, form.getOrDefault("content", ""), tags));
            return StubServer.envelope(200, "", null);
        }
        if (path.equals("/square")) {
            // The playground (unwrapped): its search bar, the sologram row with the newest posts one may see, then the
            // voice sections (your voice: listen, record, store; the random voice chat).
            JsonObject items = new JsonObject();
            JsonArray order = new JsonArray();
            order.add("search_bar");
            order.add("sologram");
            order.add("community");
            order.add("voice_message");
            order.add("voice_chat");
            items.add("section_order", order);
            JsonObject voice = new JsonObject();
            voice.addProperty("title", "Your voice");
            voice.addProperty("icon_url", "");
            for (String[] b : new String[][]{{"button_main", "Listen"}, {"button_record", "Record"}, {"button_store", "Store"}}) {
                JsonObject button = new JsonObject();
                button.addProperty("title", b[1]);
                voice.add(b[0], button);
            }
            items.add("voice_message", voice);
            JsonObject voiceChat = new JsonObject();
            voiceChat.addProperty("title", "Voice chat");
            voiceChat.addProperty("subtitle", "Talk with a member picked at random.");
            voiceChat.addProperty("url", "dorvalia://voice_chat");
            items.add("voice_chat", voiceChat);
            JsonObject bar = new JsonObject();
            bar.addProperty("show", true);
            items.add("search_bar", bar);
            JsonObject header = new JsonObject();
            header.addProperty("badge_count", 0);
            header.addProperty("text", "Sologram");
            header.addProperty("url", "dorvalia://sologram");
            header.addProperty("text_url", "dorvalia://sologram");
            JsonArray feeds = new JsonArray();
            for (JsonElement p : everyonesFeed(me, null, 0).getAsJsonObject("data").getAsJsonArray("feeds")) {
                if (feeds.size() == 6) break;
                JsonObject feed = new JsonObject();
                feed.add("photo", p.getAsJsonObject().get("content_url"));
                feed.addProperty("url", "dorvalia://sologram");
                feeds.add(feed);
            }
            JsonObject sologram = new JsonObject();
            sologram.addProperty("title", "Sologram");
            sologram.add("header", header);
            sologram.add("feeds", feeds);
            items.add("sologram", sologram);
            items.add("community", communityRow(me));
            return items;
        }
        if (path.equals("/community/tabs")) {
            JsonArray tabs = new JsonArray();
            for (String[] t : TABS) {
                JsonObject o = new JsonObject();
                o.addProperty("identifier", t[0]);
                o.addProperty("name", t[1]);
                o.addProperty("badge", 0);
                tabs.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("tabs", tabs);
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/community/love_kin/posts")) {
            // The love-knowledge posts, newest first, a page after post last_idx (from the newest when empty).
            String last = form.getOrDefault("last_idx", "");
            int before = last.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(last);
            JsonArray list = new JsonArray();
            for (int i = loveKin.size() - 1; i >= 0 && list.size() < 20; i--) if (i + 1 < before) list.add(loveKinPost(i + 1));
            JsonObject data = new JsonObject();
            data.add("posts", list);
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/community/self_meeting/posts")) {
            // The self-meeting board has no posts of its own here.
            JsonObject data = new JsonObject();
            data.add("posts", new JsonArray());
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/community/love_kin/meta") || path.equals("/community/self_meeting/meta")) {
            // Each board's day and its store badge (no new items in the store here).
            JsonObject data = new JsonObject();
            data.addProperty("today", java.time.LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd")));
            data.addProperty("store_badge", false);
            if (path.startsWith("/community/self_meeting/")) {
                // the board's web pages: writing one's introduction, and one's storage
                data.addProperty("post_write_url", baseUrl + "community/self_meeting/write");
                data.addProperty("post_store_url", baseUrl + "community/self_meeting/store");
                data.add("filter_locations", RegionEndpoints.filterLocations());
            }
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/sologram/metadata")) {
            int mine = 0;
            for (Post p : posts) if (p.author == me) mine++;
            JsonObject info = new JsonObject();
            info.addProperty("has_new", false);
            info.addProperty("post_available", true);
            info.addProperty("post_limit", 10);
            info.addProperty("post_count", mine);
            JsonObject data = new JsonObject();
            data.add("my_info", info);
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/sologram/search/metadata")) {
            // The tags of posts one may see that hold the typed text (without its '#'), most used first: each with
            // its newest post's picture and how many posts carry it.
            String typed = form.getOrDefault("tag", "").replace("#", "").trim();
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            Map<String, String> thumbnails = new HashMap<>();
            java.util.Set<Integer> hidden = blocked.getOrDefault(me, java.util.Set.of());
            for (int i = posts.size() - 1; i >= 0; i--) {
                Post p = posts.get(i);
                if (deleted.contains(p.idx) || hidden.contains(p.author)) continue;
                for (String t : p.tags) {
                    if (typed.isEmpty() || !t.contains(typed)) continue;
                    counts.merge(t, 1, Integer::sum);
                    thumbnails.putIfAbsent(t, p.photoUrl);
                }
            }
            JsonArray tags = new JsonArray();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                JsonObject o = new JsonObject();
                o.addProperty("tag_name", "#" + e.getKey());
                o.addProperty("thumbnail", thumbnails.get(e.getKey()));
                o.addProperty("post_count", e.getValue());
                o.addProperty("bookmark", false);
                tags.add(o);
            });
            JsonObject data = new JsonObject();
            data.add("tags", tags);
            return StubServer.envelope(200, "", data);
        }
        if (path.equals("/sologram/store/metadata")) return store(me);
        if (path.equals("/sologram/feed/by_key")) return everyonesFeed(me, form.get("tag"),
                Integer.parseInt(form.getOrDefault("offset", "0")));
        if (path.equals("/sologram/block")) {
            blocked.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(Integer.parseInt(form.getOrDefault("user_idx", "0")));
            return StubServer.envelope(200, "", null);
        }
        if (path.equals("/sologram/bookmark")) {
            bookmarks.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(Integer.parseInt(form.getOrDefault("user_idx", "0")));
            return StubServer.envelope(200, "", null);
        }
        Matcher b = BOOKMARK_PATH.matcher(path);
        if (b.matches()) {
            bookmarks.getOrDefault(me, new java.util.HashSet<>()).remove(Integer.parseInt(b.group(1)));
            return StubServer.envelope(200, "", null);
        }
        Matcher w = COMMENT_PATH.matcher(path);
        if (w.matches()) {
            int idx = Integer.parseInt(w.group(1));
            if (idx < 1 || idx > posts.size() || deleted.contains(idx)) return StubServer.envelope(404, "The post is gone.", null);
            String text = form.getOrDefault("comment", "").trim();
            if (text.isEmpty()) return StubServer.envelope(400, "Write a comment.", null);
            String[] comment = {String.valueOf(nextComment++), String.valueOf(me), text,
                    LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))};
            comments.computeIfAbsent(idx, k -> new ArrayList<>()).add(comment);
            JsonObject data = new JsonObject();
            data.add("comment", comment(comment));
            return StubServer.envelope(200, "", data);
        }
        Matcher c = COMMENTS_PATH.matcher(path);
        if (c.matches()) {
            // The post's comments, oldest first.
            JsonArray list = new JsonArray();
            for (String[] comment : comments.getOrDefault(Integer.parseInt(c.group(1)), List.of())) list.add(comment(comment));
            JsonObject data = new JsonObject();
            data.add("comments", list);
            return StubServer.envelope(200, "", data);
        }
        Matcher del = POST_PATH.matcher(path);
        if (del.matches()) {
            // Deleting a post (the only call on this path): only its author may.
            int idx = Integer.parseInt(del.group(1));
            Post post = idx >= 1 && idx <= posts.size() ? posts.get(idx - 1) : null;
            if (post == null || post.author != me) return StubServer.envelope(404, "The post is gone.", null);
            deleted.add(idx);
            return StubServer.envelope(200, "", null);
        }
        if (path.equals("/sologram/feed")) return feed(Integer.parseInt(form.getOrDefault("key", "0")),
                Integer.parseInt(form.getOrDefault("offset", "0")), Integer.parseInt(form.getOrDefault("size", "10")));
        if (path.equals("/sologram/profile")) return profile(Integer.parseInt(form.getOrDefault("feed_idx", "0")),
                Integer.parseInt(form.getOrDefault("user_idx", "0")));
        Matcher mini = MINI_PROFILE_PATH.matcher(path);
        if (mini.matches()) return miniProfile(Integer.parseInt(mini.group(1)));
        Matcher d = DETAIL_PATH.matcher(path);
        if (d.matches()) {
            // The post and its author's older posts.
            int idx = Integer.parseInt(d.group(1));
            Post post = idx >= 1 && idx <= posts.size() ? posts.get(idx - 1) : null;
            if (post == null) return StubServer.envelope(404, "The post is gone.", null);
            int newer = 0;
            for (Post p : posts) if (p.author == post.author && p.idx > idx) newer++;
            return feed(post.author, newer, 10);
        }
        Matcher m = FEED_PATH.matcher(path);
        if (!m.matches()) return null;
        List<Reaction> onPost = reactions.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new ArrayList<>());
        if (m.group(2).equals("reaction")) {
            // One reaction a member on each post: reacting again changes its kind.
            onPost.removeIf(r -> r.user == me);
            onPost.add(new Reaction(nextReaction++, me, form.getOrDefault("type", "like"),
                    LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))));
            JsonObject data = new JsonObject();
            data.addProperty("like_count", onPost.size());
            data.addProperty("like_count_text", onPost.size() + " people like this.");
            return StubServer.envelope(200, "", data);
        }
        int feedIdx = Integer.parseInt(m.group(1));
        if (feedIdx >= 1 && feedIdx <= posts.size() && posts.get(feedIdx - 1).author == me) reactionsSeen.put(feedIdx, nextReaction - 1);
        JsonArray list = new JsonArray();
        for (int i = onPost.size() - 1; i >= 0; i--) {
            Reaction r = onPost.get(i);
            String nickname = nicknames.apply(r.user);
            JsonObject user = new JsonObject();
            user.addProperty("user_idx", r.user);
            user.addProperty("nickname", nickname);
            JsonObject o = new JsonObject();
            o.addProperty("reaction_idx", r.idx);
            o.addProperty("reaction_id", r.type);
            o.addProperty("reacted_at", r.at);
            o.addProperty("reaction_message", nickname + " reacted to your post.");
            o.add("reacted_user", user);
            o.addProperty("subtitle_text", r.type);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("reactions", list);
        return StubServer.envelope(200, "", data);
    }

    /** Member [user] (or the author of post [feedIdx]) and the reactions on their posts, newest first. */
    private JsonObject profile(int feedIdx, int user) {
        if (user <= 0) {
            if (feedIdx < 1 || feedIdx > posts.size()) return StubServer.envelope(404, "The post is gone.", null);
            user = posts.get(feedIdx - 1).author;
        }
        JsonArray recent = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).author != user) continue;
            for (Reaction r : reactions.getOrDefault(posts.get(i).idx, List.of())) {
                JsonObject o = new JsonObject();
                o.addProperty("reaction_idx", r.idx);
                o.addProperty("reaction_id", r.type);
                o.addProperty("reacted_at", r.at);
                o.addProperty("reaction_message", nicknames.apply(r.user) + " reacted to your post.");
                o.add("reacted_user", user(r.user));
                o.addProperty("subtitle_text", r.type);
                recent.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("user", user(user));
        data.add("recent_reactions", recent);
        return StubServer.envelope(200, "", data);
    }

    /**
     * Member [me]'s storage: how many posts they have, and a reaction notice for each of their posts that others
     * reacted to (newest first): who reacted last and how many more, and how many reactions came since they last
     * opened that post's reaction notice board.
     */
    private JsonObject store(int me) {
        int mine = 0;
        List<JsonObject> notices = new ArrayList<>();
        java.util.Set<String> icons = new java.util.LinkedHashSet<>();
        boolean anyNew = false;
        Map<Integer, Integer> newest = new HashMap<>();
        for (Post p : posts) {
            if (p.author != me || deleted.contains(p.idx)) continue;
            mine++;
            List<Reaction> others = new ArrayList<>();
            for (Reaction r : reactions.getOrDefault(p.idx, List.of())) if (r.user != me) others.add(r);
            if (others.isEmpty()) continue;
            Reaction last = others.get(others.size() - 1);
            newest.put(p.idx, last.idx);
            int unseen = 0;
            for (Reaction r : others) {
                icons.add(r.type);
                if (r.idx > reactionsSeen.getOrDefault(p.idx, 0)) unseen++;
            }
            anyNew |= unseen > 0;
            JsonObject o = new JsonObject();
            o.addProperty("nickname", nicknames.apply(last.user));
            o.addProperty("description_text", others.size() == 1 ? " reacted to your post."
                    : " and " + (others.size() - 1) + " more reacted to your post.");
            o.addProperty("thumbnail", p.photoUrl);
            o.addProperty("noti_count", unseen);
            o.addProperty("noti_at", last.at);
            o.addProperty("noti_type", "reaction");
            o.addProperty("timestamp", last.time);
            o.addProperty("feed_idx", p.idx);
            o.addProperty("feed_owner_user_idx", me);
            o.addProperty("comment_idx", 0);
            notices.add(o);
        }
        notices.sort((a, b) -> newest.get(b.get("feed_idx").getAsInt()) - newest.get(a.get("feed_idx").getAsInt()));
        JsonArray history = new JsonArray();
        notices.forEach(history::add);
        JsonObject reactionsInfo = new JsonObject();
        reactionsInfo.addProperty("is_new", anyNew);
        JsonArray iconList = new JsonArray();
        icons.forEach(iconList::add);
        reactionsInfo.add("icons", iconList);
        JsonObject notifications = new JsonObject();
        notifications.addProperty("is_new", anyNew);
        notifications.add("history", history);
        JsonObject data = new JsonObject();
        data.addProperty("my_post_count", mine);
        data.add("reactions", reactionsInfo);
        data.add("notifications", notifications);
        return StubServer.envelope(200, "", data);
    }

    /**
     * Member [idx] as the sologram's mini profile shows them: their nickname and, as picture, the photo of their
     * newest post (none before they post).
     */
    private JsonObject miniProfile(int idx) {
        String nickname = nicknames.apply(idx);
        if (nickname == null) return StubServer.envelope(404, "No such member.", null);
        JsonObject user = user(idx);
        user.addProperty("thumbnail", thumbnail(idx));
        user.addProperty("can_open_profile", true);
        JsonObject data = new JsonObject();
        data.add("user_data", user);
        return StubServer.envelope(200, "", data);
    }

    /** Member [idx]'s photo book as their own profile lists it (v2/profile): each post's idx and photo, newest first. */
    synchronized JsonArray photoBook(int idx) {
        JsonArray list = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (p.author != idx || deleted.contains(p.idx)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("idx", p.idx);
            o.addProperty("url", p.photoUrl);
            list.add(o);
        }
        return list;
    }

    /** Member [idx]'s picture: the photo of their newest post, or null before they post. */
    private String thumbnail(int idx) {
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).author == idx && !deleted.contains(posts.get(i).idx)) return posts.get(i).photoUrl;
        }
        return null;
    }

    private JsonObject comment(String[] comment) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_idx", Integer.parseInt(comment[0]));
        o.addProperty("comment", comment[2]);
        o.addProperty("commented_at", comment[3]);
        o.add("user_info", user(Integer.parseInt(comment[1])));
        return o;
    }

    private JsonObject user(int idx) {
        JsonObject user = new JsonObject();
        user.addProperty("user_idx", idx);
        user.addProperty("nickname", nicknames.apply(idx));
        return user;
    }

    /** Love-knowledge posts (oldest first; idx is the place + 1): writer, title, content, when written. */
    private final List<String[]> loveKin = new ArrayList<>();

    /** Member [author] writes a love-knowledge post (on the board's web write page, which the stub does not serve). */
    public synchronized void writeLoveKnowledge(int author, String title, String content) {
        loveKin.add(new String[]{String.valueOf(author), title, content,
                LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))});
    }

    /**
     * The web page of a love-knowledge post, or the self-meeting board's write or storage page (plain titles), which
     * open without signing in, or null for another path.
     */
    synchronized String page(String path) {
        if (path.equals("/community/self_meeting/write")) return "<html><body><h1>My self introduction</h1></body></html>";
        if (path.equals("/community/self_meeting/store")) return "<html><body><h1>My storage</h1></body></html>";
        if (!path.matches("/community/love_kin/\\d+")) return null;
        int idx = Integer.parseInt(path.substring("/community/love_kin/".length()));
        if (idx < 1 || idx > loveKin.size()) return null;
        String[] p = loveKin.get(idx - 1);
        return "<html><body><h1>" + p[1] + "</h1><p>" + p[2] + "</p></body></html>";
    }

    /** Love-knowledge post [idx] as the board and the playground's community row list it; its page is on the web. */
    private JsonObject loveKinPost(int idx) {
        String[] p = loveKin.get(idx - 1);
        int author = Integer.parseInt(p[0]);
        JsonObject user = new JsonObject();
        user.addProperty("idx", p[0]);
        user.addProperty("nickname", nicknames.apply(author));
        user.addProperty("gender", "");
        user.addProperty("summary", "");
        user.addProperty("thumbnail", "");
        JsonObject o = new JsonObject();
        o.addProperty("idx", idx);
        o.addProperty("user_idx", p[0]);
        o.add("user", user);
        o.addProperty("title", p[1]);
        o.addProperty("content", p[2]);
        o.addProperty("content_type", "content");
        o.addProperty("post_type", "love_knowledge");
        o.addProperty("post_time_info", p[3]);
        o.addProperty("post_url", baseUrl + "community/love_kin/" + idx);
        o.addProperty("comments", "0");
        o.addProperty("views", "0");
        return o;
    }

    /**
     * The playground's community row for member [me]: the newest comments under sologram posts (each opens the
     * post's comments), their sologram storage once they have posts, the sologram upload while they may post, then
     * the newest love-knowledge posts. A post opens the community screen on its tab at its link.
     */
    private JsonObject communityRow(int me) {
        List<JsonObject> list = new ArrayList<>();
        List<int[]> newest = new ArrayList<>();
        comments.forEach((feed, onPost) -> {
            if (!deleted.contains(feed)) for (String[] c : onPost) newest.add(new int[]{Integer.parseInt(c[0]), feed});
        });
        newest.sort((a, b) -> b[0] - a[0]);
        for (int[] n : newest.subList(0, Math.min(3, newest.size()))) {
            String[] c = null;
            for (String[] x : comments.get(n[1])) if (Integer.parseInt(x[0]) == n[0]) c = x;
            list.add(rowPost(me, "comment" + n[0], Integer.parseInt(c[1]), "sologram", c[2], c[3],
                    "dorvalia://sologram?to=comment&comment_idx=" + n[0] + "&feed_idx=" + n[1]
                            + "&feed_owner_user_idx=" + posts.get(n[1] - 1).author));
        }
        int mine = 0;
        for (Post p : posts) if (p.author == me && !deleted.contains(p.idx)) mine++;
        if (mine > 0) list.add(rowPost(me, "store", me, "sologram", "My sologram storage (" + mine + ")", "", "dorvalia://sologram?to=store"));
        if (mine < 10) list.add(rowPost(me, "upload", me, "sologram", "Post to your sologram", "", "dorvalia://sologram?to=upload"));
        for (int i = loveKin.size() - 1; i >= Math.max(0, loveKin.size() - 3); i--) {
            String[] p = loveKin.get(i);
            list.add(rowPost(me, "love_kin" + (i + 1), Integer.parseInt(p[0]), "love_knowledge", p[1], p[3], baseUrl + "community/love_kin/" + (i + 1)));
        }
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        JsonObject more = new JsonObject();
        more.addProperty("text", "More");
        more.addProperty("link", "dorvalia://love_knowledge");
        JsonObject row = new JsonObject();
        row.addProperty("title", "Community");
        row.addProperty("description", "What members talk about now");
        row.add("more_button", more);
        row.add("posts", rows);
        return row;
    }

    private JsonObject rowPost(int me, String idx, int writer, String type, String title, String time, String url) {
        JsonObject user = new JsonObject();
        user.addProperty("idx", String.valueOf(writer));
        user.addProperty("nickname", nicknames.apply(writer));
        user.addProperty("gender", "");
        user.addProperty("summary", "");
        user.addProperty("thumbnail", "");
        JsonObject o = new JsonObject();
        o.addProperty("idx", idx);
        o.addProperty("user_idx", String.valueOf(writer));
        o.addProperty("notice", "");
        o.addProperty("post_type", type);
        o.addProperty("has_video", "0");
        o.addProperty("has_photo", "0");
        o.addProperty("title", title);
        o.add("user", user);
        o.addProperty("is_my_post", writer == me);
        o.addProperty("block_permission", false);
        o.addProperty("is_admin", false);
        o.addProperty("is_shown", 1);
        o.addProperty("is_badge", 0);
        o.addProperty("content_type", "content");
        o.addProperty("comments", "0");
        o.addProperty("views", "0");
        o.addProperty("post_time_info", time);
        o.addProperty("post_url", url);
        o.addProperty("is_first_post", false);
        o.addProperty("is_hot", false);
        return o;
    }

    /** Posts their authors deleted. */
    private final java.util.Set<Integer> deleted = new java.util.HashSet<>();

    /**
     * Every member's posts (tag [tag]'s when given), newest first, older than post [before] when it is above 0,
     * without those of members [me] blocked.
     */
    private JsonObject everyonesFeed(int me, String tag, int before) {
        java.util.Set<Integer> hidden = blocked.getOrDefault(me, java.util.Set.of());
        JsonArray feeds = new JsonArray();
        for (int i = posts.size() - 1; i >= 0 && feeds.size() < 30; i--) {
            Post p = posts.get(i);
            if (deleted.contains(p.idx) || hidden.contains(p.author) || (before > 0 && p.idx >= before)) continue;
            if (tag != null && !tag.isEmpty() && !p.tags.contains(tag)) continue;
            feeds.add(json(p));
        }
        JsonObject data = new JsonObject();
        data.add("feeds", feeds);
        return StubServer.envelope(200, "", data);
    }

    /** A page of member [author]'s sologram posts, newest first, from [offset] on. */
    private JsonObject feed(int author, int offset, int size) {
        JsonArray feeds = new JsonArray();
        List<Post> own = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) if (posts.get(i).author == author) own.add(posts.get(i));
        for (Post p : own.subList(Math.min(offset, own.size()), Math.min(offset + size, own.size()))) {
            if (!deleted.contains(p.idx)) feeds.add(json(p));
        }
        JsonObject data = new JsonObject();
        data.add("feeds", feeds);
        return StubServer.envelope(200, "", data);
    }

    private JsonObject json(Post p) {
        {
            JsonObject user = new JsonObject();
            user.addProperty("user_idx", p.author);
            user.addProperty("nickname", nicknames.apply(p.author));
            user.addProperty("can_open_profile", true);
            // the author's picture, as their mini profile shows it; the stub keeps no one-line profile (job, ...)
            user.addProperty("thumbnail", thumbnail(p.author));
            user.addProperty("simple_profile", "");
            JsonObject tags = new JsonObject();
            JsonArray normal = new JsonArray();
            p.tags.forEach(normal::add);
            tags.add("normal", normal);
            JsonObject o = new JsonObject();
            o.addProperty("feed_idx", p.idx);
            o.addProperty("content", p.content);
            o.addProperty("content_url", p.photoUrl);
            o.addProperty("posted_at", p.postedAt);
            o.addProperty("feed_type", "photo");
            o.addProperty("author_user_idx", p.author);
            o.add("author", user);
            o.add("tags", tags);
            o.addProperty("can_react", true);
            o.addProperty("can_comment", true);
            o.addProperty("display_reaction_count", true);
            o.addProperty("like_count", reactions.getOrDefault(p.idx, List.of()).size());
            o.addProperty("comment_count", comments.getOrDefault(p.idx, List.of()).size());
            o.add("reaction_preview_thumbnails", new JsonArray());
            return o;
        }
    }

    /** A sologram picture, which the app loads without signing in, or null for another path. */
    synchronized byte[] photo(String path) {
        if (!path.matches("/sologram/photo/\\d+")) return null;
        int n = Integer.parseInt(path.substring("/sologram/photo/".length()));
        return n >= 1 && n <= photos.size() ? photos.get(n - 1) : null;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }
}
