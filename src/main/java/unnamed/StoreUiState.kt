package unnamed

import com.norlanor.dorvalia.data.entity.store.StoreBannerData
import com.norlanor.dorvalia.data.entity.store.StoreCandyColorsData
import com.norlanor.dorvalia.data.entity.store.StoreCsChat
import com.norlanor.dorvalia.data.entity.store.StoreMyPointData
import com.norlanor.dorvalia.data.entity.store.StoreOfferwallData
import com.norlanor.dorvalia.data.entity.store.StoreTicketProductData
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import unnamed.StoreTextConfig.FooterText
import unnamed.StoreTextConfig.SectionText

/**
 * Starts in a loading state with no data; each list defaults to an empty list, so none is null.
 */
data class StoreUiState(
    val isLoading: Boolean = true,
    val errorState: ErrorState? = null,
    val myPoint: StoreMyPointData? = null,
    val banners: PersistentList<StoreBannerData> = persistentListOf(),
    val offerwall: StoreOfferwallData? = null,
    val candyColors: StoreCandyColorsData? = null,
    val products: PersistentList<CandyProduct> = persistentListOf(),
    val ticketProducts: PersistentList<StoreTicketProductData> = persistentListOf(),
    val csChat: StoreCsChat? = null,
    val from: String? = null,
    val isMale: Boolean = true,
    val textConfig: StoreTextConfig = StoreTextConfig(SectionText(), SectionText(), FooterText("", "", "", ""))
)
