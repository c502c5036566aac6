/*
 * Compose content lambda for the profile screen that draws a clickable "preview" icon, using the
 * ic_preview drawable and a rounded corner shape of 6. The composer's changed flags decide whether
 * the body runs or the group is skipped. The click action is a remembered ProfileActivityAction in
 * mode 1 bound to the activity, created again only when the activity instance changes or nothing
 * has been remembered yet.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.DorvaLia.R;
import com.norlanor.presenter.myprofile.MyProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProfilePreviewContent implements Function3 {
    public final MyProfileActivity activity;

    public ProfilePreviewContent(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        ComposeWeight composeWeight = (ComposeWeight) a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) b;
        int i = ((Number) c).intValue();
        int defaultIndex = MyProfileActivity.NO_REQUEST;
        // The composer decides from the changed flags whether this group must run; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            Placeholder placeholder = PainterResources.painterResource(R.drawable.ic_preview, 0, composer);
            CornerShape shape = CornerShapes.rounded(6, false);
            MyProfileActivity myProfileActivity = this.activity;
            boolean invalid = composer.changedInstance(myProfileActivity);
            Object obj = composer.rememberedValue();
            // Rebuilding only on a new activity or an empty slot gives later recompositions the
            // same lambda instance, which keeps the clickable modifier stable.
            if (invalid || obj == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                obj = new ProfileActivityAction(myProfileActivity, 1);
                composer.updateRememberedValue(obj);
            }
            Function0 onClick = (Function0) obj;
            IconComposable.Icon(placeholder, "preview", ClickableModifiers.clickable(Modifier.Companion, null, shape, false, null, onClick, 28), 0L, composer, 56, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
