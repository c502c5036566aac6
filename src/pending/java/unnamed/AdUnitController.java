/*
 * Reports the default display's width, height and orientation to the ad unit's listener, then
 * marks the display as ready and raises a display event when listening is on.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import com.tapjoy.TJAdUnitActivity;

public final class AdUnitController {

    public WebViewNoScroll state;
    public View view;
    public AdUnitListener listener;
    public TJAdUnitActivity activity;
    
	public final DisplayMetricsReceiver displayReceiver = new DisplayMetricsReceiver(this);
	
	public final JsErrorChromeClient screenReceiver = new JsErrorChromeClient(this);


	public boolean displayListening;
	
	public boolean displayReady;
	
	public volatile boolean destroyed;
	
	public boolean closing;
	
	public AdUnitRenderer renderer;
	
	public final void reportDisplayMetrics() {
		if (this.listener != null && this.activity != null) {
			Display display = ((DisplayManager) this.activity.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
			// A missing default display gives 0 here and for the height below; sizes come from a
			// context bound to that display.
			final int w = display == null ? 0 : this.activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
			Display display1 = ((DisplayManager) this.activity.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
			final int h = display1 == null ? 0 : this.activity.createDisplayContext(display1).getResources().getDisplayMetrics().heightPixels;
			// Landscape only when width exceeds height, so a square or missing display reports
			// portrait.
			this.listener.onDisplayMetrics(w, h, w > h ? "landscape" : "portrait");
		}
		// Ready is set even when the listener or activity is missing.
		this.displayReady = true;
		if (this.displayListening) {
			if (this.listener != null) {
				this.listener.onEvent("display");
			}
		}
	}

}
