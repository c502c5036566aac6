/*
 * Maps an upload reply to its stored photo url inside an Rx chain, so the success path only ever
 * receives a non-empty url.
 */
package callbacks

import com.norlanor.dorvalia.data.entity.selfielab.UploadNewPhoto
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** An uploaded photo's stored url; a reply without one fails the upload. */
class UploadResultFunction(private val activity: SelfieLabProfileActivity, val kind: Int) : Function<UploadNewPhoto, SingleSource<String>> {
    override fun apply(photo: UploadNewPhoto): SingleSource<String> {
        val url = photo.url
        // Single.error ends the chain with IllegalStateException for a null or empty url instead
        // of emitting it.
        return if (url.isNullOrEmpty()) Single.error(IllegalStateException("no photo url")) else Single.just(url)
    }
}
