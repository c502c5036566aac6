/*
 * Binds one login choice row for both orientations, since both layouts need only login_button;
 * aliases give each orientation a name for the one binding and holder type, and the diff callback
 * compares login button kinds.
 */
package unnamed

import android.view.View
import com.DorvaLia.R
import com.norlanor.presenter.loginhome.LoginButton

/** A login choice row (holder_login_button_horizontal / _vertical): the row and its button. */
class LoginButtonBinding(val root: View, val loginButton: LoginButton) {
    companion object {
        /**
         * The !! throws at bind time when the row has no login_button view.
         */
        fun bind(view: View) = LoginButtonBinding(view, view.findViewById(R.id.login_button)!!)
    }
}

typealias HolderLoginButtonHorizontalBinding = LoginButtonBinding
typealias HolderLoginButtonVerticalBinding = LoginButtonBinding
typealias HorizontalLoginButtonViewHolder = LoginButtonViewHolder
typealias VerticalLoginButtonViewHolder = LoginButtonViewHolder

object LoginButtonDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<LoginButton.Kind>() {
    /**
     * Identity and contents both use equality, so a changed kind shows as a removal plus an
     * insertion, never as a content change.
     */
    override fun areItemsTheSame(oldItem: LoginButton.Kind, newItem: LoginButton.Kind) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LoginButton.Kind, newItem: LoginButton.Kind) = oldItem == newItem
}

/** dp to pixels on this device. */
val Int.dp: Int get() = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
