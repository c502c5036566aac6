/*
 * Defines six preset colour targets, each holding a minimum, target and maximum for saturation and
 * for lightness, plus three weights. The static block starts every preset from the constructor's
 * defaults and overwrites only the slots that differ, so any slot it leaves alone keeps its
 * default value.
 */
package unnamed;

public final class PaletteTarget {
    public static final PaletteTarget LIGHT_VIBRANT;
    public static final PaletteTarget VIBRANT;
    public static final PaletteTarget DARK_VIBRANT;
    public static final PaletteTarget LIGHT_MUTED;
    public static final PaletteTarget MUTED;
    public static final PaletteTarget DARK_MUTED;

    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    public final float[] weights;

    static {
        // Light vibrant: lightness min 0.55, target 0.74, max left at 1; saturation min 0.35,
        // target 1, max 1.
        PaletteTarget target = new PaletteTarget();
        LIGHT_VIBRANT = target;
        target.lightnessTargets[0] = 0.55f;
        target.lightnessTargets[1] = 0.74f;
        target.saturationTargets[0] = 0.35f;
        target.saturationTargets[1] = 1f;

        target = new PaletteTarget();
        VIBRANT = target;
        target.lightnessTargets[0] = 0.3f;
        target.lightnessTargets[1] = 0.5f;
        target.lightnessTargets[2] = 0.7f;
        target.saturationTargets[0] = 0.35f;
        target.saturationTargets[1] = 1f;

        // Dark vibrant keeps the lightness minimum at 0 and caps lightness at 0.45 around a 0.26
        // target.
        target = new PaletteTarget();
        DARK_VIBRANT = target;
        target.lightnessTargets[1] = 0.26f;
        target.lightnessTargets[2] = 0.45f;
        target.saturationTargets[0] = 0.35f;
        target.saturationTargets[1] = 1f;

        // Muted presets keep the saturation minimum at 0 and cap saturation at 0.4 around a 0.3
        // target, unlike the vibrant presets with their 0.35 floor.
        target = new PaletteTarget();
        LIGHT_MUTED = target;
        target.lightnessTargets[0] = 0.55f;
        target.lightnessTargets[1] = 0.74f;
        target.saturationTargets[1] = 0.3f;
        target.saturationTargets[2] = 0.4f;

        target = new PaletteTarget();
        MUTED = target;
        target.lightnessTargets[0] = 0.3f;
        target.lightnessTargets[1] = 0.5f;
        target.lightnessTargets[2] = 0.7f;
        target.saturationTargets[1] = 0.3f;
        target.saturationTargets[2] = 0.4f;

        target = new PaletteTarget();
        DARK_MUTED = target;
        target.lightnessTargets[1] = 0.26f;
        target.lightnessTargets[2] = 0.45f;
        target.saturationTargets[1] = 0.3f;
        target.saturationTargets[2] = 0.4f;
    }
    /**
     * Each instance gets its own arrays, so the static block's edits to one preset do not change
     * another.
     */
    public PaletteTarget() {
        float[] saturation = new float[3];
        this.saturationTargets = saturation;
        float[] lightness = new float[3];
        this.lightnessTargets = lightness;
        float[] weightValues = new float[3];
        this.weights = weightValues;
        // Default ranges: minimum, target, maximum
        saturation[0] = 0f;
        saturation[1] = 0.5f;
        saturation[2] = 1f;
        lightness[0] = 0f;
        lightness[1] = 0.5f;
        lightness[2] = 1f;
        // The three default weights add up to 1.0 (0.24 + 0.52 + 0.24).
        weightValues[0] = 0.24f;
        weightValues[1] = 0.52f;
        weightValues[2] = 0.24f;
    }
}
