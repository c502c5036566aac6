/*
 * Prebuilt set of five short JSON key names, used to match field names while reading.
 */
package unnamed;

public final class JsonFieldNames {
    public static final JsonReader2.Options jsonNames = JsonReader2.Options.of("nm", "p", "s", "r", "hd");
}
