/*
 * Starts SelfieLabProfileActivity from the stored SelfieLabMainActivity and then finishes that
 * main activity; the clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.selfielab.ui.SelfieLabMainActivity;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final SelfieLabMainActivity activity;

    public OpenProfileClickListener(SelfieLabMainActivity selfieLabMainActivity) {
        this.activity = selfieLabMainActivity;
    }

    @Override
    public final void onClick(View view) {
        SelfieLabMainActivity selfieLabMainActivity = this.activity;
        Intent intent = new Intent(selfieLabMainActivity, SelfieLabProfileActivity.class);
        // CLEAR_TOP and SINGLE_TOP together reuse an existing profile activity instead of
        // stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        selfieLabMainActivity.startActivity(intent);
        // Finishing after startActivity takes the main activity off the back stack, so Back from
        // the profile screen does not return to it.
        selfieLabMainActivity.finish();
    }
}
