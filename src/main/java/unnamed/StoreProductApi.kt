package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.store.StoreProductsData
import com.norlanor.dorvalia.data.entity.store.StoreValidateData
import com.norlanor.dorvalia.data.entity.store.StoreValidateReceiptData
import java.util.concurrent.CancellationException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The candy store: its products, the order a purchase starts with, and the check of a store receipt. */
interface StoreProductApi {
    @GET("store/products")
    suspend fun getProducts(): BaseModelV2<StoreProductsData>

    @FormUrlEncoded
    @POST("store/validate_receipt")
    suspend fun postReceipt(
        @Field("receipt") receipt: String,
        @Field("signature") signature: String,
    ): BaseModelV2<StoreValidateReceiptData>

    /** The receipt check as a result, so the repository can retry a failed network call. */
    suspend fun validateReceipt(receipt: String, signature: String): Result<StoreValidateReceiptData?> = try {
        Result.success(postReceipt(receipt, signature).data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorResult(e)
    }

    @FormUrlEncoded
    @POST("store/validate_order")
    suspend fun validateOrder(@Field("product_id") productId: String): BaseModelV2<StoreValidateData>
}
