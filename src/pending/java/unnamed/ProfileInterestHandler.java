/*
 * Runs one of three behaviors, chosen by kind. Kind 0 and any kind other than 1 each take an
 * integer position and, unless it is -1, launch a profile screen with ProfileArgs through a
 * fragment's result launcher. From the profile list fragment the first argument is
 * "interest_to_you", and from the landing fragment it is "interest_to_me". Kind 1 wraps the
 * incoming scope and the captured content into a new composable block.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class ProfileInterestHandler implements Function1 {
    public final int kind;
    public final Object targetModel;

    public ProfileInterestHandler(Object targetModel, int kind) {
        this.kind = kind;
        this.targetModel = targetModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Object targetModel = this.targetModel;
        switch (kind) {
            case 0:
                {
                    ProfileListFragment profileListFragment = (ProfileListFragment) targetModel;
                    Integer user = (Integer) p0;
                    Unit result;
                    // Only -1 is skipped; for example, position 3 launches ProfileArgs with
                    // position 3.
                    if (user == null || user.intValue() != -1) {
                        ActivityResultLauncher<ProfileArgs> launcher = profileListFragment.permissionLauncher;
                        int position = user;
                        // The two launch paths differ in the fourth argument, false here and true
                        // in the landing fragment, and in the trailing value, 60 here versus 36
                        // there.
                        launcher.launch(new ProfileArgs("interest_to_you", position, null, false, false, 60));
                        result = Unit.INSTANCE;
                    } else {
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 1:
                {
                    ComposableBlock content = (ComposableBlock) targetModel;
                    ContentScope scope = (ContentScope) p0;
                    ScopedComposable interestList = new ScopedComposable(scope, content);
                    return new ComposableBlock(1173882609, interestList, true);
                }
            default:
                {
                    ExecuteMainLandingFragment landingFragment = (ExecuteMainLandingFragment) targetModel;
                    Integer user2 = (Integer) p0;
                    Unit result;
                    if (user2 == null || user2.intValue() != -1) {
                        ActivityResultLauncher<ProfileArgs> roomLauncher = landingFragment.openProfile;
                        // openProfile is a late-initialized property, so launching before it is
                        // set throws instead of launching.
                        if (roomLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("openProfile");
                            throw null;
                        }
                        int position = user2;
                        roomLauncher.launch(new ProfileArgs("interest_to_me", position, null, true, false, 36));
                        result = Unit.INSTANCE;
                    } else {
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
        }
    }
}
