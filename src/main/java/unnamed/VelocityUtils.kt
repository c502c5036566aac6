/*
 * Static setters that each write one nullable dependency onto a LoginActivity field. They go by
 * field rather than by method name.
 */
package unnamed

import com.norlanor.presenter.login.LoginActivity

/** Fills LoginActivity's own injected fields (the activity component's calls). */
object VelocityUtils {

    /**
     * Writes facebookHelper. The injectLoginHomeRepository, injectUserRepository and
     * injectChatRepository setters below write accountKitManager, featureFlagState and
     * authRepository respectively.
     */
    @JvmStatic
    fun injectGameStore(instance: LoginActivity, t: PushTokenRegistrar?) {
        instance.facebookHelper = t
    }

    @JvmStatic
    fun injectLoginHomeRepository(instance: LoginActivity, s: LoginHomeRepository?) {
        instance.accountKitManager = s
    }

    @JvmStatic
    fun injectUserRepository(instance: LoginActivity, r: FeatureFlagState?) {
        instance.featureFlagState = r
    }

    @JvmStatic
    fun injectChatRepository(instance: LoginActivity, u: UserApi?) {
        instance.authRepository = u
    }
}
