/*
 * Dismisses the selection view first, then passes the chosen user to the adapter's view model.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

class UserChoiceAction(
    val view: SelectHolder,
    val presenter: ChoiceSelectViewAdapter
) : Function1<Choice.User, Unit> {
    override fun invoke(user: Choice.User) {
        view.dismiss()
        presenter.viewModel.onUserSelected(user)
    }
}
