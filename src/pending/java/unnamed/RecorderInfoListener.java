package unnamed;

import android.media.MediaRecorder;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {

    public final ProfileViewModel owner;

    public RecorderInfoListener(ProfileViewModel profileViewModel) {
        this.owner = profileViewModel;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        ProfileViewModel profileViewModel = this.owner;
        int i3 = ProfileViewModel.STATE;
        profileViewModel.handleRecorderInfo();
    }
}
