/*
 * Runnable that hides the soft keyboard, using the input method service from the stored context
 * and the window token of the stored view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardTask implements Runnable {
    public final Context context;
    public final View view;

    public HideKeyboardTask(final Context context, final View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void run() {
        // Flags of 0 mean neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS limits the hide.
        Object actualObject;

        // The keyboard is hidden for the window this view is attached to.
        actualObject = this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        ((InputMethodManager) actualObject).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
    }
}
