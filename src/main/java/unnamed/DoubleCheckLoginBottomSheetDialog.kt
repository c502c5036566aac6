/*
 * A bottom sheet that offers to log in with the previous login type or the newly chosen one. The
 * whole sheet is built in the constructor: the layout is set, the message is filled in, and each
 * button gets its label and listener.
 */
package unnamed

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asked when the chosen login type differs from the one used last time: the user logs in with
 * either. Each button closes the sheet before its action runs.
 */
class DoubleCheckLoginBottomSheetDialog(
    context: Context,
    type: LoginType,
    previousType: LoginType,
    onPreviousClick: () -> Unit,
    onCurrentClick: () -> Unit,
) : BottomSheetDialog(context) {

    init {
        setContentView(R.layout.dialog_double_check_login)
        // The previous type's label appears in both the message and the previous button's text.
        val previousName = context.getString(labelOf(previousType))
        // The `!!` throws if the layout lacks this id, so a renamed view fails as soon as the
        // sheet is created.
        findViewById<TextView>(R.id.text_message)!!.text =
            context.getString(R.string.double_check_login_message, previousName)
        findViewById<Button>(R.id.button_previous)!!.apply {
            text = context.getString(R.string.continue_with_login_type, previousName)
            setOnClickListener { dismiss(); onPreviousClick() }
        }
        findViewById<Button>(R.id.button_current)!!.apply {
            text = context.getString(R.string.continue_with_login_type, context.getString(labelOf(type)))
            setOnClickListener { dismiss(); onCurrentClick() }
        }
    }

    /**
     * This when is an expression with no else branch, so it must cover every LoginType; adding a
     * type requires a label here before the code compiles.
     */
    private fun labelOf(type: LoginType): Int = when (type) {
        LoginType.KAKAO -> R.string.kakao
        LoginType.FACEBOOK -> R.string.facebook
        LoginType.PHONE -> R.string.phone
        LoginType.EMAIL -> R.string.email
        // RELOGIN is shown as continuing with the user's own account rather than as a login method
        // name.
        LoginType.RELOGIN -> R.string.continue_with_my_account
    }
}
