// Stand-in for the NStation offerwall SDK's screen (com.mitetix.nstation, not served by Maven Central; its offers come
// from the NStation servers). With no offer server there is no list to show: the screen opens empty and back closes it.
package com.mitetix.nstation.ui.activity;

import android.app.Activity;

public class NStationActivity extends Activity {
}
