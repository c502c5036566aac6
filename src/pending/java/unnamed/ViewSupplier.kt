/*
 * Lazily yields one of two objects. For a nonzero type, it returns the host activity of the
 * ProfileStatusView's context. For type 0, it returns the ViewModelStoreOwner found for the view,
 * throwing if that lookup returns null.
 */
package unnamed

import android.view.View
import com.norlanor.presenter.main.component.ProfileStatusView

class ViewSupplier(
    type: Int,
    @JvmField val view: View
) : Function0<Any> {
    @JvmField
    val type: Int = type

    @Override
    public override fun invoke(): Any {
        if (type != 0) {
            return MiscUtils.requireActivity((view as ProfileStatusView).getContext()) as HostActivity
        }
        return StoreOwners.findViewModelStoreOwner(view)!!
    }
}
