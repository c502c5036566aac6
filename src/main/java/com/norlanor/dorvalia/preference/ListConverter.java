/*
 * Turns a list of Android Uri values into a JSON array of their string forms, and turns such an
 * array back into a list. toJson is static and builds its own Gson for each call. parseList
 * rebuilds the public gson field on every call before reading, and returns an empty mutable list
 * for empty or null input or for a JSON null.
 */
package com.norlanor.dorvalia.preference;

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


public final class ListConverter {

    public Gson gson;

    /**
     * The serializer is registered for the whole Uri type hierarchy, so Uri subclasses are also
     * written through toString.
     */
    public static String toJson(ArrayList item) {
        return new GsonBuilder().registerTypeHierarchyAdapter(Uri.class, new UriSerializer()).create().toJson(item);
    }

    public final List parseList(String json) {
        gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();

        if (TextUtils.isEmpty(json)) return new ArrayList<>();

        Uri[] array = gson.fromJson(json, Uri[].class);

        if (array == null) {
            return new ArrayList<>();
        }

        // The returned list is backed by the parsed array and has a fixed size: set works, but add
        // or remove throws UnsupportedOperationException.
        return Arrays.asList(array);
    }

    /**
     * Non-static, so it can only be created from a ListConverter instance, as parseList does.
     */
    public class UriDeserializer implements JsonDeserializer<Uri> {

        @Override
        public final Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }
    }

    public static class UriSerializer implements JsonSerializer<Uri> {

        @Override
        public final JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

}
