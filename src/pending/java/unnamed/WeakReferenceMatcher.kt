package unnamed

import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

// Matches references that were cleared or point to the target.
class WeakReferenceMatcher(val target: androidx.paging.PagedList.Callback) :
    Lambda<Boolean>(1), (WeakReference<*>) -> Boolean {
    /**
     * Identity comparison, so an equal but distinct object does not match.
     */
    override fun invoke(it: WeakReference<*>) = it.get() == null || it.get() === target
}
