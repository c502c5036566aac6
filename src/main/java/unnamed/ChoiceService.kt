/*
 * Declares the choice operations as RxJava Single sources, each of which emits one result or an
 * error. The reads cover choices, recommendations, waiting and intro timer state, other-area
 * permissions and paged history. The actions request, select, pass or remove a choice, addressed
 * by index and, for request and remove, by id. Nothing here enforces an order between calls.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.choice.Choice

import io.reactivex.Single

interface ChoiceService {
    fun fetchAllowedOtherAreas(): Single<Choice.AllowedOtherAreas>

    fun fetchAlternativeRecommend(): Single<Choice.Recommend>

    fun fetchChoices(): Single<Choice.Choices>

    fun fetchChoiceMore(): Single<Choice.ChoiceMore>

    fun fetchWaiting(): Single<Choice.Waiting>

    /**
     * Unlike most results here, the intro timer comes wrapped in BaseModelV2, as does the remove
     * result.
     */
    fun fetchIntroTimer(): Single<BaseModelV2<Choice.IntroTimer>>

    fun fetchStatus(isNewUser: Boolean): Single<Choice.Status>

    fun fetchRecommendDone(): Single<Choice.RecommendDone>

    fun fetchRecommend(): Single<Choice.Recommend>
    fun fetchRecommendAgain(): Single<Choice.Recommend>

    fun fetchAllowOtherAreasStatus(): Single<Choice.AllowOtherAreasStatus>

    fun fetchReloadedChoice(): Single<Choice.Reload>

    /**
     * The result is star-projected, so callers get no typed value back from a request.
     */
    fun requestChoice(choiceIndex: Int, choiceId: String): Single<*>

    fun selectChoice(choiceIndex: Int): Single<Choice.SelectResult>

    fun passChoice(): Single<Choice.PassResult>

    fun removeChoice(choiceIndex: Int, choiceId: String): Single<BaseModelV2<Choice.ChoiceRemove>>

    /**
     * Takes the page size and the cursor (next token) of the page to start after; null starts at the first page.
     */
    fun fetchChoiceHistory(size: Int, after: String?): Single<Choice.ChoiceHistory>
}
