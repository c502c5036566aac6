package unnamed;

import android.webkit.WebChromeClient;

/** The NStation web view's chrome client: the platform's behaviour. */
public final class NStationWebChromeClient extends WebChromeClient {
}
