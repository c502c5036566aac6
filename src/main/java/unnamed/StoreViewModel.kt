/*
 * Holds the store screen's state and its one-shot actions. On creation it stores the entry source
 * and gender flag, starts the product load, and fills the section and footer texts from remote
 * config keys built from a gender code and a language code. loadProducts runs the repository call
 * in one cancellable job, maps candy products to CandyProduct items and writes everything to the
 * state in one update, or writes an ErrorState on failure. While any loaded banner has a timer, a
 * separate job counts those timers down. Purchase, offerwall and CS requests go out through a
 * buffered channel that the screen collects as events.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import unnamed.RemoteConfigHolder.Companion.getConfigString
import unnamed.StoreTextConfig.FooterText
import unnamed.StoreTextConfig.SectionText

class StoreViewModel(
  private val repository: ApiService,
  configStorage: ConfigStorage,
  private val preferences: FeatureFlagState,
  private val environment: RemoteConfigHolder,
  navArgs: NavArgs
) : ViewModel() {

  private val stateFlow = MutableStateFlow(StoreUiState())

  val state = stateFlow.asStateFlow()

  /**
   * Buffered so that actions sent before the screen starts collecting are kept; receiveAsFlow
   * hands each action to only one collector.
   */
  private val eventChannel = Channel<StoreAction>(Channel.BUFFERED)
  val events = eventChannel.receiveAsFlow()

  /**
   * Null when the argument is absent; a value of another type makes this cast throw during
   * construction.
   */
  private val source = navArgs.arguments.get("from") as String?

  private var productsJob: Job? = null
  /**
   * Kept apart from productsJob: it is launched directly in viewModelScope, so cancelling a
   * product load leaves the ticking running.
   */
  private var bannerTimerJob: Job? = null

  init {
    stateFlow.update {
      it.copy(
        from = source,
        isMale = preferences.isMale()
      )
    }
    loadProducts()
    // Load text configuration
    val genderCode = if (environment.primary.isFemale()) "w" else "m"
    // Maps the locale language to the key suffix; for example "zh" gives "zhHant", and any
    // unlisted language falls back to "en".
    val langCode = when (environment.secondary.currentLocale().language) {
      "ko" -> "kr"
      "en" -> "en"
      "vi" -> "vi"
      "zh" -> "zhHant"
      "ja" -> "ja"
      else -> "en"
    }
    val firebaseRemoteConfig = Firebase.remoteConfig

    // A female user with a Korean locale reads "store_candy_title_w_kr"; the two footer title keys
    // carry only the language code.
    val candyTitle = firebaseRemoteConfig.getConfigString("store_candy_title_${genderCode}_${langCode}")
    val candyDescription = firebaseRemoteConfig.getConfigString("store_candy_description_${genderCode}_${langCode}")
    val footerTitle = firebaseRemoteConfig.getConfigString("store_footer_title_${langCode}")
    val footerTitleCs = firebaseRemoteConfig.getConfigString("store_footer_title_cs_${langCode}")
    val footerDescription = firebaseRemoteConfig.getConfigString("store_footer_description_${genderCode}_${langCode}")
    val unlimitedDescription = firebaseRemoteConfig.getConfigString("store_footer_description_unlimited_chat_${genderCode}_${langCode}")
    val unlimitedTitle = firebaseRemoteConfig.getConfigString("store_unlimited_chat_title_${genderCode}_${langCode}")
    val unlimitedDesc = firebaseRemoteConfig.getConfigString("store_unlimited_chat_description_${genderCode}_${langCode}")

    stateFlow.update {
      it.copy(
        textConfig = StoreTextConfig(
          candy = SectionText(candyTitle, candyDescription),
          unlimited = SectionText(unlimitedTitle, unlimitedDesc),
          footer = FooterText(footerTitle, footerTitleCs, footerDescription, unlimitedDescription)
        )
      )
    }
  }

  fun refresh() = loadProducts()

  /** A tapped product: the screen buys it through the billing manager. */
  fun submitStoreInput(productId: String) {
    eventChannel.trySend(StoreAction.Purchase(productId))
  }

  fun openOfferwall() {
    // Does nothing until a load has set an offerwall, so a tap before that sends no event.
    stateFlow.value.offerwall?.let { eventChannel.trySend(StoreAction.OpenOfferwall(it.deeplink)) }
  }

  fun openCsChat() {
    stateFlow.value.csChat?.let { eventChannel.trySend(StoreAction.OpenCsCenter(it.deeplink)) }
  }

  fun loadProducts() {
    // Cancelling the previous job first means only the newest request writes to the state.
    productsJob?.cancel()
    stateFlow.update {
      // Loading is flagged only after an error; a reload over products already shown keeps them
      // and the current flag. ErrorState.None also counts here, because it is non-null.
      if (it.errorState != null) {
        it.copy(isLoading = true, errorState = null)
      } else {
        it
      }
    }

    productsJob = viewModelScope.launch {
      repository.refresh().onSuccess { result ->
        val banners = result.banner

        // Events 타이머 설정
        if (banners?.any { it.timer != null } == true) {
          // Restarted on each successful load so that only one loop decrements the banners; when
          // no banner has a timer, the old loop is stopped.
          bannerTimerJob?.cancel()
          bannerTimerJob = viewModelScope.launch {
            bannerTimerFlow()
          }
        } else {
          bannerTimerJob?.cancel()
        }

        val products = result.candyProducts.map { response ->
          val productId = response.productId
          val productTitle = response.candyLabel
          val productOriginalPrice = response.originalPriceLabel
          val productDiscountedPrice = response.priceLabel
          val productDiscount = response.discountLabel
          val productBonus = response.bonusLabel
          // True whenever a recommended object is present, even if its label is null.
          val isRecommended = response.recommended != null
          val recommendationLabel = response.recommended?.label

          val eventText = response.event?.label
          val boostText = response.event?.ratioLabel

          CandyProduct(
            productId = productId,
            productTitle = productTitle,
            productOriginalPrice = productOriginalPrice,
            productDiscountedPrice = productDiscountedPrice,
            productDiscount = productDiscount,
            productBonus = productBonus,
            isRecommended = isRecommended,
            recommendationLabel = recommendationLabel,
            eventLabel = eventText,
            boostLabel = boostText
          )
        }.toPersistentList()
        val candyColors = result.candyColors
        val ticketProducts = result.ticketProducts.toPersistentList()
        val csChat = result.csChat
        val myPoint = result.myPoint
        val offerwall = result.offerwall
        // One update writes all loaded fields and clears the error; a null banner list becomes an
        // empty list.
        stateFlow.update {
          it.copy(
            isLoading = false,
            errorState = null,
            myPoint = myPoint,
            banners = banners?.toPersistentList() ?: persistentListOf(),
            offerwall = offerwall,
            candyColors = candyColors,
            products = products,
            ticketProducts = ticketProducts,
            csChat = csChat
          )
        }
      }.onFailure {
        // Any failure other than ApiErrorException still yields a non-null ErrorState.None, which
        // makes the next loadProducts show loading.
        val errorState = if (it is ApiErrorException) {
          ErrorState.ApiError(it.statusCode, it.errorMessage)
        } else {
          ErrorState.None
        }
        stateFlow.update {
          it.copy(isLoading = false, errorState = errorState)
        }
      }
    }
  }

  // Runs while a banner shows a timer: each second every banner timer counts down one second, to 0
  private suspend fun bannerTimerFlow(): Nothing {
    while (true) {
      delay(1000L)
      // Banners without a timer pass through unchanged; a timer at 1 goes to 0 and then stays at
      // 0. The loop stops only when its job is cancelled.
      stateFlow.update { state ->
        state.copy(banners = state.banners.map { banner ->
          banner.timer?.let { banner.copy(timer = it.copy(remainTimeSec = (it.remainTimeSec - 1).coerceAtLeast(0))) } ?: banner
        }.toPersistentList())
      }
    }
  }
}
