/*
 * Shows login buttons in a RecyclerView. Each LoginButton.Kind item is compared by
 * LoginButtonDiffCallback and bound to a holder that receives the style, click callback and
 * divider flag given to the adapter. The layout comes from the constructor's viewType, not from
 * the per-item view type passed to onCreateViewHolder, so every row of one adapter uses the same
 * holder class. Both holder classes extend LoginButtonViewHolder, so binding goes through its
 * bindItem.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import com.DorvaLia.R
import com.norlanor.presenter.loginhome.LoginButton

class LoginButtonAdapter(
    private val viewType: Int,
    private val style: LoginButton.Style,
    private val onItemClick: (LoginType, Boolean) -> Unit,
    private val showDivider: Boolean
) : ListAdapter<LoginButton.Kind, LoginButtonAdapter.LoginButtonViewHolder>(LoginButtonDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): LoginButtonViewHolder {
        // view type 1 uses the horizontal layout, every other value the vertical one
        return if (viewType == 1) {
            HorizontalLoginButtonViewHolder(
                HolderLoginButtonHorizontalBinding.bind(
                    LayoutInflaterUtil.inflate(
                        parent,
                        R.layout.holder_login_button_horizontal,
                        parent,
                        false
                    )
                ), style, onItemClick, showDivider
            )
        } else {
            VerticalLoginButtonViewHolder(
                HolderLoginButtonVerticalBinding.bind(
                    LayoutInflaterUtil.inflate(
                        parent,
                        R.layout.holder_login_button_vertical,
                        parent,
                        false
                    )
                ), style, onItemClick, showDivider
            )
        }
    }

    override fun onBindViewHolder(holder: LoginButtonViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    /**
     * The common base lets onBindViewHolder call bindItem without knowing which layout was built.
     */
    abstract class LoginButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindItem(loginType: LoginButton.Kind)
    }
}
