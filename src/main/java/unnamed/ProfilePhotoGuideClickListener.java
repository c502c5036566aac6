/*
 * Click listener that opens the profile photo upload guide page through WebLauncher. It uses the
 * context captured at construction and ignores the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.presenter.main.component.ProfileStatusView;

public final class ProfilePhotoGuideClickListener implements View.OnClickListener
{

    public final Context context;

    public ProfilePhotoGuideClickListener(Context context1)
    {
        context = context1;
    }

    @Override
    public final void onClick(View view)
    {
        WebLauncher.INSTANCE.openUrl(context, 12, "user/upload_profile_photo_guide");
    }
}
