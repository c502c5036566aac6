/*
 * Paint that starts anti-aliased with a Porter-Duff transfer mode, clamps alpha to 0..255 on every
 * platform level and ignores text locale changes. The other two constructors use the default flags
 * or take flags from the caller.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public CompatPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 30) {
            // Older platforms: write the clamped alpha into the color directly.
            int color = getColor();
            PointF point = MiscUtils.tmpPoint;
            // Alpha goes into the top byte and the RGB bits are kept. For example, i = 300 clamps
            // to 255, so color 0x80112233 becomes 0xFF112233.
            setColor((Math.max(0, Math.min(255, i)) << 24) | (color & 16777215));
        } else {
            PointF point = MiscUtils.tmpPoint;
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    // Text locales are ignored.
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public CompatPaint() {
    }

    public CompatPaint(int i) {
        super(i);
    }
}
