/*
 * Loads a drawable by resource id, preferring AppCompat's resource lookup and falling back to the
 * framework Resources when that path is switched off or cannot find the id. Both getDrawable
 * overloads funnel into loadDrawable, where the second context supplies the resources and the
 * first is only compared by package name. The optional theme is applied either through a
 * ContextThemeWrapper or passed straight to Resources.getDrawable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableCompat {
    /**
     * Cleared for the whole process once AppCompat classes turn out to be missing; volatile so
     * other threads also see it and skip that path.
     */
    public static volatile boolean sUseAppCompat = true;

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int i, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, i, theme);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @NonNull Context context2, @DrawableRes int i) {
        return loadDrawable(context, context2, i, null);
    }

    @SuppressLint({"NewApi"})
    public static Drawable loadDrawable(@NonNull Context context, @NonNull Context context2, @DrawableRes int i, @Nullable Resources.Theme theme) {
        Resources.Theme theme2;
        try {
            if (sUseAppCompat) {
                return loadAppCompatDrawable(context2, i, theme);
            }
        } catch (NoClassDefFoundError unused) {
            // Turns the AppCompat path off for every later call; this call then continues to the
            // framework lookup below.
            sUseAppCompat = false;
        } catch (IllegalStateException e) {
            // Rethrown when both contexts share a package. Across packages, ContextCompat loads the drawable
            // from context2 instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(context2, i);
        } catch (Resources.NotFoundException unused2) {
        }
        // Reached when AppCompat could not resolve the id or its path is off: the given theme
        // wins, else context2's own theme is used.
        if (theme != null) {
            theme2 = theme;
        } else {
            theme2 = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal<TypedValue> typedValueCache = a5b.a_4;
        return resources.getDrawable(i, theme2);
    }

    @Nullable
    public static Drawable loadAppCompatDrawable(@NonNull Context context, @DrawableRes int i, @Nullable Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, theme);
            // Gives the wrapper the theme's resource configuration right after construction,
            // before the wrapper's resources are first read.
            contextThemeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = contextThemeWrapper;
        }
        return AppCompatResources.getDrawable(context, i);
    }
}
