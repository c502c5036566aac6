/*
 * Pairs a Choice.User with a Choice.SelectResult in one immutable value.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

data class ChoiceSelectResult(val user: Choice.User, val selectResult: Choice.SelectResult)
