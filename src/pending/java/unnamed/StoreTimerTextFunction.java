/*
 * Draws a store countdown text behind the content. The draw width divided by referenceWidth gives
 * a scale, totalSeconds is formatted by the timer's format name, and the style data gives the
 * color, size, weight and spacing, with size and spacing scaled. The text is laid out through the
 * shared layout cache when one exists, then offset by the scaled position and anchor and passed to
 * onDrawBehind.
 */
package unnamed;

import android.graphics.Color;

import com.norlanor.dorvalia.data.entity.store.StoreTimerData;
import com.norlanor.dorvalia.data.entity.store.StoreTimerPositionData;
import com.norlanor.dorvalia.data.entity.store.StoreTimerStyleData;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

/**
 * Lays out the store timer text, scaled to the draw size, and places it by the timer's position data.
 */
public final class StoreTimerTextFunction implements Function1 {
    public final int referenceWidth;
    public final int totalSeconds;
    public final StoreTimerData timerData;
    public final StoreTimerStyleData styleData;
    public final ComponentDependencies measureContext;
    public final StoreTimerPositionData positionData;

    public StoreTimerTextFunction(int referenceWidth, int totalSeconds, StoreTimerData timerData, StoreTimerStyleData styleData, ComponentDependencies measureContext, StoreTimerPositionData positionData) {
        this.referenceWidth = referenceWidth;
        this.totalSeconds = totalSeconds;
        this.timerData = timerData;
        this.styleData = styleData;
        this.measureContext = measureContext;
        this.positionData = positionData;
    }

