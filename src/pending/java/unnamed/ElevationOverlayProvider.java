/*
 * Tints a background that has the theme surface color toward an overlay color, more strongly at
 * higher elevation, using theme values read once at construction. If overlays are off, or the
 * color differs from the surface color when alpha is ignored, the color is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.DorvaLia.R;

public final class ElevationOverlayProvider {
    /**
     * Rounds 5.1 to 5, which is used as the alpha of the accent tint.
     */
    public static final int SCALE_FACTOR = (int) Math.round(5.1000000000000005d);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = ColorUtilsKt.resolveColorOrDefault(context, R.attr.elevationOverlayColor, 0);
        int accent = ColorUtilsKt.resolveColorOrDefault(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ColorUtilsKt.resolveColorOrDefault(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int applyElevationOverlay(float elevation, int color) {
        float fraction;
        int i;
        if (!this.overlayEnabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor) {
            return color;
        }
        float density = this.displayDensity;
        if (density <= 0.0f || elevation <= 0.0f) {
            fraction = 0.0f;
        } else {
            // The overlay share grows with the logarithm of elevation in dp and is capped at 1.
            // Example: an elevation equal to the density (1dp) gives (4.5 × ln 2 + 2) / 100 ≈
            // 0.051.
            fraction = Math.min(((4.5f * ((float) Math.log1p(elevation / density))) + 2.0f) / 100.0f, 1.0f);
        }
        // The input alpha is saved because blending works on an opaque copy, and the alpha is put
        // back at the end.
        int alpha = Color.alpha(color);
        color = ColorUtilsKt.compositeOver(fraction, ColorUtils.setAlphaComponent(color, 255), this.overlayColor);
        // The accent tint is added only when some overlay was applied and an accent color is set.
        if (fraction > 0.0f && (i = this.accentColor) != 0) {
            color = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i, SCALE_FACTOR), color);
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
