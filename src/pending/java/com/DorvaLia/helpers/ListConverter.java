/*
 * Converts lists to and from JSON with Gson, writing each Uri as its plain string form. toJson2 is
 * static and builds a Gson with the serializer. parseList builds a Gson with the deserializer,
 * stores it in the gson field and reads the input as an array of ListItem.
 */
package com.DorvaLia.helpers;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import items.ListItem;

public final class ListConverter {
    /**
     * Replaced by a new instance on each parseList call; toJson2 builds its own Gson and leaves
     * this field unused.
     */
    public Gson gson;

    // Serialize
    // Give Gson an implementation of how to transform an object into a JSON primitive
    public class UriSerializer implements JsonSerializer {
        @Override
        public final JsonElement serialize(Object uri, Type t, JsonSerializationContext jsc) {
            // Writes the Uri's string form, which UriDeserializer turns back into a Uri with
            // Uri.parse.
            return new JsonPrimitive(((Uri) uri).toString());
        }
    }

    public static String toJson2(final ArrayList list) {
        GsonBuilder gsonBuild = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new ListConverter().new UriSerializer());

        Gson gson = gsonBuild.create();

        return gson.toJson(list);
    }

    // Deserialize
    // Give Gson an implementation of how to transform a JSON primitive into a valid type object
    public class UriDeserializer implements JsonDeserializer {
        @Override
        public final Object deserialize(
                JsonElement json, Type t, JsonDeserializationContext jsonDeserializationContext)
                throws JsonParseException {

            return Uri.parse(json.getAsString());
        }
    }

    public final List parseList(String string) {
        GsonBuilder gsonBuild = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriDeserializer());

        gson = gsonBuild.create();

        // Null or empty input returns an empty, modifiable list without calling Gson.
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        } else {
            ListItem[] result = gson.fromJson(string, ListItem[].class);

            // Gson returns null for input such as the JSON literal null. Otherwise the result is a
            // fixed-size list backed by the array, so add and remove on it throw.
            return result == null ? new ArrayList() : Arrays.asList(result);
        }
    }
}
