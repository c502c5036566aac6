/*
 * Groups argument and arithmetic checks that throw on failure with the offending values in the
 * message, plus CardView padding updates. updatePadding copies the card's padding, compat-padding
 * and corner-overlap settings into its rounded background drawable, then updateShadowPadding turns
 * those into the padding applied around the card.
 */
package unnamed;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

public final class CardMathUtils {
    /**
     * For example x = -3 with "count" throws "count (-3) must be >= 0"; zero passes.
     */
    public static void checkNonNegative(int x, String str) {
        if (x < 0) {
            throw new IllegalArgumentException(str + " (" + x + ") must be >= 0");
        }
    }

    public static void checkNonNegative(long j, String str) {
        if (j < 0L) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    public static void checkRounding(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * z is the caller's own overflow test; false throws ArithmeticException with a message built
     * from str and both operands.
     */
    public static void checkOverflow(int i, int i2, String str, boolean z) {
        if (!z) {
            throw new ArithmeticException(IntSuffix.append(i2, ")", IntConcat.concat(i, "overflow: ", str, "(", ", ")));
        }
    }

    public static void checkedAdd2(long j, long j2, boolean z) {
        if (!z) {
            throw new ArithmeticException(LongSuffix.append(j2, ")", LongConcat.concat("overflow: checkedAdd(", j, ", ")));
        }
    }

    public static void updatePadding(CardView$a delegate, float padding) {
        RoundedCardDrawable drawable = delegate.mCardBackground;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable redrawn only when one of the three values
        // changed.
        if (padding != drawable.padding || drawable.compatPadding != useCompatPadding || drawable.preventOverlap != preventCornerOverlap) {
            drawable.padding = padding;
            drawable.compatPadding = useCompatPadding;
            drawable.preventOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Shadow padding is recomputed on every call, even when nothing changed.
        updateShadowPadding(delegate);
    }

    public static void updateShadowPadding(CardDelegate cardDelegate) {
        // Without compat padding the card gets zero shadow padding on all sides.
        if (!((CardView$a) cardDelegate).this$0.getUseCompatPadding()) {
            ((CardView$a) cardDelegate).setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardView$a delegate = (CardView$a) cardDelegate;
        RoundedCardDrawable drawable = delegate.mCardBackground;
        float padding = drawable.padding;
        float radius = drawable.radius;
        CardView view = delegate.this$0;
        float horizontal;
        if (view.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0 - CardShadowMath.CORNER_FACTOR) * radius + padding);
        } else {
            int initFlag = CardShadowMath.INIT_FLAG;
            horizontal = padding;
        }
        // Rounds up, so with corner overlap allowed a padding of 4.2 gives 5 horizontally, and 4.2
        // × 1.5 = 6.3 gives 7 vertically.
        int horizontalPadding = (int) Math.ceil(horizontal);
        // Vertical padding uses 1.5 times the shadow size
        int verticalPadding = (int) Math.ceil(view.getPreventCornerOverlap()
                ? (float) ((1.0 - CardShadowMath.CORNER_FACTOR) * radius + padding * 1.5F)
                : padding * 1.5F);
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
