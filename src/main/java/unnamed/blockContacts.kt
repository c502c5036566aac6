/*
 * Uploads the given contacts for blocking in the activity's lifecycle scope, with a loading dialog
 * shown around the call. On success it returns RESULT_OK with the contact count, puts that count
 * in the success title, shows the success layout and starts the icon animation when its drawable
 * is Animatable. On failure it re-enables the register button and shows an error toast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity
import kotlinx.coroutines.launch

internal fun BlockFriendsContactActivity.blockContacts(contacts: ArrayList<String>) {
    lifecycleScope.launch {
        showLoadingDialog()
        val result = contactRepository.uploadContacts(contacts)

        result.onSuccess {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_BLOCKED_COUNT", contacts.size) })
            binding.layoutBlockSuccess.apply {
                title.text = getString(R.string.block_acquaintance_success_title, contacts.size)
                (root as ConstraintLayout).visibility = View.VISIBLE
                val animatableIcon = (icon as AppCompatImageView).drawable as? Animatable
                animatableIcon?.start()
            }
        }
        result.onFailure {
            binding.btnRegister.isEnabled = true
            toast(getString(R.string.block_friends_by_account_kit_error))
        }

        // Runs after both result handlers, so the dialog closes on success and failure alike.
        hideLoadingDialog()
    }

}
