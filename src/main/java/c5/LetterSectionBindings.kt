package c5

import android.view.View

/**
 * The received letter's profile sections (com.norlanor.presenter.interest.receive.view): each view inflates its
 * layout and binds the root; nothing inside is looked up.
 */
class OneLineIntroductionBinding(val root: View) {
    companion object {
        @JvmStatic fun bind(view: View) = OneLineIntroductionBinding(view)
    }
}

class GoToDetailProfileBinding(val root: View) {
    companion object {
        @JvmStatic fun bind(view: View) = GoToDetailProfileBinding(view)
    }
}

class InflatedLayoutBinding(val root: View) {
    companion object {
        @JvmStatic fun bind(view: View) = InflatedLayoutBinding(view)
    }
}
