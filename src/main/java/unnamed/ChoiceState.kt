package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

/** What a choice tab view shows: its own data, the choice history and whether a choice is pending. */
data class ChoiceState<T>(val data: T, val history: Choice.ChoiceHistory, val isPending: Boolean)
