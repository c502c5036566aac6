package unnamed

import com.norlanor.presenter.rateuser.UserCardView

/** What the view component does for a user card (its card repository). */
interface UserCardViewInjector {
    fun inject(userCardView: UserCardView)
}
