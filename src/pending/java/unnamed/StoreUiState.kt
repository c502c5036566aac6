package unnamed

import com.norlanor.dorvalia.data.entity.store.StoreBannerData
import com.norlanor.dorvalia.data.entity.store.StoreCandyColorsData
import com.norlanor.dorvalia.data.entity.store.StoreCsChat
import com.norlanor.dorvalia.data.entity.store.StoreMyPointData
import com.norlanor.dorvalia.data.entity.store.StoreOfferwallData
import com.norlanor.dorvalia.data.entity.store.StoreTicketProductData

/**
 * Starts in a loading state with no data; each list defaults to EmptyListView, so none is null.
 */
data class StoreUiState(
    val isLoading: Boolean = true,
    val errorState: StoreErrorState? = null,
    val myPoint: StoreMyPointData? = null,
    val banners: ListView<StoreBannerData> = EmptyListView.INSTANCE,
    val offerwall: StoreOfferwallData? = null,
    val candyColors: StoreCandyColorsData? = null,
    val products: ListView<StoreProductItem> = EmptyListView.INSTANCE,
    val ticketProducts: ListView<StoreTicketProductData> = EmptyListView.INSTANCE,
    val csChat: StoreCsChat? = null,
    val from: String? = null,
    val isMale: Boolean = true,
    val textConfig: StoreTextConfig = StoreTextConfig(
        StoreTextConfig.Section(0),
        StoreTextConfig.Section(0),
        StoreTextConfig.Labels("", "", "", "")
    )
)