    @Override
    public final Object invoke(Object obj) {
        DensityScope densityScope = (DensityScope) obj;
        densityScope.getClass();
        // The width sits in the high 32 bits of the packed size as float bits, so a width of 1080
        // px with a referenceWidth of 360 gives a scale of 3.
        float scale = Float.intBitsToFloat((int) (densityScope.density.getSize() >> 32)) / ((float) this.referenceWidth);
        int total = this.totalSeconds;
        // With 3725 seconds this gives hours 1, minutes 2 and seconds 5, because minutes and
        // seconds are the remainders within the hour and the minute.
        int hours = total / 3600;
        int minutes = (total % 3600) / 60;
        int seconds = total % 60;
        String timeFormat = this.timerData.getTimeFormat();
        String format;
        // A null format name and any unknown name both use HH:MM:SS, giving "01:02:05"; HH_MM
        // gives "01:02", HHH_MM_SS gives "001:02:05", MM_SS gives "02:05" with the hours dropped,
        // and TOTAL_SECONDS gives 3725 with the default locale's grouping, such as "3,725".
        if (timeFormat == null) {
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        } else {
            switch (timeFormat) {
                case "HH_MM":
                    format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
                    break;
                case "HHH_MM_SS":
                    format = String.format("%03d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
                    break;
                case "MM_SS":
                    format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
                    break;
                case "TOTAL_SECONDS":
                    format = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(total)}, 1));
                    break;
                default:
                    format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
                    break;
            }
        }
        StoreTimerStyleData storeTimerStyleData = this.styleData;
        String textColor = storeTimerStyleData.getTextColor();
        long color;
        // A missing, empty or unparseable color string falls back to ColorValue.FALLBACK, because
        // the exception from Color.parseColor on bad input is caught here.
        if (textColor != null && textColor.length() != 0) {
            try {
                color = ColorConnector.fromArgb(Color.parseColor(textColor));
            } catch (Exception unused) {
                color = ColorValue.FALLBACK;
            }
        } else {
            color = ColorValue.FALLBACK;
        }
        Integer fontSize = storeTimerStyleData.getFontSize();
        int fontSizeValue = fontSize != null ? fontSize.intValue() : 0;
        // A null or non-positive font size becomes 16, a null weight becomes 600 and null spacing
        // becomes 0; size and spacing are multiplied by the scale before conversion to sp, so 16
        // at scale 3 becomes 48.
        int intValue = fontSizeValue <= 0 ? 16 : fontSizeValue;
        Integer fontWeightValue = storeTimerStyleData.getFontWeight();
        FontWeight fontWeight = new FontWeight(fontWeightValue != null ? fontWeightValue.intValue() : 600);
        Integer letterSpacing = storeTimerStyleData.getLetterSpacing();
        Constraints3 constraints3 = new Constraints3(color, densityScope.toSp(((float) intValue) * scale), fontWeight, TextStyles.fontFamily, densityScope.toSp(((float) (letterSpacing != null ? letterSpacing.intValue() : 0)) * scale), 0, 0L, null, 16777048);
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        ComponentDependencies componentDependencies = this.measureContext;
        LayoutDirection layoutDirection = componentDependencies.sessionStore;
        Density density = componentDependencies.eventLogger;
        GenericFontFamilies.TypefaceResolver typefaceResolver = componentDependencies.settingsFactory;
        AnnotatedText annotatedText = new AnnotatedText(format);
        TextLayoutCache cache = componentDependencies.cache;
        // Asks for unlimited lines with the scaled style and no extra spans, and the same request
        // is wrapped in the key used for the cache lookup and the cache store.
        LayoutRequest layoutRequest = new LayoutRequest(annotatedText, constraints3, EmptyList.INSTANCE, Integer.MAX_VALUE, true, 1, density, layoutDirection, typefaceResolver, constraints);
        CachedLayoutResult cachedLayoutResult = null;
        // With an LRU cache the key is looked up there, and otherwise only the single last stored
        // key is compared; a hit is used only if its paragraph has no stale fonts.
        if (cache != null) {
            CacheKey key = new CacheKey(layoutRequest);
            LayoutLruCache lruCache = cache.lruCache;
            CachedLayoutResult cachedLayoutResult2;
            if (lruCache != null) {
                cachedLayoutResult2 = (CachedLayoutResult) lruCache.get(key);
            } else if (Intrinsics.areEqual(cache.lastKey, key)) {
                cachedLayoutResult2 = cache.lastResult;
            } else {
                cachedLayoutResult2 = null;
            }
            if (cachedLayoutResult2 != null && !cachedLayoutResult2.paragraph.intrinsics.hasStaleFonts()) {
                cachedLayoutResult = cachedLayoutResult2;
            }
        }
        CachedLayoutResult result;
        if (cachedLayoutResult != null) {
            LayoutParagraph layoutParagraph = cachedLayoutResult.paragraph;
            // A hit reuses the cached paragraph but recomputes its size: the rounded-up width goes
            // in the high 32 bits and the rounded-up height in the low bits, so 120.3 by 40.1
            // packs as 121 and 41, and the result is then clamped to the constraints.
            int ceil = (int) ((float) Math.ceil((double) layoutParagraph.width));
            long size = ConstraintsFactory.constrain(constraints, (((long) ((int) ((float) Math.ceil((double) layoutParagraph.height)))) & 4294967295L) | (((long) ceil) << 32));
            result = new CachedLayoutResult(layoutRequest, layoutParagraph, size);
        } else {
            Constraints3 resolvedStyle = LayoutDirectionHelper.resolve(constraints3, layoutDirection);
            ParagraphImpl paragraphImpl = new ParagraphImpl(annotatedText, resolvedStyle, EmptyList.INSTANCE, density, typefaceResolver);
            int minWidth = Constraints.minWidth(constraints);
            int maxWidth = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE;
            int maxHeight = Constraints.maxHeight(constraints);
            // When the min and max widths differ, the layout width is narrowed to the text's max
            // intrinsic width, rounded up and kept within those bounds.
            if (minWidth != maxWidth) {
                maxWidth = MathUtil.coerceIn((int) ((float) Math.ceil((double) paragraphImpl.maxIntrinsicWidth())), minWidth, maxWidth);
            }
            LayoutParagraph layoutParagraph2 = new LayoutParagraph(paragraphImpl, ((Constraints.Companion) null).create(0, maxWidth, 0, maxHeight), Integer.MAX_VALUE, 1);
            int ceil2 = (int) ((float) Math.ceil((double) layoutParagraph2.width));
            long size = ConstraintsFactory.constrain(constraints, (((long) ((int) ((float) Math.ceil((double) layoutParagraph2.height)))) & 4294967295L) | (((long) ceil2) << 32));
            result = new CachedLayoutResult(layoutRequest, layoutParagraph2, size);
            // A new layout goes into the LRU cache when there is one, and otherwise it replaces
            // the single last-key slot.
            if (cache != null) {
                LayoutLruCache lruCache = cache.lruCache;
                if (lruCache != null) {
                    lruCache.put(new CacheKey(layoutRequest), result);
                } else {
                    cache.lastKey = new CacheKey(layoutRequest);
                    cache.lastResult = result;
                }
            }
        }
        StoreTimerPositionData storeTimerPositionData = this.positionData;
        float x = ((float) storeTimerPositionData.getX()) * scale;
        float y = ((float) storeTimerPositionData.getY()) * scale;
        String anchor = storeTimerPositionData.getAnchor();
        long resultSize = result.size;
        // A RIGHT anchor puts the text's right edge at x, CENTER puts its midpoint there, and any
        // other or null anchor puts its left edge there; for example x = 100 at scale 3 is 300,
        // and a 120-wide CENTER text starts at 240.
        if (Intrinsics.areEqual(anchor, "RIGHT")) {
            x -= (float) ((int) (resultSize >> 32));
        } else if (Intrinsics.areEqual(anchor, "CENTER")) {
            x -= ((float) ((int) (resultSize >> 32))) / 2.0f;
        }
        // The offset packs x's float bits in the high 32 bits and y's in the low bits, the same
        // layout as the size read above.
        return densityScope.onDrawBehind(new TimerTextDrawer((((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32), result));
    }
}
