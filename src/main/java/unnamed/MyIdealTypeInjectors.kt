/*
 * Two static setters give the ideal-type screen its inboxRepository (an ActionRepository) and its
 * walletStore (a PaymentRepository); each one only assigns its field.
 */
package unnamed

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity

/** Fills the ideal-type screen's own fields (ActivityComponent calls these). */
object MyIdealTypeInjectors {
    @JvmStatic
    fun injectInboxRepository(activity: MyIdealTypeActivity, repository: ActionRepository) {
        activity.inboxRepository = repository
    }

    @JvmStatic
    fun injectWalletStore(activity: MyIdealTypeActivity, repository: PaymentRepository) {
        activity.walletStore = repository
    }
}
