package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Run on its own thread when the offerwall opens: stores the device's advertising id as PREFER_ADID (the requests
 * send it as adid), then hands over to the main thread.
 */
public final class CampaignLoader implements Runnable {
    public final Context context;
    public final Runnable then;

    public CampaignLoader(Context context, Runnable then) {
        this.context = context;
        this.then = then;
    }

    @Override
    public void run() {
        try {
            String adId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            context.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).edit().putString("PREFER_ADID", adId).apply();
        } catch (Exception e) {
            // no advertising id on this device: the requests send the stored one
        }
        new Handler(Looper.getMainLooper()).post(then);
    }
}
