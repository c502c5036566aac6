package unnamed;

import com.DorvaLia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRequestConfigurer implements Function1 {
    public final int mode;

    @Override
    public final Object invoke(final Object receiver) {
        // Mode 0 only hands the receiver to uvb.e. Any other mode decorates an image request.
        switch (this.mode) {
            case 0:
                uvb.e((xvb) receiver);
                return Unit.INSTANCE;
            default:
                final x2b requestBuilder = (x2b) receiver;
                requestBuilder.getClass();
                // Options are chained in a fixed order: gray placeholder, then center crop, then
                // rounded corners.
                final k3b placeholderOptions = (k3b) new k3b().p(R.drawable.gray_box);
                final x2b withPlaceholder = requestBuilder.b(placeholderOptions);
                final k3b centerCropOptions = k3b.E();
                final x2b withCenterCrop = withPlaceholder.b(centerCropOptions);
                final k3b cornerOptions = new k3b();
                final DensityHolder density = ((ScreenMetrics.Shared) null).density;
                // The corner radius is 10 converted through the density holder's toPx.
                final q8b cornerRadius = new q8b(density.toPx(10));
                final x2b result = withCenterCrop.b(cornerOptions.B(cornerRadius, true));
                result.getClass();
                return result;
        }
    }

    public ImageRequestConfigurer(int mode) {
        this.mode = mode;
    }
}
