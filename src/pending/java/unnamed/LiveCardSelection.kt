package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norlanor.dorvalia.data.entity.BaseModelV2
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

// The home strip's live cards (MainLiveUserViewHolder, LiveCardClickHandler): a first tap on a closed card marks it
// and shows its overlay for three seconds; a second tap within them selects the card for candy and opens the profile.

/** Glide's requests for this context. */
fun Context.glide(): RequestManager = Glide.with(this)

/** Retrofit interface of the live card selection. */
interface LiveCardRepository {
    /** Opens live card [userIdx] for the candy price named [useType] ("select_live_card"). */
    @FormUrlEncoded
    @POST("live/card/{user_idx}/select")
    fun selectCard(@Path("user_idx") userIdx: Int, @Field("use_type") useType: String): Single<BaseModelV2<Any>>
}

/** The live card a member tapped once, and the candy price it would be opened for. */
class LiveSelectionStore {
    var selectedIdx: Int = -1
        private set
    var useType: String? = null
        private set

    fun select(idx: Int, useType: String) {
        selectedIdx = idx
        this.useType = useType
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<LiveSelectionStore> = lazy { LiveSelectionStore() }

        fun getInstance(): LiveSelectionStore = lazyInstance.value
    }
}

/** At the start of a card's three-second wait: shows the card's overlay. */
class HolderCallback(private val holder: MainLiveUserViewHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(disposable: Any?) {
        holder.itemView.post(ShowProgressRunnable(holder))
    }
}
