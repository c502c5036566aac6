/*
 * Shows a modal warning that lists duplicate user accounts under a partly colored restriction
 * message. The constructor only stores the accounts and listeners, and the view binding and
 * adapter are built lazily when onCreate first uses them. Each of the three clickable views
 * dismisses the dialog before it runs its action: the cancel listener, the confirm listener, or
 * unblock. An analytics event is logged in onCreate and a second one in show.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlanor.dorvalia.data.entity.user.UserAccount

class DuplicateAccountWarningDialog(
    context: Context,
    val accounts: List<UserAccount>,
    val confirmListener: View.OnClickListener?,
    val cancelListener: View.OnClickListener?
) : AlertDialog(context, R.style.DorvaLiaModal) {

    /**
     * The binding is inflated lazily, and setContentView in onCreate is the first use that
     * triggers it.
     */
    val binding: DialogDuplicatedUserBinding by lazy {
        DialogDuplicatedUserBinding.inflate(LayoutInflater.from(context))
    }
    val adapter: DuplicateUserAdapter by lazy {
        DuplicateUserAdapter(accounts)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val message = context.getString(R.string.you_are_restricted_from_using_the_service)
        val spannable = SpannableStringBuilder(message).apply {
            val light = context.getString(R.string.restricted)
            val grayColor = context.getColor(R.color.gray_70)
            val lightColor = context.getColor(R.color.red_60)
            // The whole message is tinted gray first. The first occurrence of the restricted
            // string is then tinted red over it; for "You are restricted" the red span covers
            // offsets 8 to 18.
            setSpan(ForegroundColorSpan(grayColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(lightColor),
                message.indexOf(light), message.indexOf(light) + light.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.run {
            this.message.text = spannable
            // This assignment replaces any existing paint flags with the underline flag alone.
            linkText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            accountList.adapter = adapter
            accountList.addItemDecoration(
                SpaceItemDecoration(
                    orientation = 1,
                    space = DimensionUtils.dpToPx(8, context).toInt()
                )
            )
            // The primary button calls cancelListener and the secondary button calls
            // confirmListener. Each listener receives binding.root rather than the clicked button.
            primaryButton.setOnClickListener {
                dismiss()
                cancelListener?.onClick(binding.root)
            }
            secondaryButton.setOnClickListener {
                dismiss()
                confirmListener?.onClick(binding.root)
            }
            linkText.setOnClickListener {
                dismiss()
                unblock(context)
            }
            // This event is logged each time onCreate runs.
            AnalyticsLogger.logEventName("duplicate_account_popup_warned")
        }
    }

    /**
     * This event is logged on every show, separately from the onCreate event.
     */
    override fun show() {
        super.show()
        FirebaseAnalytics.getInstance(context).logEvent(
            "duplicated_user_alert_warning", Bundle()
        )
    }
}
