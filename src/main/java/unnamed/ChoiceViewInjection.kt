package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView
import com.norlanor.presenter.choice.view.select.ChoiceSelectView
import dagger.hilt.android.internal.managers.ViewComponentManager

/** What the view component does for the choice tab's injected views. */
interface ChoiceMainProfileComponent {
    /** The profile card's card repository (it opens a profile). */
    fun inject(view: ChoiceMainProfileView)

    /** The select view's toaster (the select answers' toasts). */
    fun inject(view: ChoiceSelectView)
}

/** Base of the choice profile card: injected once, like [BaseCustomView]. */
abstract class BaseComponentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseCustomView(context, attrs, defStyleAttr, 0)

/** Base of the choice select view (its generated Hilt base): the view injects itself as it is built. */
abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), GeneratedComponent {
    private val component = ViewComponentManager(this, false)

    override fun generatedComponent(): Any = component.generatedComponent()

    init {
        if (!isInEditMode) (generatedComponent() as ChoiceMainProfileComponent).inject(this as ChoiceSelectView)
    }
}
