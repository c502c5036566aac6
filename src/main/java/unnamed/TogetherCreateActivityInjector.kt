package unnamed

import com.norlanor.presenter.together.create.TogetherCreateActivity

/** What the activity component does for the together writing screen. */
interface TogetherCreateActivityInjector {
    fun injectTogetherCreateActivity(togetherCreateActivity: TogetherCreateActivity)
}
