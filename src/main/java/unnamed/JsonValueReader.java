/*
 * Recursively turns the next JSON value into plain Java objects. Each call to readValue consumes
 * exactly one value and calls itself once for each element or member inside arrays and objects.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Reads a JSON value from a streaming {@link JsonReader}. Values are strictly checked for
 * well-formedness. Arrays become unmodifiable lists, objects unmodifiable maps in insertion
 * order, and numbers doubles.
 */
public final class JsonValueReader {

  public static final Logger LOGGER = Logger.getLogger(JsonValueReader.class.getName());

  public static Object readValue(JsonReader reader) throws IOException {
    // Throws IllegalStateException when no further value exists at the current level, for example
    // on an empty document.
    Preconditions.checkState(reader.hasNext(), "unexpected end of JSON");
    switch (reader.peek()) {
      case BEGIN_ARRAY:
        reader.beginArray();
        ArrayList<Object> list = new ArrayList<>();
        while (reader.hasNext()) {
          list.add(readValue(reader));
        }
        // Once hasNext is false, the next token must close the array, and the check reports the
        // reader path if it does not.
        Preconditions.checkState(
            reader.peek() == JsonToken.END_ARRAY, "Bad token: " + reader.getPath());
        reader.endArray();
        return Collections.unmodifiableList(list);
      case BEGIN_OBJECT:
        reader.beginObject();
        Map<String, Object> map = new LinkedHashMap<>();
        while (reader.hasNext()) {
          // With duplicate names the last value wins but keeps the first name's position, because
          // LinkedHashMap keeps insertion order on re-put.
          map.put(reader.nextName(), readValue(reader));
        }
        Preconditions.checkState(
            reader.peek() == JsonToken.END_OBJECT, "Bad token: " + reader.getPath());
        reader.endObject();
        return Collections.unmodifiableMap(map);
      case STRING:
        return reader.nextString();
      case NUMBER:
        // Every number, integral or not, comes back as a Double, so 3 becomes 3.0.
        return reader.nextDouble();
      case BOOLEAN:
        return reader.nextBoolean();
      case NULL:
        reader.nextNull();
        return null;
      default:
        // Reached for a token that cannot start a value, such as a NAME. The path and message go
        // to ErrorThrower3, and null is returned if that call comes back.
        ErrorThrower3.throwWithMessage(reader.getPath(), "Bad token: ");
        return null;
    }
  }
}
