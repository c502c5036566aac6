package unnamed

/** The today's-cards receive setting was saved (TodayCardTurnOffView): the cards are loaded again to show the new state. */
class ViewModelResultHandler(private val viewModel: TodayCardMainViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.loadTodayCards()
    }
}
