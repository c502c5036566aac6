package unnamed

import com.norlanor.presenter.main.MainActivity

/** What the activity component does for the main screen. */
interface MainActivityInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
