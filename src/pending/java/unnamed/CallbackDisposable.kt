/*
 * A Disposable whose every dispose call runs the holder's callback.
 */
package unnamed

class CallbackDisposable(val holder: CallbackHolder) : Disposable {

    override fun dispose() {
        holder.callback()
    }
}
