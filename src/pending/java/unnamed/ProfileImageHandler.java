/*
 * One object serves two roles, both reading the same target. As a Supplier it passes a LocalStore
 * target to LocalStore.k. As an activity result callback it treats the target as
 * SelfieLabProfileActivity and, for a non-null Uri, starts the intent built from it with request
 * code 1. Each role needs the matching target type, or the cast fails.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public final class ProfileImageHandler implements Supplier, ActivityResultCallback
{
    @Override
    public Object get()
    {
        return LocalStore.k((LocalStore)target);
    }

    @Override
    public void onActivityResult(Object obj)
    {
        SelfieLabProfileActivity activity = (SelfieLabProfileActivity)target;
        Uri uri = (Uri)obj;
        if (uri == null)
            return;
        else
        {
            if (Build.VERSION.SDK_INT <= 29)
                activity.startActivityForResult(activity.intentFactory.createIntent(uri), 1);
            else
                activity.startActivityForResult(activity.intentFactory.createIntent(uri), 1);
        }
    }

    public ProfileImageHandler(Object obj) {
        target = obj;
    }

    public final Object target;
}
