/*
 * Function1 for two receiver types. A Compose semantics receiver gets Unit back. A Glide
 * RequestBuilder comes back with several request options applied.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.DorvaLia.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRequestConfigurer implements Function1 {
    public final int mode;

    @Override
    public final Object invoke(final Object receiver) {
        // Mode 0 only marks the receiver as a traversal group. Any other mode decorates an image request.
        switch (this.mode) {
            case 0:
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) receiver, true);
                return Unit.INSTANCE;
            default:
                final RequestBuilder requestBuilder = (RequestBuilder) receiver;
                requestBuilder.getClass();
                // The options go on in order: a gray placeholder, then a center-crop transform,
                // then rounded corners. Each apply returns the builder that the next step uses.
                final RequestOptions placeholderOptions = (RequestOptions) new RequestOptions().placeholder(R.drawable.gray_box);
                final RequestBuilder withPlaceholder = requestBuilder.apply(placeholderOptions);
                final RequestOptions centerCropOptions = RequestOptions.centerCropTransform();
                final RequestBuilder withCenterCrop = withPlaceholder.apply(centerCropOptions);
                final RequestOptions cornerOptions = new RequestOptions();
                final DensityHolder density = ((ScreenMetrics.Shared) null).density;
                // The corner radius is 10 converted by the density holder's toPx, so the pixel
                // radius follows the screen density.
                final RoundedCorners cornerRadius = new RoundedCorners(density.toPx(10));
                final RequestBuilder result = withCenterCrop.apply(cornerOptions.transform(cornerRadius));
                // getClass() makes a null builder fail instead of returning it.
                result.getClass();
                return result;
        }
    }

    public ImageRequestConfigurer(int mode) {
        this.mode = mode;
    }
}
