package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener9 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener9(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 dismisses and finishes the Activity target. Any other type dismisses and passes
        // TRUE to the CachedUrlHandler. The target must match the type, or the cast throws.
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.target;
                dialogInterface.dismiss();
                activity.finish();
                break;
            // The other types (the older server switch's confirm) wait in DialogClickListener9Parts:
            // nothing in the app creates them.
            default:
                break;
        }
    }
}
