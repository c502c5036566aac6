/*
 * Composable body that shows the location-permission dialog. It resolves the title and message
 * strings and remembers a HostStateCallback built from the view model. It passes these to
 * PermissionDialogLayout.show with two composable lambdas: a BannerComposable holding the view
 * model and context, and a DismissActionContent holding the view model. When the composer allows
 * skipping, only skipToGroupEnd runs.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LocationPermissionDialog implements Function2 {
    public final HostState viewModel;
    public final Context context;

    public LocationPermissionDialog(HostState viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        androidx.compose.runtime.Composer C = (androidx.compose.runtime.Composer) composer;
        int changed = ((Integer) unused).intValue();
        // The body runs only if C.shouldExecute accepts bit 0 of changed and whether its low two bits differ
        // from 2; otherwise C.skipToGroupEnd() is called instead.
        if (C.shouldExecute((changed & 0x3) != 0x2, changed & 1)) {
            Context context = this.context;
            String title = AndroidUtils.stringResource(C, com.DorvaLia.R.string.location_permission_title);
            String subtitle = AndroidUtils.stringResource(C, com.DorvaLia.R.string.location_permission_msg);
            // The orientation is fixed; nothing in this class changes it.
            DialogOrientation orientation = DialogOrientation.HORIZONTAL;
            Object value = C.rememberedValue();
            HostState viewModel = this.viewModel;
            // remember the dismiss callback across recompositions
            if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The callback is built only on the first composition. Later passes read the
                // stored HostStateCallback back, so the same instance reaches show each time.
                value = new HostStateCallback(viewModel, 2);
                C.updateRememberedValue(value);
            }
            // The callback read from the composer is cast to Function0, so whatever was remembered
            // in this slot must implement it.
            PermissionDialogLayout.show(title, subtitle, (Function0) value, ComposableLambdaFactory.create(-2106762956, new BannerComposable(viewModel, context), C), null, orientation, ComposableLambdaFactory.create(-1006697353, new DismissActionContent(viewModel), C), null, C, 1772928, 144);
        } else {
            C.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
