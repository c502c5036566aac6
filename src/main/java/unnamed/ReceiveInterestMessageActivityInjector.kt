package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

/** The activity component's injection of the received-letter screen (InjectableReceiveInterestMessageActivity casts to it). */
interface ReceiveInterestMessageActivityInjector {
    fun injectReceiveInterestMessageActivity(receiveInterestMessageActivity: ReceiveInterestMessageActivity)
}
