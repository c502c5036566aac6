package unnamed

import com.norlanor.dorvalia.data.entity.store.StoreProductsData
import com.norlanor.dorvalia.data.entity.store.StoreValidateData
import com.norlanor.dorvalia.data.entity.store.StoreValidateReceiptData

/**
 * Every call suspends and returns a result whose value may be null.
 */
interface ApiService {
    suspend fun request(
        first: String,
        second: String,
    ): Result<StoreValidateReceiptData?>

    suspend fun refresh(): Result<StoreProductsData>

    suspend fun submit(
        artId: String,
    ): Result<StoreValidateData?>
}
