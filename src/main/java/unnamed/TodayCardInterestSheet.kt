/*
 * When invoked as a three-argument function, builds and shows the interest-message bottom sheet
 * for a TodayCardMainView. The arguments are an index, a profile image string and a candy count,
 * and the receiver given at construction must be the main view. The sheet wires the clear, cancel
 * and like buttons, opens expanded and puts focus in the message field.
 */
package unnamed

import android.widget.EditText
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionReferenceImpl

import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlanor.presenter.todaycard.view.TodayCardMainView
import com.dorvalia.designsystem.component.DorvaLiaButton

class TodayCardInterestSheet(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // The Number casts accept Int or Long, which are then narrowed with toInt; an argument of
        // any other type throws ClassCastException.
        val idx = (p0 as Number).toInt()
        val profileImg = p1 as String
        val candyCount = (p2 as Number).toInt()
        val mainView = receiver as TodayCardMainView
        BottomSheetDialog(mainView.context).apply {
            val binding = ProfileMessageInterestBottomSheetBinding.inflate(layoutInflater)
            val editInterest: EditText = binding.editMessage
            val buttonLike: DorvaLiaButton = binding.buttonLike

            setContentView(binding.root)

            // Set profile image on Content View
            binding.imageProfile.loadImageWithDefaults(profileImg)

            // Content View : Set click event for clear button
            binding.buttonClear.setOnClickListener {
                binding.editMessage.text = null
            }
            // Content View : Set click event for cancel button
            binding.buttonCancel.setOnClickListener {
                dismiss()
            }
            // Content View : Show candy count and icon on like button
            with (candyCount > 0) {
                buttonLike.tapSuffixText = if (this) candyCount.toString() else ""
                buttonLike.tapEndIconDrawable = if (this) ContextCompat.getDrawable(context, R.drawable.ic_candy) else null
            }
            // Set button text for male and female users
            context.getString(
                when (mainView.userInfoManager.isMale()) {
                    true -> R.string.message_interest_button_text_male
                    false -> R.string.message_interest_button_text_female
                }
            ).let (buttonLike::setTapMainText)
            // Content View : Set click event for like button
            buttonLike.setOnClickListener(InterestSendClickListener(mainView, idx, binding, this))

            // The sheet opens fully expanded and can be swiped away.
            with (behavior) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = false
                isHideable = true
            }
            editInterest.requestFocus()
            editInterest.addTextChangedListener(ClearButtonWatcher(binding))

            show()
        }
        // Function3 must return a value, so Unit is returned after the sheet is shown.
        return Unit
    }
}
