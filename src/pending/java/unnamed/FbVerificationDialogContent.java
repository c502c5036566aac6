/*
 * Composable content that shows a verification dialog. The dialog gets title and description
 * string resources, horizontal button orientation, a remembered dismiss action, and nested content
 * and icon lambdas built from the captured navigator, retry callback, view model and data source.
 * When the composer says this pass can be skipped, it calls skipToGroupEnd instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FbVerificationDialogContent implements Function2 {
    public final HostState viewModel;
    public final CoroutineScope2 navigator;
    public final ProfileDataSource dataSource;
    public final Function1 onRetry;


    public FbVerificationDialogContent(CoroutineScope2 navigator, Function1 onRetry, HostState viewModel, ProfileDataSource dataSource) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The second argument is false only when the two low bits equal 2; composer.shouldExecute then decides
        // whether this pass is skipped.
        if (composer.shouldExecute((((Integer) $changed).intValue() & 3) != 2, ((Integer) $changed).intValue() & 1)) {
            String stringResource = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.my_profile_fb_verification_title);
            String stringResource2 = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.my_profile_fb_verification_description);
            ButtonOrientation horizontalDirection = ButtonOrientation.HORIZONTAL;

            // The DismissAction is created only on the first pass and stored in the composition.
            // Later passes get it back because rememberedValue no longer equals the empty
            // sentinel.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            HostState viewModel = this.viewModel;
            if (rememberedValue == empty) {
                rememberedValue = new DismissAction(viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onDismissRequest = (Function0) rememberedValue;

            // Because the remembered action is passed as onDismissRequest, the dialog receives the
            // same Function0 instance on every recomposition.
            VerificationDialog.show(stringResource, stringResource2, onDismissRequest,
                    ComposableLambdaFactory.create(922344388, new VerificationContent(navigator, onRetry, viewModel, dataSource), composer),
                    null, horizontalDirection,
                    ComposableLambdaFactory.create(-49680761, new VerificationIcon(viewModel), composer),
                    DialogDefaults.defaultStyle, composer, 14355840, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
