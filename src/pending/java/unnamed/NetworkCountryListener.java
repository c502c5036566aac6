/*
 * Resets a shared BandwidthEstimator when the network type changes. Under the estimator's lock it
 * records the new type and resolves a country code once. It then reseeds the bitrate estimate for
 * that type, reports the sample in progress, and clears the counters and percentile window.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.common.base.Ascii;

import java.util.Locale;

public final class NetworkCountryListener implements NetworkMonitor.Listener {
    public final BandwidthEstimator estimator;

    public NetworkCountryListener(BandwidthEstimator bandwidthEstimator) {
        this.estimator = bandwidthEstimator;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        BandwidthEstimator estimator = this.estimator;
        synchronized (estimator) {
            int previousType = estimator.networkType;
            // Acts only when no type is known yet (0) or resets are enabled, and skips a repeat of
            // the same type once a country is known. For example, previous 0, new 0, no country
            // still passes, while previous 2 with resets off does nothing.
            if ((previousType == 0 || estimator.resetOnNetworkChange) && !(estimator.networkType == networkType && estimator.countryCode != null)) {
                estimator.networkType = networkType;
                // Types 1, 0 and 8 are stored but leave the estimate and counters untouched.
                if (!(networkType == 1 || networkType == 0 || networkType == 8)) {
                    if (estimator.countryCode == null) {
                        String str = null;
                        Context context = estimator.context;
                        TelephonyManager telephonyManager = context != null ? (TelephonyManager) context.getSystemService("phone") : null;
                        if (telephonyManager != null) {
                            String networkCountryIso = telephonyManager.getNetworkCountryIso();
                            if (!TextUtils.isEmpty(networkCountryIso)) {
                                str = Ascii.toUpperCase(networkCountryIso);
                            }
                        }
                        // Falls back to the default locale's country when there is no context, no
                        // telephony service, or an empty network country.
                        if (str == null) {
                            str = Ascii.toUpperCase(Locale.getDefault().getCountry());
                        }
                        estimator.countryCode = str;
                    }
                    estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Must read the old start time and bytes before they are cleared below.
                    // Elapsed is 0 with no active stream; for example, start 1000, now 4500 and
                    // one stream report 3500 ms.
                    estimator.notifyBandwidthSample(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTime) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                    estimator.sampleStartTime = elapsedRealtime;
                    estimator.sampleBytes = 0;
                    estimator.totalBytes = 0;
                    estimator.totalElapsed = 0;
                    PercentileWindow percentileWindow = estimator.percentile;
                    percentileWindow.samples.clear();
                    percentileWindow.order = -1;
                    percentileWindow.nextIndex = 0;
                    percentileWindow.weight = 0;
                }
            }
        }
    }
}
