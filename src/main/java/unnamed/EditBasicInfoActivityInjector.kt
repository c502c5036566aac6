package unnamed

import com.norlanor.presenter.profileinput.EditBasicInfoActivity

/** The activity component's injection of the basic-info edit screen. */
interface EditBasicInfoActivityInjector {
    fun injectEditBasicInfoActivity(editBasicInfoActivity: EditBasicInfoActivity)
}
