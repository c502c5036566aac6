/*
 * Builds an ad unit's web view and loads its content when run. Construction happens only on the
 * main looper, while destroyed is still false and a context exists. It creates a plain View and a
 * non-scrolling web view, wires the unit's client receivers and attaches an event listener.
 * Loading then uses a base-URL HTML load, a POST or a GET depending on the content. It sets the
 * unit's closing flag and clears it again when nothing can be loaded or loading throws.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.tapjoy.TJAdUnitActivity;

public final class AdUnitLoader implements Runnable {

    public final AdUnitController adUnit;
    public final Context context;
    public final AdUnitContent adContent;

    public AdUnitLoader(AdUnitController adUnit, Context context, AdUnitContent content, boolean flag) {
        this.adUnit = adUnit;
        this.context = context;
        this.adContent = content;
    }

    @Override
    public void run() {
        boolean isAdUnit = true;
        AdUnitController adUnit = this.adUnit;
        Context context = this.context;
        if (Looper.myLooper() == Looper.getMainLooper() && !adUnit.destroyed && context != null) {
            AdLog.logDebug("Constructing ad unit");
            // Because destroyed is set first, every later run skips this block, whether or not the
            // build below succeeds.
            adUnit.destroyed = true;
            try {
                adUnit.view = new View(context);
                adUnit.state = new WebViewNoScroll(context);
                adUnit.state.setWebViewClient(adUnit.displayReceiver);
                adUnit.state.setWebChromeClient(adUnit.screenReceiver);
            } catch (Exception e) {
                AdLog.logWarning(e.getMessage());
                isAdUnit = false;
            }
            if (isAdUnit) {
                AdUnitEventHandler handler = new AdUnitEventHandler(adUnit);
                adUnit.listener = new AdUnitListener(handler);
                // A context that is the ad-unit activity class is stored as the unit's activity.
                // Any other context leaves that field unchanged.
                if (context instanceof TJAdUnitActivity) {
                    adUnit.activity = (TJAdUnitActivity)context;
                }
            }
        }

        // isAdUnit becomes false only if construction threw. Example: when a run comes off the
        // main thread after an earlier run built the unit, isAdUnit stays true and destroyed is
        // already true, so content loads without rebuilding.
        boolean constructSuccess = isAdUnit && adUnit.destroyed;

        if (constructSuccess) {
            AdLog.logInfo("Loading ad unit content");
            adUnit.closing = true;

            try {
                AdUnitContent adContent = this.adContent;
                // With no URL, the content must carry HTML, which is loaded as text/html in UTF-8
                // against the content's base URL. With neither URL nor HTML, an error is logged
                // and closing is reset.
                if (TextUtils.isEmpty(adContent.url)) {
                    adContent.getBaseUrl();
                    if (this.adContent.html != null) {
                        adUnit.state.loadDataWithBaseURL(this.adContent.getBaseUrl(), this.adContent.html, "text/html", "utf-8", null);
                        return;
                    }

                    AdLog.logError("Error loading ad unit content");
                    adUnit.closing = false;
                    return;
                }
                // usePost selects postUrl with no body; otherwise a plain loadUrl is used.
                if (adContent.usePost) {
                    adUnit.state.postUrl(adContent.url, null);
                } else {
                    adUnit.state.loadUrl(adContent.url);
                }
            } catch (Exception e) {
                AdLog.logError("Error loading ad unit content");
                adUnit.closing = false;
            }
        }
    }
}
