/*
 * Retrofit converter that serializes a non-null value to a JSON string with the shared Gson
 * instance; null input throws.
 */
package unnamed;

import retrofit2.Converter;

public final class JsonBodyConverter implements Converter {
    @Override
    public final Object convert(Object obj) {
        obj.getClass();
        String json = GsonHolder.gson.toJson(obj);
        json.getClass();
        return json;
    }
}
