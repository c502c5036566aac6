package unnamed

import com.norlanor.presenter.splash.SplashActivity

/** Fills the injected fields of the splash. */
interface SplashActivityInjector {
    fun injectSplashActivity(splashActivity: SplashActivity)
}
