/*
 * Runnable that performs one of two deferred UI actions on target, chosen by kind. Kind 0 treats
 * target as an ActionHolder and finishes its action mode if one is open. Any other kind treats
 * target as a LockActivity and handles a finished lock code entry in two rounds. The first entry
 * is stored and the user is asked to repeat it, and the second entry is compared with the first.
 */
package unnamed;

import android.view.ActionMode;

import com.DorvaLia.R;
import com.norlanor.presenter.lock.LockActivity;

public final class DeferredAction5 implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ActionMode actionMode = ((ActionHolder) target).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
            default:
                {
                    LockActivity activity = (LockActivity) target;
                    boolean confirming = activity.confirming;
                    String input = activity.input;
                    if (!confirming) {
                        // first entry done: remember it and ask for the same code again
                        activity.firstInput = input;
                        activity.confirming = true;
                        activity.input = "";
                        LockBinding binding = activity.binding;
                        binding.guideText.setText(activity.getResources().getString(R.string.Lock_Edit_Repeat));
                        activity.refreshInput();
                    } else if (input.contentEquals(activity.firstInput)) {
                        LockManager lockManager = activity.lockManager;
                        String firstInput = activity.firstInput;
                        PreferenceStore preferences = lockManager.preferences;
                        String key = lockManager.context.getString(R.string.lock_data_key);
                        preferences.putString(key, firstInput);
                        activity.getOnBackPressedDispatcher().d();
                    } else {
                        activity.toast(activity.getResources().getString(R.string.Lock_Pass_Failed));
                        activity.input = "";
                        activity.refreshInput();
                    }
                    return;
                }
        }
    }
}
