package unnamed

import android.widget.TextView
import com.norlanor.presenter.choice.view.intro.ChoiceIntroView

/** The intro view's texts: the banner tip, subtitle, timer count and title. */
class ViewChoiceIntroBinding(
    val root: ChoiceIntroView,
    @JvmField val tip: TextView,
    @JvmField val subTitle: TextView,
    @JvmField val countText: TextView,
    @JvmField val title: TextView
)
