/*
 * Holds the five JSON key names that a JsonReader2 matches, in this order.
 */
package unnamed;

public final class ProfileJsonKeys {
    public static final JsonReader2.Options KEYS = JsonReader2.Options.of("nm", "c", "o", "tr", "hd");
}
