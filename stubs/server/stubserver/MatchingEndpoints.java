/*
 * Stand-in endpoints of the matching and profile areas for the stub server (stubserver.StubServer):
 * my profile and its editing, rating users, interest letters and the choice game, held in memory.
 * A rating, a letter, an edit or a choice changes what later calls return. StubServer passes each
 * request of a signed-in user here; a path of another area answers null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntFunction;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MatchingEndpoints {
    private static final Pattern INTEREST_CARD = Pattern.compile("/interest/card/(\\d+)");
    private static final String[] EDITABLE = {"nickname", "location", "job", "workplace", "college", "height",
            "body_type", "style", "religion", "mbti", "smoking", "drinking"};
    private static final Pattern IMPRESSION = Pattern.compile("/profile/(\\d+)/impression");
    private static final Pattern CARD_OPEN = Pattern.compile("/card/(\\d+)/open");
    private static final Pattern SHOW_MATCHING = Pattern.compile("/profile/(\\d+)/show_(popularity|ideal_rate|rival)");

    static final class Letter {
        final String skin, message;
        String status = "sent";
        final long sentAt = System.currentTimeMillis();

        Letter(String skin, String message) {
            this.skin = skin;
            this.message = message;
        }
    }

    /** The server's members: their indexes and nicknames. */
    private final Supplier<Collection<Integer>> members;
    private final IntFunction<String> nicknames;
    /** rater -> rated user -> score */
    private final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    /** When each rating ("rater:rated") was last given: the updated_time of its all-card. */
    private final Map<String, String> ratedAt = new HashMap<>();
    /** receiver -> sender -> letter */
    private final Map<Integer, Map<Integer, Letter>> letters = new HashMap<>();
    private final Map<Integer, JsonObject> baseInfos = new HashMap<>();
    private final Map<Integer, String> intros = new HashMap<>();
    private final Set<Integer> reviewed = new HashSet<>();
    /** who said hi from profile search -> to whom */
    private final Map<Integer, Set<Integer>> his = new HashMap<>();
    /** chooser -> chosen users, in order; passed users are kept apart */
    private final Map<Integer, Map<Integer, Boolean>> choices = new HashMap<>();
    private final Map<Integer, Long> introEnds = new HashMap<>();
    /** who let members of other areas into their choices */
    private final Set<Integer> otherAreas = new HashSet<>();
    static final int CHOICE_MORE_PRICE = 10;
    /** The photos of a profile search's photo books a page holds. */
    static final int PHOTO_BOOK_PAGE = 6;
    /** who opened (paid for) whose profile */
    private final Map<Integer, Set<Integer>> opened = new HashMap<>();
    /** How often each keyword was searched (the search splash's popular tags). */
    private final Map<String, Integer> searched = new HashMap<>();
    /** all-card tab: include foreigners, the status set per card tag, the card notes read */
    private final Map<Integer, Boolean> allCardOptions = new HashMap<>();
    private final Map<Integer, Map<String, Integer>> cardStatuses = new HashMap<>();
    private final Map<Integer, Set<String>> cardNotes = new HashMap<>();

    /** Whether two members stay out of each other's cards: one blocked the other's phone number as an acquaintance. */
    private final java.util.function.BiPredicate<Integer, Integer> apart;

    /** Member i's photos as member me sees them (ProfileEndpoints.media). */
    private final java.util.function.BiFunction<Integer, Integer, JsonObject> media;

    /** A member's photo book (the community's posts), which my profile lists; StubServer.start sets it. */
    IntFunction<JsonArray> photoBook;

    /** Opens the chat room of two matched members (ChatEndpoints.open). */
    private final java.util.function.BiConsumer<Integer, Integer> matched;

    MatchingEndpoints(Supplier<Collection<Integer>> members, IntFunction<String> nicknames, java.util.function.BiPredicate<Integer, Integer> apart,
                      java.util.function.BiFunction<Integer, Integer, JsonObject> media, java.util.function.BiConsumer<Integer, Integer> matched) {
        this.media = media;
        this.matched = matched;
        this.members = members;
        this.nicknames = nicknames;
        this.apart = apart;
    }

    private Collection<Integer> all() {
        return new TreeSet<>(members.get());
    }

    /** The reply body for a request of user {@code me}, or null when the path is not one of these. */
    synchronized JsonObject handle(String method, String path, Map<String, String> form, int me) {
        Matcher m;
        switch (path) {
            case "/v2/profile":
                return ok(myProfile(me));
            case "/v2/profile/edit": {
                // Retrofit leaves out the fields that are not edited, so every field sent is a change.
                JsonObject base = base(me);
                for (String key : EDITABLE) {
                    if (!form.containsKey(key)) continue;
                    if (key.equals("style")) base.add(key, JsonParser.parseString(form.get(key)));
                    else base.addProperty(key, form.get(key));
                }
                return ok(reward(null));
            }
            case "/v2/profile/myintro/edit": {
                String text = form.getOrDefault("myintro", "");
                if (text.isBlank()) return error(400, "Please write a self-introduction.");
                boolean first = !intros.containsKey(me);
                intros.put(me, text);
                return ok(reward(first ? 10 : null));
            }
            case "/v2/profile/review_status": {
                JsonObject r = new JsonObject();
                r.addProperty("is_init", !reviewed.contains(me));
                r.addProperty("status", "ACCEPTED");
                return ok(r);
            }
            case "/v2/profile/done_init_review":
                reviewed.add(me);
                return ok(null);
            case "/card/today": {
                // Today's cards: every other member not rated yet (the rating cards), until midnight.
                JsonArray cards = rateUsers(me).getAsJsonArray("cards");
                // Each with the member's photos, and shown as interested in me (3) while their letter waits for my answer.
                for (JsonElement e : cards) {
                    JsonObject c = e.getAsJsonObject();
                    c.add("idx", c.remove("user_idx"));
                    c.add("photo", media.apply(c.get("idx").getAsInt(), me));
                    Letter l = letters.getOrDefault(me, Map.of()).get(c.get("idx").getAsInt());
                    c.addProperty("matching_status", l != null && l.status.equals("sent") ? 3 : 0);
                    // The message-like sheet's price: what interest/send charges (StoreEndpoints).
                    c.addProperty("interest_message_candy", StoreEndpoints.INTEREST_PRICE);
                }
                JsonObject large = new JsonObject();
                large.addProperty("title", "Today's cards");
                large.add("cards", cards);
                large.addProperty("expire_time", java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                JsonObject r = new JsonObject();
                r.add("large_today_cards", large);
                JsonObject reason = new JsonObject(); // why no cards: none left (4) or cards to show (0)
                reason.addProperty("case", cards.size() == 0 ? 4 : 0);
                r.add("not_received_reason", reason);
                return ok(r);
            }
            case "/card/rate_users":
                return rateUsers(me);
            case "/card/rate": {
                int other = intOf(form, "other_user_idx");
                int rate = intOf(form, "rate");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                if (rate < 1 || rate > 5) return error(400, "A rating is 1 to 5.");
                ratings.computeIfAbsent(me, k -> new HashMap<>()).put(other, rate);
                ratedAt.put(me + ":" + other, java.time.Instant.now().toString());
                return rateUsers(me);
            }
            case "/card/all/to_me": {
                // Who rated me 4 or more, and whose letters wait for an answer.
                JsonArray impressed = new JsonArray();
                ratings.forEach((rater, given) -> {
                    if (given.getOrDefault(me, 0) >= 4) impressed.add(allCard(rater, ratedAt.get(rater + ":" + me)));
                });
                JsonArray interested = new JsonArray();
                letters.getOrDefault(me, Map.of()).forEach((from, l) -> {
                    if (l.status.equals("sent")) interested.add(card(from, l));
                });
                JsonObject toMe = new JsonObject();
                toMe.addProperty("can_navigate_interest", !interested.isEmpty());
                toMe.add("interested_to_me", section("cards", interested));
                toMe.add("impressed_to_me", firstPage(impressed));
                return ok(toMe);
            }
            case "/card/all/to_you": {
                JsonArray impressed = new JsonArray();
                ratings.getOrDefault(me, Map.of()).forEach((rated, score) -> {
                    if (score >= 4) impressed.add(allCard(rated, ratedAt.get(me + ":" + rated)));
                });
                JsonObject toYou = new JsonObject();
                toYou.add("impressed_to_you", firstPage(impressed));
                return ok(toYou);
            }
            case "/card/all/more_to_me":
            case "/card/all/more_to_you": {
                // The next page of the impressed cards: from offset, at most limit of them.
                boolean toMe = path.endsWith("to_me");
                JsonArray cards = new JsonArray();
                ratings.forEach((rater, given) -> given.forEach((rated, score) -> {
                    if (score >= 4 && (toMe ? rated == me : rater == me)) cards.add(allCard(toMe ? rater : rated, ratedAt.get(rater + ":" + rated)));
                }));
                int offset = Math.max(0, intOf(form, "offset")), limit = Math.max(0, intOf(form, "limit"));
                JsonArray page = new JsonArray();
                for (int i = offset; i < cards.size() && i < offset + limit; i++) page.add(cards.get(i));
                JsonObject more = section("cards", page);
                more.addProperty("more", offset + limit < cards.size());
                return ok(more);
            }
            case "/card/all/foreigner_option": {
                JsonElement option = JsonParser.parseString(form.getOrDefault("option", "{}"));
                if (!option.isJsonObject() || !option.getAsJsonObject().has("include_foreigner"))
                    return error(400, "include_foreigner is missing.");
                allCardOptions.put(me, option.getAsJsonObject().get("include_foreigner").getAsBoolean());
                return ok(null);
            }
            case "/card/all/status":
                if (form.getOrDefault("tag", "").isEmpty()) return error(400, "tag is missing.");
                cardStatuses.computeIfAbsent(me, k -> new HashMap<>()).put(form.get("tag"), intOf(form, "status"));
                return ok(null);
            case "/card/all/note":
                if (form.getOrDefault("token", "").isEmpty()) return error(400, "token is missing.");
                cardNotes.computeIfAbsent(me, k -> new HashSet<>()).add(form.get("token"));
                return ok(null);
            case "/interest/send": {
                int other = intOf(form, "other_user_idx");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                Map<Integer, Letter> inbox = letters.computeIfAbsent(other, k -> new LinkedHashMap<>());
                if (inbox.containsKey(me)) return error(409, "You already sent a letter to this member.");
                inbox.put(me, new Letter(form.getOrDefault("skin", ""), form.getOrDefault("interest_message", "")));
                return envelope(200, "Your like was sent.", null);
            }
            case "/interest/cards": {
                JsonArray cards = new JsonArray();
                letters.getOrDefault(me, Map.of()).forEach((from, l) -> {
                    if (l.status.equals("sent")) cards.add(card(from, l));
                });
                JsonObject r = new JsonObject();
                r.add("cards", cards);
                return r;
            }
            case "/interest/accept":
            case "/interest/block": {
                Letter l = letters.getOrDefault(me, Map.of()).get(intOf(form, "other_user_idx"));
                if (l == null || !l.status.equals("sent")) return error(404, "This letter is not found.");
                l.status = path.endsWith("accept") ? "accepted" : "blocked";
                // An accepted letter is a match: the two members' chat room opens.
                if (path.endsWith("accept")) matched.accept(me, intOf(form, "other_user_idx"));
                return ok(new JsonObject());
            }
            case "/interest/placeholder": {
                int other = intOf(form, "other_user_idx");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                JsonObject p = new JsonObject();
                p.addProperty("message", "Write to " + nicknames.apply(other));
                return ok(p);
            }
            case "/interest/config": {
                JsonObject r = new JsonObject();
                r.addProperty("necessary_candy", 10);
                return r;
            }
            case "/choice/list": {
                // The pair to choose from: the next two members neither chosen nor passed.
                JsonArray users = new JsonArray();
                for (int idx : pair(me)) users.add(choiceUser(idx, me));
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.add("choice_users", users);
                r.add("history", history(me));
                return r;
            }
            case "/choice/select": {
                int other = intOf(form, "choice_idx");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                choices.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(other, true);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("is_choice_both", choices.getOrDefault(other, Map.of()).getOrDefault(me, false));
                r.addProperty("status", choiceStatus(me));
                return r;
            }
            case "/choice/pass": {
                // The pair shown is passed; the status group answers what comes next (the next pair, waiting or none left).
                Map<Integer, Boolean> mine = choices.computeIfAbsent(me, k -> new LinkedHashMap<>());
                for (int idx : pair(me)) mine.put(idx, false);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("reason", "");
                r.addProperty("message", "");
                r.addProperty("status_group", choiceStatus(me));
                return r;
            }
            case "/choice/status": {
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("status", choiceStatus(me));
                r.addProperty("tab_badge", unseen(me));
                r.addProperty("pass_dialog_only_once", false);
                r.add("tip", new JsonObject());
                return r;
            }
            case "/choice/waiting": {
                // The round ends at midnight; the members passed can be brought back for candy (choice/more).
                long passed = choices.getOrDefault(me, Map.of()).values().stream().filter(c -> !c).count();
                JsonObject more = new JsonObject();
                more.addProperty("enabled", passed > 0);
                more.addProperty("button_text", "See " + passed + " more");
                more.addProperty("candy", CHOICE_MORE_PRICE);
                JsonObject h = history(me);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("profile_candy", StoreEndpoints.CARD_OPEN_PRICE);
                r.addProperty("chat_candy", 20);
                r.addProperty("remain_time", java.time.Duration.between(java.time.LocalDateTime.now(),
                        java.time.LocalDate.now().plusDays(1).atStartOfDay()).getSeconds());
                r.addProperty("waiting_text", "Waiting for " + h.get("count").getAsInt() + " members you chose");
                r.add("choice_more", more);
                r.add("history", h);
                // the member last chosen, whom the card shows apart from the history
                int last = choices.getOrDefault(me, Map.of()).entrySet().stream().filter(Map.Entry::getValue)
                        .map(Map.Entry::getKey).reduce((a, b) -> b).orElse(me);
                r.addProperty("nickname", nicknames.apply(last));
                return r;
            }
            case "/choice/more": {
                // The members passed come back to choose from (StoreEndpoints charges it).
                Map<Integer, Boolean> mine = choices.getOrDefault(me, Map.of());
                if (!mine.containsValue(false)) return error(404, "No one else to choose from.");
                mine.values().removeIf(c -> !c);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("status", choiceStatus(me));
                return r;
            }
            case "/choice/allowed_other_areas": {
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("allowed", otherAreas.contains(me));
                r.add("history", history(me));
                return r;
            }
            case "/choice/allow_other_areas": {
                // Members of every area are already in the pool here; the status answers what is left.
                otherAreas.add(me);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("status", choiceStatus(me));
                return r;
            }
            case "/choice/history":
                return ok(history(me));
            case "/choice/intro_timer": {
                // The first round opens five seconds after the member first sees the intro.
                long ends = introEnds.computeIfAbsent(me, k -> System.currentTimeMillis() + 5000);
                JsonObject t = new JsonObject();
                t.addProperty("time", Math.max(0, (ends - System.currentTimeMillis() + 999) / 1000));
                t.addProperty("status", "choice");
                t.addProperty("title", "Your choices open in %s seconds");
                t.addProperty("subtitle", "Pick the one you like");
                t.addProperty("tip", "Tap to start now");
                return ok(t);
            }
            case "/card/consume_candy": {
                // The store charges this call before it gets here (StoreEndpoints).
                int other = intOf(form, "other_user_idx");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                opened.computeIfAbsent(me, k -> new HashSet<>()).add(other);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                return ok(r);
            }
            case "/profile_search/search": {
                String q = form.getOrDefault("query", "").toLowerCase();
                if (!q.isBlank()) searched.merge(q, 1, Integer::sum);
                JsonArray profiles = new JsonArray();
                // the photo books of the members found: their photo book's photos, a page at a time from more_value
                JsonArray books = new JsonArray();
                boolean photoBooks = form.getOrDefault("type", "profile").equals("photobook");
                for (int idx : all()) {
                    String text = (nicknames.apply(idx) + " " + intros.getOrDefault(idx, "") + " "
                            + base(idx).get("job").getAsString()).toLowerCase();
                    if (idx == me || q.isBlank() || !text.contains(q)) continue;
                    if (photoBooks) {
                        for (JsonElement e : photoBook.apply(idx)) {
                            JsonObject b = new JsonObject();
                            b.addProperty("photo_url", e.getAsJsonObject().get("url").getAsString());
                            b.addProperty("photobook_idx", e.getAsJsonObject().get("idx").getAsInt());
                            b.addProperty("user_idx", idx);
                            books.add(b);
                        }
                        continue;
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("idx", idx);
                    p.addProperty("nickname", nicknames.apply(idx));
                    p.addProperty("intro", intros.getOrDefault(idx, ""));
                    p.addProperty("can_hi", !his.getOrDefault(me, Set.of()).contains(idx));
                    profiles.add(p);
                }
                JsonObject c = new JsonObject();
                c.addProperty("total_count", photoBooks ? books.size() : profiles.size());
                c.add("profiles", profiles);
                int from = photoBooks ? Math.min(Math.max(0, intOf(form, "more_value")), books.size()) : 0;
                int to = Math.min(from + PHOTO_BOOK_PAGE, books.size());
                JsonArray page = new JsonArray();
                for (int i = from; i < to; i++) page.add(books.get(i));
                c.add("photobooks", page);
                if (photoBooks) {
                    c.addProperty("more_enabled", to < books.size() ? "free" : "no");
                    c.addProperty("more_value", to < books.size() ? String.valueOf(to) : "");
                }
                return ok(c);
            }
            case "/profile_search/hi": {
                int other = intOf(form, "other_user_idx");
                if (other == me || !all().contains(other)) return error(404, "This member is not found.");
                if (!his.computeIfAbsent(me, k -> new HashSet<>()).add(other)) return error(409, "You already said hi.");
                JsonObject h = new JsonObject();
                h.addProperty("status", "sent");
                // the app shows on_after_success.alert_message.content once the hi went out
                JsonObject alert = new JsonObject(), after = new JsonObject(), r = ok(h);
                alert.addProperty("content", "Your hi was sent.");
                after.add("alert_message", alert);
                r.add("on_after_success", after);
                return r;
            }
            case "/profile_search/meta": {
                JsonObject meta = new JsonObject();
                meta.addProperty("placeholder", "Search by keyword");
                // the five keywords searched most, as one main group; none before any search
                JsonArray tags = new JsonArray();
                searched.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()
                        .thenComparing(Map.Entry.comparingByKey())).limit(5).forEach(e -> tags.add(e.getKey()));
                JsonArray popular = new JsonArray();
                if (tags.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("title", "Popular searches");
                    group.add("tags", tags);
                    group.addProperty("is_main", true);
                    popular.add(group);
                }
                meta.add("popular_tags", popular);
                return ok(meta);
            }
            default:
                break;
        }
        if ((m = INTEREST_CARD.matcher(path)).matches()) {
            int other = Integer.parseInt(m.group(1));
            Letter l = letters.getOrDefault(me, Map.of()).get(other);
            if (l == null) l = letters.getOrDefault(other, Map.of()).get(me);
            if (l == null) return error(404, "This letter is not found.");
            JsonObject r = new JsonObject();
            r.add("card", card(other, l));
            return r;
        }
        if ((m = CARD_OPEN.matcher(path)).matches()) {
            // A card opened (StoreEndpoints charges it) shows as opened in the choice list.
            opened.computeIfAbsent(me, k -> new HashSet<>()).add(Integer.parseInt(m.group(1)));
            return ok(null);
        }
        if ((m = IMPRESSION.matcher(path)).matches()) {
            int other = Integer.parseInt(m.group(1));
            int score = intOf(form, "score");
            if (other == me || !all().contains(other)) return error(404, "This member is not found.");
            if (score < 1 || score > 5) return error(400, "A rating is 1 to 5.");
            ratings.computeIfAbsent(me, k -> new HashMap<>()).put(other, score);
            JsonObject e = new JsonObject();
            e.addProperty("candy", 0);
            // the profile screen reads the rating back with its recommendation (message and users, none here)
            JsonObject recommend = new JsonObject();
            recommend.addProperty("evaluation_score", score);
            recommend.addProperty("recommend_message", "");
            recommend.add("users", new JsonArray());
            e.add("recommend", recommend);
            return ok(e);
        }
        if ((m = SHOW_MATCHING.matcher(path)).matches()) {
            // A figure opened for its candy (StoreEndpoints charges it): the member's figures again.
            int other = Integer.parseInt(m.group(1));
            if (other == me || !all().contains(other)) return error(404, "This member is not found.");
            return ok(matching(other));
        }
        return null;
    }

    /**
     * Member {@code idx}'s figures on their profile, each opened for {@link StoreEndpoints#MATCHING_PRICE}: popularity,
     * the share of their ratings that are 4 or more; no ideal type or rival is kept here.
     */
    synchronized JsonObject matching(int idx) {
        int given = 0, high = 0;
        for (Map<Integer, Integer> byRater : ratings.values()) {
            Integer score = byRater.get(idx);
            if (score == null) continue;
            given++;
            if (score >= 4) high++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("other_popularity", given == 0 ? 0 : high * 100 / given);
        o.addProperty("show_popularity_point", StoreEndpoints.MATCHING_PRICE);
        o.addProperty("ideal_rate", 0);
        o.addProperty("show_ideal_rate_point", StoreEndpoints.MATCHING_PRICE);
        JsonObject rival = new JsonObject();
        rival.addProperty("my_photo_url", "");
        rival.addProperty("other_photo_url", "");
        rival.addProperty("status", -1);
        rival.addProperty("confirm", false);
        rival.addProperty("show_rival_point", StoreEndpoints.MATCHING_PRICE);
        o.add("rival_info", rival);
        return o;
    }

    /** Whether {@code rater} rated {@code rated} (its profile then stops asking for a rating). */
    synchronized boolean rated(int rater, int rated) {
        return ratings.getOrDefault(rater, Map.of()).containsKey(rated);
    }

    /** The users {@code me} has not rated yet; "done" once none is left. */
    private JsonObject rateUsers(int me) {
        Map<Integer, Integer> mine = ratings.getOrDefault(me, Map.of());
        JsonArray cards = new JsonArray();
        for (int idx : all()) {
            if (idx == me || mine.containsKey(idx) || apart.test(me, idx)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("user_idx", idx);
            c.addProperty("nickname", nicknames.apply(idx));
            c.addProperty("job", base(idx).get("job").getAsString());
            cards.add(c);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", cards.isEmpty() ? "done" : "rating");
        JsonObject r = new JsonObject();
        r.add("cards", cards);
        r.add("status_data", status);
        return r;
    }

    /** Member [idx]'s profile questions as another member sees them: the self-introduction, once written. */
    synchronized JsonArray intro(int idx) {
        JsonArray list = new JsonArray();
        String text = intros.get(idx);
        if (text == null) return list;
        JsonObject q = new JsonObject();
        q.addProperty("idx", 1);
        q.addProperty("question", "Introduction");
        JsonArray answers = new JsonArray();
        answers.add(text);
        q.add("answer", answers);
        list.add(q);
        return list;
    }

    private JsonObject myProfile(int me) {
        JsonObject p = new JsonObject();
        p.addProperty("user_idx", me);
        p.addProperty("myintro", intros.getOrDefault(me, ""));
        p.add("base_infos", base(me));
        JsonArray books = photoBook.apply(me);
        p.addProperty("photobook_count", books.size());
        p.add("photobooks", books);
        return p;
    }

    private JsonObject base(int idx) {
        return baseInfos.computeIfAbsent(idx, k -> {
            JsonObject b = new JsonObject();
            b.addProperty("nickname", nicknames.apply(k));
            b.addProperty("job", "");
            return b;
        });
    }

    private JsonObject card(int from, Letter l) {
        JsonObject c = new JsonObject();
        c.addProperty("user_idx", from);
        c.addProperty("interest_message", l.message);
        c.addProperty("skin", l.skin);
        // The letter's sender as a profile card: the letter in relation.interest_info, the rest empty.
        JsonObject info = new JsonObject();
        info.addProperty("interest_message", l.message);
        info.addProperty("skin", l.skin);
        // A letter waits a week for its answer; remain_day counts the whole days left.
        info.addProperty("remain_day", String.valueOf(Math.max(0, 7 - (System.currentTimeMillis() - l.sentAt) / 86_400_000L)));
        JsonObject relation = new JsonObject();
        relation.add("interest_info", info);
        c.add("relation", relation);
        JsonObject summary = new JsonObject();
        summary.addProperty("nickname", nicknames.apply(from));
        for (String k : new String[]{"photo_url", "modifier", "age_str", "location", "job"}) summary.addProperty(k, "");
        c.add("summary", summary);
        for (String key : new String[]{"photo", "recommend", "story", "keyword", "matching", "voice_info", "tooltip"}) {
            c.add(key, new JsonObject());
        }
        // The letter's page shows the sender's basic info, which the server always sends (empty where not given).
        JsonObject description = new JsonObject();
        for (String k : new String[]{"height", "body_type", "college", "style", "blood_type", "religion", "smoking_drinking", "smoking", "drinking"}) description.addProperty(k, "");
        c.add("profile", description);
        c.add("intro", new JsonArray());
        c.addProperty("profile_report_url", "");
        return c;
    }

    private JsonObject allCard(int idx, String updatedTime) {
        JsonObject c = new JsonObject();
        c.addProperty("idx", idx);
        c.addProperty("nickname", nicknames.apply(idx));
        c.addProperty("updated_time", updatedTime);
        return c;
    }

    /** The first page (12) of the impressed cards; "more" when more_to_me / more_to_you has the rest. */
    private static JsonObject firstPage(JsonArray cards) {
        JsonArray page = new JsonArray();
        for (int i = 0; i < cards.size() && i < 12; i++) page.add(cards.get(i));
        JsonObject s = section("cards", page);
        s.addProperty("more", cards.size() > 12);
        return s;
    }

    private static JsonObject section(String key, JsonArray cards) {
        JsonObject s = new JsonObject();
        s.addProperty("more", false);
        // The texts around a card list, which the server always sends (empty when it has none).
        s.addProperty("tooltip", "");
        s.add("tooltips", new JsonArray());
        s.addProperty("description", "");
        s.addProperty("need_candy", 0);
        s.add(key, cards);
        return s;
    }

    /** How many members {@code me} has neither chosen nor passed. */
    private int unseen(int me) {
        Map<Integer, Boolean> mine = choices.getOrDefault(me, Map.of());
        return (int) all().stream().filter(idx -> idx != me && !mine.containsKey(idx)).count();
    }

    /** The pair {@code me} chooses from: the first two members neither chosen nor passed. */
    private java.util.List<Integer> pair(int me) {
        Map<Integer, Boolean> mine = choices.getOrDefault(me, Map.of());
        return all().stream().filter(idx -> idx != me && !mine.containsKey(idx)).limit(2).collect(java.util.stream.Collectors.toList());
    }

    /** The choice tab's status: members left to choose from; else waiting on the ones chosen; else none left (failed). */
    private String choiceStatus(int me) {
        if (unseen(me) > 0) return "choice";
        return choices.getOrDefault(me, Map.of()).containsValue(true) ? "waiting" : "failed";
    }

    /** The users {@code me} chose, in order. */
    private JsonObject history(int me) {
        JsonArray items = new JsonArray();
        choices.getOrDefault(me, Map.of()).forEach((idx, chosen) -> {
            if (chosen) items.add(choiceUser(idx, me));
        });
        JsonObject h = new JsonObject();
        h.addProperty("count", items.size());
        h.add("items", items);
        return h;
    }

    private JsonObject choiceUser(int idx, int me) {
        JsonObject u = new JsonObject();
        u.addProperty("idx", idx);
        u.addProperty("nickname", nicknames.apply(idx));
        u.addProperty("is_opened", opened.getOrDefault(me, Set.of()).contains(idx));
        u.addProperty("view_profile", true); // the card's profile button shows
        u.addProperty("profile_candy", StoreEndpoints.CARD_OPEN_PRICE); // the card's price: what opening it charges
        u.addProperty("is_choice_both", choices.getOrDefault(idx, Map.of()).getOrDefault(me, false)
                && choices.getOrDefault(me, Map.of()).getOrDefault(idx, false));
        return u;
    }

    private static JsonObject reward(Integer reward) {
        JsonObject r = new JsonObject();
        if (reward != null) r.addProperty("profile_completion_reward", reward);
        return r;
    }

    private static int intOf(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(form.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "", data);
    }

    private static JsonObject error(int code, String message) {
        return envelope(code, message, null);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }
}
