/*
 * Inflates fragment_play_ground without a parent and resolves its toolbar, list and account pause
 * view at construction.
 */
package unnamed

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.main.component.AccountBlockView
import com.norlanor.presenter.main.component.ui.MainToolbarView

/** fragment_play_ground: the playground tab's toolbar and list under the account pause notice. */
class FragmentPlayGroundBinding(val root: ConstraintLayout) {
    /**
     * Each !! throws NullPointerException in the constructor if the layout lacks that id, so
     * callers never see a null view.
     */
    val toolbar: MainToolbarView = root.findViewById(R.id.toolbar)!!
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)!!
    val accountPauseView: AccountBlockView = root.findViewById(R.id.account_pause_view)!!

    companion object {
        /**
         * With no parent, the root's layout params stay unset until it is added to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPlayGroundBinding(inflater.inflate(R.layout.fragment_play_ground, null, false) as ConstraintLayout)
    }
}
