package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The people-around load started in the view model's scope once coarse location is granted (the
 * fragment's start, MultiCallbackAdapter's permission result): the device's place first (a suspend
 * step: the location provider), then the live list, with the server's auto check-in allowed there. The last two arguments are unused (the launch passes nulls).
 */
class LoadPeopleAroundBlock(
    private val viewModel: PeopleAroundViewModel,
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locateDevice()
        viewModel.refreshLiveList(true, true)
    }
}
