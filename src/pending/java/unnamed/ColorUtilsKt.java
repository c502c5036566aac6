package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorUtilsKt {
    /**
     * The alpha handed on is i2's alpha scaled by f and rounded; f 0.5 with alpha 200 gives 100.
     */
    public static final int compositeOver(float f, int i, int i2) {
        return i02.g(i02.i(i2, Math.round(((float) Color.alpha(i2)) * f)), i);
    }

    public static final boolean isLightColor(int i) {
        // Color 0 never counts as light.
        return i != 0 && i02.e(i) > 0.5d;
    }

    public static final int resolveColorOrDefault(Context context, int i, int i2) {
        Integer num;
        TypedValue typedValueA = yu7.a(i, context);
        if (typedValueA != null) {
            int i3 = typedValueA.resourceId;
            // A non-zero resourceId is resolved through context; otherwise the raw data is used. A
            // missing attribute returns i2.
            num = Integer.valueOf(i3 != 0 ? zj2.getColor(context, i3) : typedValueA.data);
        } else {
            num = null;
        }
        return num != null ? num.intValue() : i2;
    }

    public static final int resolveThemeColor(int i, View view) {
        Context context = view.getContext();
        TypedValue typedValueD = yu7.d(view.getContext(), i, view.getClass().getCanonicalName());
        int i2 = typedValueD.resourceId;
        return i2 != 0 ? zj2.getColor(context, i2) : typedValueD.data;
    }
}
