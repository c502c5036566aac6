/*
 * Reads query parameters from an Android Uri, falling back to a default or to null when the
 * parameter is absent. The integer readers also fall back when the text does not parse as an int.
 */
package unnamed;

import android.net.Uri;

import kotlin.text.StringsKt;

public class UriQueryParams {
    public static final int getIntQueryParam(Uri uri, String name, int defaultValue) {
        String param = uri.getQueryParameter(name);
        if (param == null) {
            return defaultValue;
        }
        // Text such as "12a", or a number outside the int range, gives null here, so the default
        // is returned.
        Integer toIntOrNull = StringsKt.toIntOrNull(param);
        if (toIntOrNull != null) {
            return toIntOrNull.intValue();
        }
        return defaultValue;
    }

    public static final Integer getIntQueryParamOrNull(Uri uri, String name) {
        String param = uri.getQueryParameter(name);
        if (param != null) {
            return StringsKt.toIntOrNull(param);
        }
        return null;
    }

    public static final String getStringQueryParam(Uri uri, String name, String defaultValue) {
        String param = uri.getQueryParameter(name);
        if (param == null) {
            return defaultValue;
        }
        return param;
    }
}
