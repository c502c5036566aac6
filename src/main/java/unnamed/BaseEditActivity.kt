package unnamed

import com.norlanor.presenter.profileinput.EditBasicInfoActivity

/** Base of the profile edit screen: its injection by the activity component. */
abstract class BaseEditActivity : BaseComponentActivity() {
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as EditBasicInfoActivityInjector).injectEditBasicInfoActivity(this as EditBasicInfoActivity)
        }
    }
}
