package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

/** The activity component's injection of the received-letter screen (InjectableActivity4 casts to it). */
interface ReceiveInterestMessageActivityInjector {
    fun injectReceiveInterestMessageActivity(receiveInterestMessageActivity: ReceiveInterestMessageActivity)
}
