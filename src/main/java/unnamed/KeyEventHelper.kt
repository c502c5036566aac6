package unnamed

import android.view.KeyEvent

import com.norlanor.presenter.password.PasswordChangeActivity

object KeyEventHelper {
    /**
     * Packs the Alt, Ctrl, Meta and Shift states of [event] into the bits 1, 2, 4 and 8.
     */
    @JvmStatic
    fun getMetaState(event: KeyEvent): Int {
        // Example: Ctrl and Shift together give 2 or 8 = 10; no modifier gives 0.
        var result = 0
        if (event.isAltPressed) result = result or 1
        if (event.isCtrlPressed) result = result or 2
        if (event.isMetaPressed) result = result or 4
        if (event.isShiftPressed) result = result or 8
        return result
    }

    /**
     * This sets the activity's repository field directly.
     */
    @JvmStatic
    fun injectRouteStore(activity: PasswordChangeActivity, repository: FindIdRepository) {
        activity.findIdRepository = repository
    }
}
