/*
 * Converts between JSON strings and java.util.Date for Gson. Reading tries the shared patterns in
 * list order and returns the first that parses, while writing uses only the first pattern. Every
 * use clones the shared SimpleDateFormat, so the static instances themselves are never used to
 * parse or format.
 */
package com.norlanor.dorvalia.data.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class NorlanorDateTypeAdapter implements JsonSerializer, JsonDeserializer {

    /**
     * Order matters: the date-time pattern is tried before the date-only one, and index 0 is also
     * the output pattern. For example, "2020-01-02" fails the first pattern because the time is
     * missing, then parses with the second.
     */
    public final static ArrayList formatters = new ArrayList<>();

    static {
        Locale u = Locale.US;
        formatters.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", u));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd", u));
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Iterator iterator = formatters.iterator();

        ParseException exception = null;

        while (iterator.hasNext()) {
            // SimpleDateFormat keeps mutable parse state, so working on a clone keeps concurrent
            // calls from sharing one instance.
            SimpleDateFormat format = (SimpleDateFormat) ((SimpleDateFormat) iterator.next()).clone();

            try {
                return format.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                exception = e;
            }
        }
        // Reached only when every pattern failed, and it carries the last ParseException as the
        // cause, which comes from the date-only pattern.
        throw new JsonParseException(exception);
    }

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        Date date = (Date) o;
        // Output always uses the date-time pattern, so a date read from a date-only string is
        // written back with a midnight time.
        return new JsonPrimitive(((SimpleDateFormat) ((SimpleDateFormat) formatters.get(0)).clone()).format(date));
    }


}
