/*
 * Forwards every MediaRecorder info event to the owning view model's handleRecorderInfo, ignoring
 * the what and extra codes the recorder passes.
 */
package unnamed;

import android.media.MediaRecorder;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {

    public final VoiceMsgRecordViewModel owner;

    public RecorderInfoListener(VoiceMsgRecordViewModel profileViewModel) {
        this.owner = profileViewModel;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        this.owner.handleRecorderInfo();
    }
}
