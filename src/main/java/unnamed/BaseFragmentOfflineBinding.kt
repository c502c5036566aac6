package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.DorvaLia.R

/** The offline notice's views (layout view_base_fragment_offline, a merge put into its parent). */
class BaseFragmentOfflineBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BaseFragmentOfflineBinding {
            inflater.inflate(R.layout.view_base_fragment_offline, parent)
            return BaseFragmentOfflineBinding(parent)
        }
    }
}
