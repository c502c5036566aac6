/*
 * Suspendable lambda that runs when a nearby card is opened. It receives the card position as a
 * number. It logs the "nearby_card_open" event, builds profile arguments with the "check_in"
 * source and that position, and starts the profile screen through the fragment's settingsLauncher.
 * There is no suspension point, so one call runs it to completion and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@CoroutineDebugMetadata(
    c = "com.norlanor.presenter.peoplearound.BasePeopleAroundFragment\$observeData\$5",
    f = "BasePeopleAroundFragment.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
class NearbyCardOpenCoroutine(
    @JvmField val fragment: BasePeopleAroundFragment,
    continuation: Continuation<in NearbyCardOpenCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var position: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = NearbyCardOpenCoroutine(fragment, completion as Continuation<in NearbyCardOpenCoroutine>)
        // The argument may be any Number and is converted to Int. A non-number fails the cast.
        coroutine.position = (value as Number).toInt()
        return coroutine
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val position = (value as Number).toInt()
        val continuation = completion as Continuation<*>
        return (create(position, continuation) as NearbyCardOpenCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The position is read before the result check, and that check throws on a failed result.
        val position = this.position
        ResultChecks.throwOnFailure(result)
        AnalyticsLogger.logEventName("nearby_card_open")
        val fragment = this.fragment
        // requireContext throws if the fragment is not attached when this runs.
        val context = fragment.requireContext()
        val args = ProfileArgs("check_in", position, null, false, false, 60)
        val intent = ProfileActivityContract.INSTANCE.createIntent(context, args)
        fragment.settingsLauncher.launch(intent)
        return Unit
    }
}
