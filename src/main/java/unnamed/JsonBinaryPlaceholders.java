/*
 * Converts between JSON trees that carry raw byte arrays and byte-free trees plus a side list of
 * those arrays. extractBinaries walks a JSONArray or JSONObject recursively and builds new
 * containers. It swaps each byte[] for a placeholder object whose num is that array's index in the
 * caller's list. restoreBinaries walks the other way but edits the given containers in place,
 * swapping each placeholder for the matching entry of a byte[][]. Both sides need the same
 * ordering of the binary list for the numbers to line up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces binary data inside JSON structures with numbered placeholders and puts it back again.
 */
public final class JsonBinaryPlaceholders {

    public static final Logger LOGGER = Logger.getLogger(JsonBinaryPlaceholders.class.getName());

    /**
     * binaryData is appended to and not cleared, so numbering continues from its current size; a
     * JSONException at any level makes that level return null.
     */
    public static Object extractBinaries(final Object data, final ArrayList<byte[]> binaryData) {
        if (data == null) {
            return null;
        } else if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is the list size before the add below, so with an empty list the first
                // binary gets 0, the second 1, and so on.
                placeholder.put("num", binaryData.size());
            } catch (JSONException e) {
                LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
            // Added only after both puts succeed, so a failed placeholder leaves no unnumbered
            // entry in the list.
            binaryData.add((byte[]) data);
            return placeholder;
        } else if (data instanceof JSONArray) {
            JSONArray newJsonArray = new JSONArray();
            JSONArray jsonArray = (JSONArray) data;

            final int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    // Each element goes through the same recursion, so nested arrays and objects
                    // are copied all the way down.
                    newJsonArray.put(i, extractBinaries(jsonArray.get(i), binaryData));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return newJsonArray;
        } else if (data instanceof JSONObject) {
            JSONObject newJsonObject = new JSONObject();
            JSONObject jsonObject = (JSONObject) data;
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    newJsonObject.put(key, extractBinaries(jsonObject.get(key), binaryData));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return newJsonObject;
        } else {
            // Strings, numbers, booleans and any other value are shared with the result unchanged.
            return data;
        }
    }

    /**
     * Unlike extractBinaries, this mutates and returns the passed containers instead of copying
     * them.
     */
    public static Object restoreBinaries(final Object data, final byte[][] binaryData) {
        if (data instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) data;

            final int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    jsonArray.put(i, restoreBinaries(jsonArray.get(i), binaryData));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return jsonArray;
        } else if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;

            // optBoolean yields false when _placeholder is absent, so only objects marked true are
            // treated as placeholders, and their other keys are ignored.
            if (jsonObject.optBoolean("_placeholder")) {
                int placeholderNumber = jsonObject.optInt("num", -1);
                // num defaults to -1 when missing; for example, num 3 with a two-element array
                // fails this bound check, and the placeholder becomes null instead of throwing.
                if (placeholderNumber >= 0 && placeholderNumber < binaryData.length) {
                    return binaryData[placeholderNumber];
                }

                return null;
            }
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // A nested placeholder object is replaced by its bytes in this slot, because
                    // the recursive call returns the byte[] in its place.
                    jsonObject.put(key, restoreBinaries(jsonObject.get(key), binaryData));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return jsonObject;
        } else {
            return data;
        }
    }
}
