package unnamed

import android.view.View

/** A tap on the other's animated message plays the animation again. */
class ChatOtherClickListener(private val holder: ChatOtherViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.binding.lottie.playAnimation()
    }
}
