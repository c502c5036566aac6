/*
 * Dialog click listener whose which argument is ignored, so every button leads to the same
 * outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Dismisses the dialog and finishes the fragment's activity. */
public final class VoiceListenNetworkErrorListener implements DialogInterface.OnClickListener {

  public final VoiceListenFragment fragment;

  public VoiceListenNetworkErrorListener(VoiceListenFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Activity activity = fragment.getActivity();
    // getActivity returns null once the fragment is detached, so in that case only the dialog is
    // dismissed.
    if (activity != null) {
      activity.finish();
    }
  }
}
