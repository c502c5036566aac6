/*
 * Computes window metrics with a calculator picked by Android SDK level: 34 and up, 30 to 33, or
 * below 30. It passes the calculator a holder factory that is picked by the same 34 cutoff.
 */
package unnamed

import android.content.Context
import android.os.Build

class ScreenMetricsProvider : WindowMetricsSource {
    val provider: HolderFactory2 = if (Build.VERSION.SDK_INT >= 34) HolderFactoryApi34 else HolderFactoryBase

    init {
        CollectionUtil.of(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }

    override fun computeCurrentWindowMetrics2(context: Context): WindowMetrics {
        val sdkInt = Build.VERSION.SDK_INT
        val impl =
            if (sdkInt >= 34) MetricsCalculatorApi34
            else if (sdkInt >= 30) MetricsCalculatorApi30
            else MetricsCalculatorBase

        return impl.compute(context, provider)
    }
}
