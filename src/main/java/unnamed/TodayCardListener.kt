package unnamed

import com.norlanor.presenter.todaycard.view.TodayCardMainView

/** The list's queued task (posted on its handler, dropped on scroll and pause): plays the cards nearest the centre. */
class TodayCardListener(private val mainView: TodayCardMainView) : Runnable {
    override fun run() {
        mainView.pauseOffscreenCards()
    }
}
