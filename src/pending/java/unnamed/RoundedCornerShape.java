/*
 * Corner size that stays within its rect, with the radius clamped between 0 and half the shorter
 * side. Two shapes are equal when their radii compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RoundedCornerShape implements CornerSize {
    public final float radius;

    public RoundedCornerShape(float f) {
        this.radius = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: radius 50 on an 80 by 40 rect gives min(40, 20) = 20, and radius -3 gives 0.
        return Compose.coerceIn(this.radius, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedCornerShape)) {
            return false;
        }
        return this.radius == ((RoundedCornerShape) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
