/*
 * Runnable that picks its task by action code. Code 0 checks an entered lock password against the
 * one saved through the lock manager's preferences. Every other code passes the target to
 * TnkAdMyMenu.a. A missing password and a successful unlock lead to the same dispatcher call,
 * unless the main screen is to be opened. A mismatch shows a failure toast and clears the input.
 */
package unnamed;

import android.content.Intent;

import com.DorvaLia.R;
import com.norlanor.presenter.lock.LockActivity;
import com.norlanor.presenter.main.MainActivity;
import com.tnkfactory.ad.basic.TnkAdMyMenu;

public final class LockActions implements Runnable {
    public final Object target;
    public final int action;

    public LockActions(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                LockActivity lockActivity = (LockActivity) obj;
                int state = LockActivity.INITIAL_STATE;
                LockManager lockManager = lockActivity.lockManager;
                PreferenceStore preferences = lockManager.preferences;
                String key = lockManager.context.getString(R.string.lock_data_key);
                // The empty default means a missing key counts as no password set.
                String passWord = preferences.getString(key, "");
                // With no stored password the comparison is skipped entirely, and the same
                // dispatcher call used after a successful unlock runs.
                if (passWord.length() == 0) {
                    lockActivity.getOnBackPressedDispatcher().d();
                    return;
                }
                if (!lockActivity.enteredPassword.contentEquals(passWord)) {
                    lockActivity.toast(lockActivity.getResources().getString(R.string.Lock_Pass_Failed));
                    // Both the entered text and the input view are cleared, so the next attempt
                    // starts from empty.
                    lockActivity.enteredPassword = "";
                    lockActivity.resetInput();
                    return;
                }
                if (lockActivity.openMainOnUnlock) {
                    Intent intent = new Intent(lockActivity, MainActivity.class);
                    // The new-task and clear-task flags start the main screen in a fresh task,
                    // which removes the lock screen and anything beneath it without an explicit
                    // finish.
                    intent.addFlags(32768);
                    intent.addFlags(268435456);
                    lockActivity.startActivity(intent);
                    return;
                }
                lockActivity.getOnBackPressedDispatcher().d();
                return;
            default:
                TnkAdMyMenu.a((TnkAdMyMenu) obj);
                return;
        }
    }
}
