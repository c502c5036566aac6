/*
 * Shows user accounts as rows with an icon, a localized account-type label with an optional
 * nickname, and an email or phone line. ListAdapter diffs rows through DuplicateUserDiffCallback,
 * so updates go through submitList, and the secondary constructor submits its list right away.
 * Binding maps the snsType string twice, once to a drawable and once to a label, so both when
 * blocks must list the same types.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.user.UserAccount

class DuplicateUserAdapter() : ListAdapter<UserAccount, DuplicateUserViewHolder>(
    DuplicateUserDiffCallback
) {

    /** An adapter showing [accounts]. */
    constructor(accounts: List<UserAccount>) : this() {
        submitList(accounts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateUserViewHolder {
        return DuplicateUserViewHolder(
            DialogDuplicateUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DuplicateUserViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // An unknown snsType yields 0, which setCompoundDrawablesWithIntrinsicBounds treats as
            // no drawable.
            @DrawableRes
            val iconId = when (item.snsType) {
                "email"    -> R.drawable.ic_mail_id
                "phone"    -> R.drawable.ic_phone
                "kakao"    -> R.drawable.ic_kakao_id
                "facebook" -> R.drawable.ic_facebook
                "apple"    -> R.drawable.ic_apple_id
                else       -> 0
            }
            // Unknown types get an empty label, so a nickname "neo" shows as " : neo".
            val snsType = when (item.snsType) {
                "email"    -> root.context.getString(R.string.email)
                "phone"    -> root.context.getString(R.string.phone)
                "kakao"    -> root.context.getString(R.string.kakao)
                "facebook" -> root.context.getString(R.string.facebook)
                "apple"    -> root.context.getString(R.string.apple)
                else       -> ""
            }
            if (item.nickname == null) {
                textAccount.text = snsType
            } else {
                textAccount.text = StringBuilder()
                    .append(snsType)
                    .append(" : ")
                    .append(item.nickname)
                    .toString()
            }
            textAccount.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)

            textEmail.apply {
                // The line is hidden only when both email and phone are null or empty; with email
                // "" and phone "123" it shows "123".
                this.visibility = if (item.email.isNullOrEmpty() && item.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Email is shown whenever it is non-empty; phone is shown only when email is null or empty.
                this.text = if (item.email.isNullOrEmpty()) item.phone else item.email
            }
        }
    }
}
