/*
 * Color helpers for blending, lightness tests and turning theme attributes into color ints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorUtilsKt {
    public static final int compositeOver(float f, int i, int i2) {
        // The alpha of i2 is multiplied by f and rounded, then i2 is composited over i; for
        // example, alpha 200 with f 0.5 gives alpha 100.
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(i2, Math.round(((float) Color.alpha(i2)) * f)), i);
    }

    public static final boolean isLightColor(int i) {
        // A color value of 0 counts as not light without computing luminance; any other color
        // needs luminance above 0.5.
        return i != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(i) > 0.5d;
    }

    public static final int resolveColorOrDefault(Context context, int i, int i2) {
        Integer num;
        TypedValue typedValueA = com.google.android.material.resources.MaterialAttributes.resolve(context, i);
        if (typedValueA != null) {
            int i3 = typedValueA.resourceId;
            // A nonzero resourceId means the attribute points at a color resource, which is
            // loaded; otherwise the raw data is the color. An unresolved attribute yields i2.
            num = Integer.valueOf(i3 != 0 ? androidx.core.content.ContextCompat.getColor(context, i3) : typedValueA.data);
        } else {
            num = null;
        }
        return num != null ? num.intValue() : i2;
    }

    public static final int resolveThemeColor(int i, View view) {
        Context context = view.getContext();
        // Unlike resolveColorOrDefault, an unresolved attribute throws, with the view's class name
        // in the message.
        TypedValue typedValueD = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
        int i2 = typedValueD.resourceId;
        return i2 != 0 ? androidx.core.content.ContextCompat.getColor(context, i2) : typedValueD.data;
    }
}
