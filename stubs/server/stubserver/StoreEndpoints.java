/*
 * Stand-in endpoints of the candy store for the stub server (stubserver.StubServer): each user's
 * candy balance, the products, orders, the check of a store receipt, and the charge for what costs
 * candy. A receipt is accepted only with a valid signature of the store's key (sign() plays the
 * store that signs the purchases it makes) and credits its candy once. A charged call with too
 * little candy answers 402 with the candy-lack body and changes nothing; otherwise it goes on to
 * the next handler and is charged when that one succeeds. A phone-bill payment (gift/get_otp, gift/pay_phone)
 * sends a code to the member's phone for the product of its price and credits that product's candy once the code
 * comes back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

public final class StoreEndpoints {
    /** A handler of the paths the store does not own. */
    interface Next {
        JsonObject handle(String method, String path, Map<String, String> form, int me);
    }

    /** id, candy, price in won */
    private static final Object[][] PRODUCTS = {{"candy_10", 10, 1200}, {"candy_50", 50, 5900}, {"candy_100", 100, 11000}};
    /** What each charged call costs, in candy. */
    static final int INTEREST_PRICE = 10, CARD_OPEN_PRICE = 10, MORE_PHOTO_PRICE = 5;
    /** A batch of more cards of an ideal-type marker. */
    static final int MARKER_MORE_PRICE = 20;
    /** One of a member's figures (popularity, ideal-type rate, rivals) opened on their profile. */
    static final int MATCHING_PRICE = 5;
    private static final KeyPair STORE_KEY = newKey();

    private final Map<Integer, Integer> balances = new HashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Map<String, String> orders = new HashMap<>();
    private final Map<Integer, Set<Integer>> openedCards = new HashMap<>();
    /** server_info of an open phone-bill payment -> {user, product id, the code sent} */
    private final Map<String, Object[]> phonePayments = new HashMap<>();
    private final java.util.Random codes = new java.util.Random();

    /** The store's signature of a purchase receipt, Base64, as it comes with each purchase. */
    public static String sign(String receipt) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(STORE_KEY.getPrivate());
            s.update(receipt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized int balance(int user) {
        return balances.getOrDefault(user, 0);
    }

    /** The code a phone-bill payment sent to the member's phone (as the text message carries it), or null. */
    public synchronized String phoneCode(String serverInfo) {
        Object[] p = phonePayments.get(serverInfo);
        return p == null ? null : (String) p[2];
    }

    /** Candy given outside a purchase (as an event reward would be). */
    public synchronized void grant(int user, int candy) {
        balances.put(user, balance(user) + candy);
    }

    synchronized JsonObject handle(String method, String path, Map<String, String> form, int me, Next next) {
        switch (path) {
            case "/store/products":
                return ok(products(me));
            case "/store/validate_order": {
                Object[] product = product(form.get("product_id"));
                if (product == null) return error(404, "This product is not sold.");
                String oid = UUID.randomUUID().toString();
                orders.put(oid, (String) product[0]);
                JsonObject o = new JsonObject();
                o.addProperty("oid", oid);
                o.addProperty("item", (String) product[0]);
                return ok(o);
            }
            case "/store/validate_receipt":
                return validateReceipt(form.getOrDefault("receipt", ""), form.getOrDefault("signature", ""), me);
            case "/gift/get_otp": {
                Object[] product = null;
                for (Object[] p : PRODUCTS) if (String.valueOf(p[2]).equals(form.get("params[total_price]"))) product = p;
                JsonObject r = new JsonObject();
                if (product == null) {
                    r.addProperty("Result", 1);
                    r.addProperty("ErrMsg", "No product has this price.");
                    return r;
                }
                String serverInfo = UUID.randomUUID().toString();
                phonePayments.put(serverInfo, new Object[]{me, product[0], String.format("%06d", codes.nextInt(1000000))});
                r.addProperty("Result", 0);
                r.addProperty("ServerInfo", serverInfo);
                return r;
            }
            case "/gift/pay_phone": {
                Object[] p = phonePayments.get(form.getOrDefault("params[server_info]", ""));
                JsonObject r = new JsonObject();
                if (p == null || (int) p[0] != me) {
                    r.addProperty("Result", 1);
                    r.addProperty("ErrMsg", "Request a code first.");
                } else if (!p[2].equals(form.get("params[otp]"))) {
                    r.addProperty("Result", 2);
                    r.addProperty("ErrMsg", "The code is wrong.");
                } else {
                    phonePayments.remove(form.get("params[server_info]"));
                    balances.put(me, balance(me) + (int) product((String) p[1])[1]);
                    r.addProperty("Result", 0);
                }
                return r;
            }
            case "/interest/send":
                return charge(me, INTEREST_PRICE, () -> next.handle(method, path, form, me));
            case "/choice/more":
                return charge(me, MatchingEndpoints.CHOICE_MORE_PRICE, () -> next.handle(method, path, form, me));
            case "/card/consume_candy":
                return charge(me, CARD_OPEN_PRICE, () -> next.handle(method, path, form, me));
            default:
                break;
        }
        if (path.matches("/marker/\\d+/\\d+/more")) {
            return charge(me, MARKER_MORE_PRICE, () -> next.handle(method, path, form, me));
        }
        if (path.matches("/profile/\\d+/more_photo")) return charge(me, MORE_PHOTO_PRICE, () -> next.handle(method, path, form, me));
        if (path.matches("/profile/\\d+/show_(popularity|ideal_rate|rival)")) return charge(me, MATCHING_PRICE, () -> next.handle(method, path, form, me));
        if (path.matches("/live/card/\\d+/select")) {
            // A live card of the home strip opened on a second tap, at the live list's profile price.
            return charge(me, LiveEndpoints.PROFILE_CANDY, () -> ok(null));
        }
        if (path.matches("/card/\\d+/open")) {
            int other = Integer.parseInt(path.split("/")[2]);
            Set<Integer> opened = openedCards.computeIfAbsent(me, k -> new HashSet<>());
            if (opened.contains(other)) return ok(null);
            JsonObject r = charge(me, CARD_OPEN_PRICE, () -> next.handle(method, path, form, me));
            if (r.get("code").getAsInt() == 200) opened.add(other);
            return r;
        }
        return next.handle(method, path, form, me);
    }

    /** The reply of a charged call: 402 when the balance is short, else the call's own reply, charged if it succeeded. */
    private JsonObject charge(int me, int price, Supplier<JsonObject> call) {
        if (balance(me) < price) {
            JsonObject alert = new JsonObject();
            alert.addProperty("body", "You need " + price + " candy. You have " + balance(me) + ".");
            alert.addProperty("store_text", "Buy candy");
            alert.addProperty("cancel_text", "Close");
            alert.addProperty("store_link", "dorvalia://showStore?from=lack_candy");
            JsonObject data = new JsonObject();
            data.addProperty("type", "alert");
            data.add("alert", alert);
            JsonObject r = error(402, "Not enough candy.");
            r.add("data", data);
            return r;
        }
        JsonObject reply = call.get();
        if (reply != null && (!reply.has("code") || reply.get("code").getAsInt() == 200)) {
            balances.put(me, balance(me) - price);
        }
        return reply;
    }

    private JsonObject validateReceipt(String receipt, String signature, int me) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(STORE_KEY.getPublic());
            s.update(receipt.getBytes(StandardCharsets.UTF_8));
            if (!s.verify(Base64.getDecoder().decode(signature))) return error(400, "The receipt could not be verified.");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return error(400, "The receipt could not be verified.");
        }
        JsonObject p = JsonParser.parseString(receipt).getAsJsonObject();
        Object[] product = product(p.has("productId") ? p.get("productId").getAsString() : null);
        if (product == null || !p.has("purchaseToken")) return error(400, "The receipt names no product sold here.");
        boolean already = !usedTokens.add(p.get("purchaseToken").getAsString());
        if (!already) balances.put(me, balance(me) + (int) product[1]);
        JsonObject granted = new JsonObject();
        granted.addProperty("id", (String) product[0]);
        granted.addProperty("name", product[1] + " candy");
        granted.addProperty("category", "candy");
        granted.addProperty("price", (int) product[2]);
        granted.addProperty("currency_code", "KRW");
        JsonObject r = new JsonObject();
        r.addProperty("granted_candy", already ? 0 : (int) product[1]);
        r.add("product", granted);
        r.addProperty("already_granted", already);
        return ok(r);
    }

    private JsonObject products(int me) {
        JsonObject point = new JsonObject();
        point.addProperty("point", balance(me));
        point.addProperty("point_label", balance(me) + " candy");
        point.addProperty("history_deeplink", "dorvalia://candyHistory");
        JsonArray candy = new JsonArray();
        for (Object[] p : PRODUCTS) {
            JsonObject o = new JsonObject();
            o.addProperty("product_id", (String) p[0]);
            o.addProperty("candy_label", p[1] + " candy");
            o.addProperty("price_label", String.format("₩%,d", (int) p[2]));
            candy.add(o);
        }
        JsonObject cs = new JsonObject();
        cs.addProperty("text", "Questions about a purchase? Chat with us");
        cs.addProperty("deeplink", "dorvalia://openChatRoom?user_idx=" + CsEndpoints.OPERATOR + "&is_support_cs_chat=true");
        JsonObject data = new JsonObject();
        data.add("my_point", point);
        data.add("candy_products", candy);
        data.add("ticket_products", new JsonArray());
        data.add("banner", new JsonArray());
        data.add("cs_chat", cs);
        // The offerwall where candy is earned (TNK's, under the member's own id).
        JsonObject offerwall = new JsonObject();
        offerwall.addProperty("sdk", "tnk");
        offerwall.addProperty("sdk_idx", String.valueOf(me));
        offerwall.addProperty("badge", "");
        offerwall.addProperty("text", "Earn free candy");
        offerwall.addProperty("deeplink", "dorvalia://offerwall?sdk=tnk&sdk_idx=" + me);
        data.add("offerwall", offerwall);
        return data;
    }

    private static Object[] product(String id) {
        for (Object[] p : PRODUCTS) if (p[0].equals(id)) return p;
        return null;
    }

    private static KeyPair newKey() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "");
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }
}
