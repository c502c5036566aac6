package unnamed

import com.norlanor.dorvalia.data.entity.card.RateUserCards

/**
 * Holds observable state for rating user cards: the cards, a one-shot count event, a loading flag
 * and an error. Each public property refers to the same object as its mutable field, so writers
 * and observers share one holder.
 */
class RateUserCardsViewModel(
    val repository: CardApi
) : BaseViewModel() {
    val mutableRateUserCards: MutableStateLiveData<RateUserCards> = MutableStateLiveData()
    val rateUserCards: MutableStateLiveData<RateUserCards> = mutableRateUserCards

    val mutableCount: SingleLiveEvent<Int> = SingleLiveEvent()
    val count: SingleLiveEvent<Int> = mutableCount

    val mutableIsLoading: MutableStateLiveData<Boolean> = MutableStateLiveData()
    val isLoading: MutableStateLiveData<Boolean> = mutableIsLoading

    val mutableError: MutableStateLiveData<Throwable> = MutableStateLiveData()

    val error: MutableStateLiveData<Throwable> = mutableError
}
