/*
 * Each accepted value bumps the fragment's view model request count, then calls reload with 0 and
 * 3.
 */
package unnamed

import io.reactivex.functions.Consumer

class CounterIncrementer<T>(private val fragment: VoiceListenFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.viewModel.requestCount += 1
        VoiceListenViewModel.reload(fragment.viewModel, 0, 3)
    }
}
