/*
 * Reads a JSON value of two numbers, either bare or inside an array, and returns it as a pair
 * scaled from percent by the given factor.
 */
package unnamed;

import java.io.IOException;

public final class FloatPairReader implements ValueReader {
    public static final FloatPairReader instance = new FloatPairReader();

    @Override
    public final Object readFloatPair(JsonReader2 reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Any values after the second are skipped so that the reader ends at the array's close.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // Example: [50, 200] with a scale of 2 gives (1.0, 4.0).
        return new ScalePair(x / 100.0F * scale, y / 100.0F * scale);
    }
}
