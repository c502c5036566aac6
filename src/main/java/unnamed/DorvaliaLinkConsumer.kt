/*
 * On each emission, the emitted value is ignored. If the view model holds a pending URI string, it
 * is parsed and run or opened with the host fragment's context.
 */
package unnamed

import android.net.Uri
import com.norlanor.manager.CommonDorvaliaCommandManager
import io.reactivex.functions.Consumer

class DorvaliaLinkConsumer<T>(val host: VoiceListenFragment) : Consumer<T> {

    override fun accept(t: T) {
        host.viewModel.pendingUri.value?.apply {
            val uri = Uri.parse(this)
            CommonDorvaliaCommandManager.executeOrOpenUrl(uri, host.requireContext())
        }
    }
}
