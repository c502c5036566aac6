/*
 * Failure callback for a native ad image load. It forwards the image uri, the view holder and the
 * ad to NativeAdCardViewHolder.onImageLoadFailed.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.dorvalia.data.entity.card.card.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeAdErrorHandler implements Function1 {

	public final Uri uri;

	public final NativeAdCardViewHolder presenter;

	public final NativeAd nativeAd;

	public NativeAdErrorHandler(Uri uri, NativeAdCardViewHolder nativeadcardviewholder, NativeAd nativead) {
		this.uri = uri;
		this.presenter = nativeadcardviewholder;
		this.nativeAd = nativead;
	}

	@Override
	public final Object invoke(Object object) {
		((Throwable) object).getClass();
		NativeAdCardViewHolder.onImageLoadFailed(uri, presenter, nativeAd);
		return Unit.INSTANCE;
	}
}
