/*
 * Each method forwards to the matching ChoiceApi call and returns its Single unchanged, with two
 * exceptions. fetchStatus turns its Boolean into an int, and fetchChoiceHistory unwraps the
 * response's data. The class holds no state beyond the api it wraps.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.choice.Choice
import io.reactivex.Single

/** ChoiceService (ProviderComponent id 84) over the ChoiceApi endpoints. */
class ChoiceServiceImpl(private val api: ChoiceApi) : ChoiceService {
    override fun fetchAllowedOtherAreas(): Single<Choice.AllowedOtherAreas> = api.fetchAllowedOtherAreas()
    override fun fetchAlternativeRecommend(): Single<Choice.Recommend> = api.fetchAlternativeRecommend()
    override fun fetchChoices(): Single<Choice.Choices> = api.fetchChoices()
    override fun fetchChoiceMore(): Single<Choice.ChoiceMore> = api.fetchChoiceMore()
    override fun fetchWaiting(): Single<Choice.Waiting> = api.fetchWaiting()
    override fun fetchIntroTimer(): Single<BaseModelV2<Choice.IntroTimer>> = api.fetchIntroTimer()
    /**
     * The flag goes to the api as an int: true sends 1 and false sends 0.
     */
    override fun fetchStatus(isNewUser: Boolean): Single<Choice.Status> = api.fetchStatus(if (isNewUser) 1 else 0)
    override fun fetchRecommendDone(): Single<Choice.RecommendDone> = api.fetchRecommendDone()
    override fun fetchRecommend(): Single<Choice.Recommend> = api.fetchRecommend()
    override fun fetchRecommendAgain(): Single<Choice.Recommend> = api.fetchRecommendAgain()
    override fun fetchAllowOtherAreasStatus(): Single<Choice.AllowOtherAreasStatus> = api.fetchAllowOtherAreasStatus()
    override fun fetchReloadedChoice(): Single<Choice.Reload> = api.fetchReloadedChoice()
    override fun requestChoice(choiceIndex: Int, choiceId: String): Single<*> = api.requestChoice(choiceIndex, choiceId)
    override fun selectChoice(choiceIndex: Int): Single<Choice.SelectResult> = api.selectChoice(choiceIndex)
    override fun passChoice(): Single<Choice.PassResult> = api.passChoice()
    override fun removeChoice(choiceIndex: Int, choiceId: String): Single<BaseModelV2<Choice.ChoiceRemove>> =
        api.removeChoice(choiceIndex, choiceId)
    /**
     * A response whose data is null maps to a default Choice.ChoiceHistory(), so subscribers get a
     * value rather than null; an errored Single passes its error through map untouched.
     */
    override fun fetchChoiceHistory(size: Int, after: String?): Single<Choice.ChoiceHistory> =
        api.fetchChoiceHistory(size, after).map { it.data ?: Choice.ChoiceHistory() }
}
