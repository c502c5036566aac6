/*
 * Parses a color selector XML resource into a ColorStateList, with per-item alpha and L* lightness
 * modifiers. createFromXml moves the parser to the first start tag and hands off to
 * createFromXmlInner. createFromXmlInner walks the direct item children of the selector and
 * resolves each item's color, following a referenced color state list recursively to its default
 * color. It then applies alpha and an optional L* adjustment through a CAM16 search and collects
 * the item's state set. Colors and state specs are gathered in parallel growable arrays, then
 * copied to exact-length arrays for the result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.DorvaLia.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * One scratch TypedValue per thread, reused by every item lookup; being thread-local, callers
     * on different threads do not overwrite each other's value.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Creates a ColorStateList from the selector at the parser's first start tag.
     */
    public static ColorStateList createFromXml(Resources r, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }

        // Reaching END_DOCUMENT with no start tag is reported as a parse error rather than as an
        // empty list.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Reads the items of a selector tag into a ColorStateList.
     */
    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {

        final String name = parser.getName();
        // Only a selector root is accepted; any other root tag throws, with the parser's position
        // in the message.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        int type;
        int depth;
        // Items must sit exactly one level below the selector; start tags nested deeper are
        // skipped by the depth check in the loop.
        final int innerDepth = parser.getDepth() + 1;

        // Both arrays start with 20 slots, and index k of colorList pairs with index k of
        // stateSpecList.
        Object[] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;

        // The loop ends at END_DOCUMENT or at the END_TAG that closes the selector, whose depth is
        // below innerDepth; end tags of nested elements keep it going.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {

            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            TypedArray a;

            // Without a theme, theme attribute references in the item cannot be resolved, so only
            // plain resource attributes are read.
            if (theme == null) {
                a = r.obtainAttributes(attrs, StyleableArrays.COLOR_STATE_LIST_ITEM);
            } else {
                a = theme.obtainStyledAttributes(attrs, StyleableArrays.COLOR_STATE_LIST_ITEM, 0, 0);
            }

            // Index 0 of the styleable is the color attribute; -1 means it is absent or not a
            // resource reference, such as a literal color.
            final int baseColor = a.getResourceId(0, -1);
            int color;
            if (baseColor != -1) {
                TypedValue value = typedValueCache.get();
                if (value == null) {
                    value = new TypedValue();
                    typedValueCache.set(value);
                }

                // Passing true follows reference chains, so value.type describes the final
                // resource rather than the reference.
                r.getValue(baseColor, value, true);

                // Handle inline color definitions.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    color = a.getColor(0, 0xffff00ff);
                } else {
                    // Resolve the default color of a referenced color state list.
                    try {
                        // The referenced color state list is inflated recursively and only its
                        // default color is kept; the parser is closed in finally even if inflation
                        // throws.
                        XmlResourceParser xml = r.getXml(baseColor);
                        try {
                            ColorStateList stateList = createFromXml(r, xml, theme);
                            color = stateList.getDefaultColor();
                        } finally {
                            xml.close();
                        }
                    } catch (Exception ex) {
                        // Failed to resolve color, use fallback.
                        color = a.getColor(0, 0xffff00ff);
                    }
                }
            } else {
                color = a.getColor(0, 0xffff00ff);
            }

            float alpha = 1f;
            // Index 1 takes precedence over index 3; with neither present, alpha stays 1 and
            // causes no change.
            if (a.hasValue(1)) {
                alpha = a.getFloat(1, 1f);
            } else if (a.hasValue(3)) {
                alpha = a.getFloat(3, 1f);
            }

            float lStar;
            // Index 2 is read only on Android S and later, otherwise index 4; -1 marks an absent
            // L*.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2)) {
                lStar = a.getFloat(2, -1f);
            } else {
                lStar = a.getFloat(4, -1f);
            }

            // Recycled before the state loop, so the TypedArray must not be read after this point.
            a.recycle();

            int numAttrsAdded = 0;
            // Sized for every attribute; slots left unused by the filtered color, alpha and lStar
            // attributes are dropped by trimStateSet.
            int[] stateSpec = new int[attrs.getAttributeCount()];
            for (int i = 0; i < stateSpec.length; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId == android.R.attr.color || stateResId == android.R.attr.alpha || stateResId == R.attr.alpha || stateResId == R.attr.lStar || stateResId == android.R.attr.lStar) {
                    // Filter out the non-state-set attributes.
                    continue;
                } else {
                    // Every other attribute is a state; a false value negates it.
                    final boolean add = attrs.getAttributeBooleanValue(i, false);
                    stateSpec[numAttrsAdded++] = add ? stateResId : -stateResId;
                }
            }

            // An item with only color, alpha or lStar attributes gets an empty spec, which
            // ColorStateList matches against any state.
            stateSpec = StateSet.trimStateSet(stateSpec, numAttrsAdded);

            // Any L* outside 0..100, including the -1 sentinel, leaves the lightness unchanged.
            boolean hasLStar = lStar >= 0 && lStar <= 100;

            if (alpha != 1.0f || hasLStar) {
                // Example: alpha 0.5 on an opaque color gives (int)(255 * 0.5 + 0.5) = 128; the
                // clamp keeps results for alpha above 1 or below 0 within 0..255.
                int alphaMod = SharedUtils.clamp((int) (Color.alpha(color) * alpha + 0.5f), 0, 255);

                // A labeled block, so a hit in the first pass can skip the rest of the search and
                // the fallbacks while still getting alphaMod applied below.
                lStarApplied:
                if (hasLStar) {
                    Cam16Color sColor = Cam16Color.fromColor(color);

                    float hue = sColor.hue;
                    float chroma = sColor.chroma;

                    Cam16ViewingConditions viewingConditions = Cam16ViewingConditions.DEFAULT;

                    // Colors with chroma below 1, and an L* that rounds to 0 or 100, are converted
                    // straight from L* by intFromLStar without a search.
                    if (chroma < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
                        color = Cam16Utils.intFromLStar(lStar);
                    } else {
                        // Binary-search chroma and J for a color with the requested L* and the original hue.
                        float targetHue = hue < 0 ? 0 : Math.min(360, hue);

                        // Chroma is searched in [lowChroma, highChroma]: the first pass tries the
                        // original chroma, and later passes bisect the interval, keeping the last
                        // chroma that gave a match.
                        float lowChroma = 0.0f;
                        float midChroma = chroma;
                        float highChroma = chroma;
                        boolean isFirstLoop = true;

                        Cam16Color answer = null;

                        // The chroma search stops once the interval is narrower than 0.4.
                        while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                            float closestDeltaL = 1000.0f;
                            float upperStarBound = 100.0f;
                            float lowerStarBound = 0.0f;
                            float closestDeltaE = 1000.0f;
                            Cam16Color bestInPass = null;
                            // Inner bisection on J over 0..100, stopping when the interval is 0.01
                            // wide and steering by the L* measured from each candidate.
                            while (Math.abs(lowerStarBound - upperStarBound) > 0.01f) {
                                float bisectStarMid = (upperStarBound - lowerStarBound) / 2 + lowerStarBound;
                                final int bisectMidArgb = Cam16Color.fromJch(bisectStarMid, midChroma, targetHue).toArgb(Cam16ViewingConditions.DEFAULT);
                                final float redL = Cam16Utils.linearized(Color.red(bisectMidArgb));
                                final float greenL = Cam16Utils.linearized(Color.green(bisectMidArgb));
                                final float blueL = Cam16Utils.linearized(Color.blue(bisectMidArgb));
                                final float[] yRow = Cam16Utils.SRGB_TO_XYZ[1];
                                // Y is taken from the middle row of the sRGB-to-XYZ matrix and
                                // divided by 100, putting it in 0..1 before the L* formula.
                                final float y = (redL * yRow[0] + greenL * yRow[1] + blueL * yRow[2]) / 100.0f;
                                float lStarFromBisect;
                                if (y <= 0.008856452f) { // CIE epsilon
                                    lStarFromBisect = y * 903.2963f; // y * CIE kappa
                                } else {
                                    // CIE L* = 116 * cbrt(Y) - 16 above epsilon; for example Y =
                                    // 0.18 gives 116 * 0.5646 - 16, about 49.5.
                                    lStarFromBisect = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                }
                                final float deltaL = Math.abs(lStar - lStarFromBisect);
                                // A candidate within 0.2 of the target L* is re-derived at the
                                // target hue, and its distance is scored as 1.41 * d^0.63 over the
                                // J*, a* and b* differences.
                                if (deltaL < 0.2f) {
                                    Cam16Color possibleAnswer = Cam16Color.fromColor(bisectMidArgb);
                                    Cam16Color jch = Cam16Color.fromJch(possibleAnswer.j, possibleAnswer.chroma, targetHue);
                                    float deltaJ = possibleAnswer.jStar - jch.jStar;
                                    float deltaA = possibleAnswer.aStar - jch.aStar;
                                    float deltaB = possibleAnswer.bStar - jch.bStar;
                                    float deltaEuclidian = (float) (Math.pow(Math.sqrt(deltaJ * deltaJ + deltaA * deltaA + deltaB * deltaB), 0.63) * 1.41);
                                    // Any candidate scoring at most 1 replaces the previous one,
                                    // so the last one accepted during the bisection is kept.
                                    if (deltaEuclidian <= 1) {
                                        closestDeltaE = deltaEuclidian;
                                        closestDeltaL = deltaL;
                                        bestInPass = possibleAnswer;
                                    }
                                }
                                // Only an exact match on both L* and distance ends the bisection
                                // early.
                                if (closestDeltaL == 0f && closestDeltaE == 0f) {
                                    break;
                                }
                                // A candidate darker than the target raises the lower J bound;
                                // otherwise the upper bound comes down.
                                if (lStarFromBisect < lStar) {
                                    lowerStarBound = bisectStarMid;
                                } else {
                                    upperStarBound = bisectStarMid;
                                }
                            }
                            // A hit with the original chroma is used directly, and the labeled
                            // break skips the rest of the chroma search.
                            if (isFirstLoop) {
                                if (bestInPass != null) {
                                    color = bestInPass.toArgb(viewingConditions);
                                    break lStarApplied;
                                }
                                // After a first-pass miss the search moves to the interval
                                // midpoint; for example chroma 40 tries 20 next.
                                midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                isFirstLoop = false;
                            } else {
                                // A miss lowers the upper chroma bound. A hit is recorded, and the
                                // search then tries higher chroma.
                                if (bestInPass == null) {
                                    highChroma = midChroma;
                                } else {
                                    answer = bestInPass;
                                    lowChroma = midChroma;
                                }
                                midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                            }
                        }
                        // When no pass found a match, the color is derived from L* alone.
                        if (answer == null) {
                            color = Cam16Utils.intFromLStar(lStar);
                        } else {
                            color = answer.toArgb(viewingConditions);
                        }
                    }
                }

                // Keeps the RGB from the L* step, or the original RGB, and replaces the alpha byte
                // with alphaMod, which was computed from the original color's alpha.
                color = (color & 0xFFFFFF) | (alphaMod << 24);
            }

            // Grow the backing arrays as needed.
            int newSize = listSize + 1;
            if (newSize > colorList.length) {
                // New capacity is 8 when 4 or fewer items are held, otherwise double; with 20
                // initial slots the first growth comes at the 21st item and gives 40.
                int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                System.arraycopy(colorList, 0, grownColors, 0, listSize);
                colorList = grownColors;
            }
            colorList[listSize] = color;
            if (newSize > stateSpecList.length) {
                // Array.newInstance uses the current component type, so the grown array is again
                // an int[][] at runtime.
                Object[] grownSpecs = (Object[]) Array.newInstance(stateSpecList.getClass().getComponentType(), listSize <= 4 ? 8 : listSize * 2);
                System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                stateSpecList = grownSpecs;
            }
            stateSpecList[listSize] = stateSpec;
            listSize = newSize;
        }

        // The exact-length copies give stateSpecs[k] and colors[k] as pairs; a selector with no
        // items yields two empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);

        return new ColorStateList(stateSpecs, colors);
    }
}
