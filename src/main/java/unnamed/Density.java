/*
 * Converts dp to pixels with the display density, held in a single lazily created instance whose
 * resources come from Global.instance.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;

import com.norlanor.Global;

public final class Density {


    public float density;

    public Resources resources;
    public int defaultValue;
    public Point minPoint;
    public Point maxPoint;
    public int sizeFlag;

    /**
     * The result is truncated, not rounded: 3 dp at density 2.75 gives 8.25, then 8. A density of
     * 0 is treated as not yet read and is fetched again.
     */
    public final int toPx(int dp) {
        if (density == 0) {
            density = resources.getDisplayMetrics().density;
        }
        return (int) (dp * density);
    }

    public static final class DensityHolder {
        public static final Density INSTANCE;

        static {
            Density instance = new Density();
            instance.density = 0.0f;
            instance.defaultValue = -1;
            instance.minPoint = null;
            instance.maxPoint = null;
            instance.sizeFlag = -1;
            instance.resources = Global.instance.getResources();
            // Reading the density here means toPx normally never takes its lazy path.
            instance.density = instance.resources.getDisplayMetrics().density;
            INSTANCE = instance;
        }
    }
}
