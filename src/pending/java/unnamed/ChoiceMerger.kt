/*
 * Maps one fetched choice-history response to a SingleSource of merged history. A missing page
 * yields previous, an empty page yields previous or else itself, so Optional is empty only when
 * both are null.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.choice.Choice

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.Optional

class ChoiceMerger(
    val previous: Choice.ChoiceHistory?,
    val limit: Int,
    val fallback: ChoiceViewModel
) : Function1<BaseModelV2, SingleSource<Optional<Choice.ChoiceHistory>>> {

    override fun invoke(p1: BaseModelV2): SingleSource<Optional<Choice.ChoiceHistory>> {
        val response = p1.data as Choice.ChoiceHistory?
        return when {
            response == null -> Single.just(Optional.ofNullable(previous))
            response.users.isEmpty() -> Single.just(Optional.ofNullable(previous ?: response))
            else -> {
                val newUsers = previous?.users.orEmpty() + response.users
                // distinctBy keeps the first user per idx, so earlier users win; other fields come
                // from the response. E.g. previous [1, 2] plus page [2, 3] gives [1, 2, 3].
                val merged = response.copy(users = newUsers.distinctBy { it.idx })
                if (merged.users.size >= limit) {
                    Single.just(Optional.of(merged))
                } else {
                    // Fewer than limit users: the result comes from fallback.loadPage with the
                    // merge passed in.
                    fallback.loadPage(limit, merged)
                }
            }
        }
    }
}
