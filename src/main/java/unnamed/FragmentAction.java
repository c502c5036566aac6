/*
 * Kotlin no-argument function whose result depends on kind. Kind 0 builds and returns a
 * PeopleAroundAdapter from a PeopleAroundBaseFragment's view model. Any other kind asks a
 * TogetherFragment's multiple-permission launcher for fine and coarse location and returns Unit.
 */
package unnamed;

import android.Manifest;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentAction implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new PeopleAroundAdapter(((PeopleAroundBaseFragment) fragment).getViewModel());

           // The fragment must be a TogetherFragment here, or the cast throws.
           default:
                ((TogetherFragment) fragment).getMultiplePermissionLauncher()
                        .launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION});
                return Unit.INSTANCE;
        }
    }

}
