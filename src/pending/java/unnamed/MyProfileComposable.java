package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyProfileComposable implements Function2 {
    public final MyProfileActivity activity;

    public MyProfileComposable(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        int marker = MyProfileActivity.initMarker;
        // The low bits of changed decide whether this group must recompose. When they allow
        // skipping, composer.skipToGroupEnd skips the content.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            StoreOwner current = LocalStoreOwner.current(composer);
            // Fails with no ViewModelStoreOwner in scope, and nothing is composed.
            if (current == null) {
                ComposeErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            // Uses the owner's default creation extras when it offers them, otherwise empty
            // extras.
            ViewModelExtras extras = current instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) current).getDefaultViewModelCreationExtras() : ViewModelExtras.Empty.INSTANCE;
            StateFlowHolder holder = (StateFlowHolder) ViewModelResolver.resolve(ClassRefs.INSTANCE.of(StateFlowHolder.class), current, null, extras, composer);
            ValueProvider provider = ProfileLocals.viewModelLocal;
            MyProfileActivity activity = this.activity;
            // Provides the activity's shared view model to the content, which also receives the
            // resolved holder.
            jd2.a(provider.provide((SharedViewModel) activity.viewModel.getValue()), ComposableLambdaFactory.composableLambda(1121592213, new ProfileComposeContent(holder, activity), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
