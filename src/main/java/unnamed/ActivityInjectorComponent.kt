package unnamed

import com.norlanor.presenter.interest.sent.SentInterestMessageActivity

/** The activity component's injection of the sent-letter screen (InjectableActivityBase casts to it). */
interface ActivityInjectorComponent {
    fun injectSentInterestMessageActivity(sentInterestMessageActivity: SentInterestMessageActivity)
}
