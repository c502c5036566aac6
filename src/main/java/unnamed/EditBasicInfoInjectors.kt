/*
 * Assigns the given toaster to the basic-info edit activity's field.
 */
package unnamed

import com.norlanor.presenter.profileinput.EditBasicInfoActivity

object EditBasicInfoInjectors {
    @JvmStatic
    fun injectToaster(activity: EditBasicInfoActivity, toaster: Toaster) {
        activity.toaster = toaster
    }
}
