package unnamed

import androidx.media3.common.Player
import com.norlanor.presenter.loginhome.LoginHomeActivity

/**
 * The login home's video player listener (LoginHomeOnboardingObserver adds it). Nothing in the first commit
 * says what it reacts to, so it overrides none of Player.Listener's callbacks.
 */
class ShowOnboardingListener(val activity: LoginHomeActivity) : Player.Listener
