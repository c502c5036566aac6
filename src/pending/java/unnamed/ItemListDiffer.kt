/*
 * Holds the state a list differ shares: diff and update callbacks, two dispatchers, the last
 * snapshot, a generation counter and a busy flag. loadStateFlow takes the presenter's load states,
 * buffers them with buffer(-1) (Channel.CONFLATED, so only the latest value is kept) and runs
 * upstream on Dispatchers.Main.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

class ItemListDiffer<T : Any>(
    val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<T>,
    val updateCallback: androidx.recyclerview.widget.ListUpdateCallback,
    val mainDispatcher: CoroutineContext,
    val backgroundDispatcher: CoroutineContext
) {
    var lastAccessedIndex = 0

    val isBusy = MutableStateFlow(false)

    /**
     * Null until a snapshot is stored; AtomicReference lets threads swap it without locking.
     */
    val lastSnapshot = AtomicReference<ItemSnapshot<T>?>(null)

    val presenter = DifferPresenter(this, mainDispatcher)

    val generation = AtomicInteger(0)

    val loadStateFlow: Flow<LoadStates> = BlockFlow(
        LoadStateCollector(NonNullFlow(presenter.loadStates).buffer(-1), null, this)
    ).flowOn(Dispatchers.Main)

    val loadStateListenerRef = AtomicReference<((LoadStates) -> Unit)?>(null)

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates the
     * list.
     */
    val loadStateListeners = CopyOnWriteArrayList<(LoadStates) -> Unit>()

    val differCallback = DifferCallback(this)

    val listenerFactory = lazy(ListenerInitializer.INSTANCE)

    val listUpdater = DiffListUpdater(this)
}
