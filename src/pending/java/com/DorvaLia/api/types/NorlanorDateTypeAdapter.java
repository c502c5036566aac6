/*
 * Converts Dates to and from JSON strings for Gson using a shared, ordered list of
 * SimpleDateFormat patterns. Deserializing tries each pattern in list order and returns the first
 * successful parse. Serializing always uses the first, full date-time pattern. Each format
 * instance is locked while in use because SimpleDateFormat keeps mutable state during parse and
 * format.
 */
package com.DorvaLia.api.types;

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

import appinfo.AppVersionProvider;

public class NorlanorDateTypeAdapter implements JsonSerializer, JsonDeserializer {
    public static final ArrayList dateFormats;

    static {
        ArrayList arrayList = new ArrayList();
        dateFormats = arrayList;
        // The order matters: parse(String) need not consume the whole input, so the date-only
        // pattern listed first would accept a full timestamp and silently drop its time.
        arrayList.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppVersionProvider.getLocale()));
        dateFormats.add(new SimpleDateFormat("yyyy-MM-dd", AppVersionProvider.getLocale()));
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // Keeps the latest failure so that, when no pattern matches, the thrown JsonParseException
        // wraps the error from the last pattern tried.
        ParseException parseException = null;
        Iterator it = dateFormats.iterator();
        while (it.hasNext()) {
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) it.next();
            String asString = jsonElement.getAsString();
            try {
                synchronized (simpleDateFormat) {
                    return simpleDateFormat.parse(asString);
                }
            } catch (ParseException e) {
                parseException = e;
            }
        }
        throw new JsonParseException(parseException);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        // Output always carries the time part, which deserialize reads back with this same first
        // pattern.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateFormats.get(0);
        synchronized (simpleDateFormat) {
            return new JsonPrimitive(simpleDateFormat.format((Date) obj));
        }
    }
}
