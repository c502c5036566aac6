package unnamed

import io.reactivex.functions.Consumer

/** An Rx success consumer handing each value to [function] ([kind] tells its callers apart). */
class ResultConsumer(private val kind: Int, private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
