package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel

/** A failed request of the choice screens (kind 2: the choice switch): logged, the screen stays as it is. */
class LogErrorHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Logger.printLog(error)
}

/** The choice switch answered (kind 3): the choice tab loads its status again, now switched on. */
class StatusHandler(private val viewModel: ChoiceViewModel, private val kind: Int) : (BaseModel) -> Unit {
    override fun invoke(result: BaseModel) = viewModel.loadProfileAndHistory()
}
