package unnamed

import io.reactivex.subjects.PublishSubject

/** The choice list's "today's choices" row asks the main screen to turn to that page ([pageChanges]). */
object TodayChoiceListEvents {
    val pageChanges: PublishSubject<Unit> = PublishSubject.create()

    fun changePageToTodayChoice() = pageChanges.onNext(Unit)
}
