package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

/**
 * A single function object whose behaviour `kind` selects. With kind 0 it marks one user as
 * selected in a list of ChoiceRow. With any other kind it shows a dialog carrying the message on a
 * ChoiceFragment.
 */
class ChoiceCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                // `target` must match `kind`, or this cast throws ClassCastException. A null list
                // becomes an empty one.
                val user = target as Choice.User
                @Suppress("UNCHECKED_CAST")
                return (data as List<ChoiceRow>?).orEmpty().map { item ->
                    if (item.user.idx == user.idx) {
                        // Rows are matched by idx. A matching row's user gets isSelected true
                        // while the row's own isSelected becomes false. Other rows pass through
                        // unchanged.
                        item.copy(
                            user = user.copy(isSelected = true),
                            isSelected = false
                        )
                    } else {
                        item
                    }
                }
            }
            else -> {
                val fragment = target as ChoiceFragment
                val message = data as String?
                if (message != null) {
                    DialogHelper.instance.showCandyDialog(fragment.requireContext(), message)
                }
                // Returns Unit so the caller always gets a non-null value from this branch.
                return Unit
            }
        }
    }
}
