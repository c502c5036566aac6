package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlanor.presenter.todaycard.view.TodayCardMainView

/** The interest sheet's like button: sends the like with the written message, then closes the sheet. */
class InterestSendClickListener(
    private val mainView: TodayCardMainView,
    private val memberId: Int,
    private val binding: ProfileMessageInterestBottomSheetBinding,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        TodayCardMainView.submitMessageLike(mainView, memberId, binding, dialog)
    }
}
