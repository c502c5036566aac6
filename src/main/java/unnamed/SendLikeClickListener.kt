package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlanor.dorvalia.data.entity.together.TogetherPost

/** The together send sheet's button: sends "let's do it together" for the post with the written message, then closes the sheet. */
class SendLikeClickListener(
    private val fragment: TogetherFragment,
    private val post: TogetherPost,
    private val binding: ProfileMessageInterestBottomSheetBinding,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.sendTogether(post, binding.editMessage.text.toString())
        dialog.dismiss()
    }
}
