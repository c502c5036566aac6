package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity$b;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity$c;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity$d;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose content for the profile screen. It receives the scaffold padding, the Composer and an
 * int of flag bits.
 */
public final class ProfileScreenContent implements Function3 {
    public final ProfileActivity activity;
    public final ProgressScrollState scrollState;

    public ProfileScreenContent(ProfileActivity activity, ProgressScrollState progressScrollState) {
        this.activity = activity;
        this.scrollState = progressScrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        Composer item = (Composer) obj2;
        int defaultValue = ((Integer) obj3).intValue();
        ProfileActivity activity = this.activity;
        // Bits 1-2 are clear only when the caller left the padding's state open. They are then
        // filled from item.changed(padding): 4 on true, 2 on false.
        if ((defaultValue & 6) == 0) {
            defaultValue |= item.changed(padding) ? 4 : 2;
        }
        // (defaultValue & 19) != 18 is false only when bit 1 is set, bit 4 is clear and the
        // padding bits hold 2. In that case item.shouldExecute decides alone.
        if (item.shouldExecute((defaultValue & 19) != 18, defaultValue & 1)) {
            Modifier fromText = ModifierExtensions.padding(ModifierFactory.fillFraction(Modifier.Companion, 1.0f), padding);
            boolean changed = item.changedInstance(activity);
            Object block = item.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            ProgressScrollState repostActionWrapper = this.scrollState;
            // A new method reference is built and stored with item.updateRememberedValue only when item.changedInstance(activity) is
            // true or item.rememberedValue() returned the Composer.Companion.getEmpty() marker. Otherwise the value from
            // item.rememberedValue() is passed on.
            if (changed || block == empty) {
                // The first constructor argument is the target's arity: 0 for finish(), 1 for
                // openWriteLetter, 2 for showMoreDialog.
                ProfileActivity$b finishReference = new ProfileActivity$b(0, activity, ProfileActivity.class, "finish", "finish()V", 0);
                item.updateRememberedValue(finishReference);
                block = finishReference;
            }
            Function0 block2 = (Function0) block;
            boolean changed2 = item.changedInstance(activity);
            Object block3 = item.rememberedValue();
            if (changed2 || block3 == empty) {
                ProfileActivity$c writeLetterReference = new ProfileActivity$c(1, activity, ProfileActivity.class, "openWriteLetter", "openWriteLetter(Lcom/norlanor/dorvalia/core/router/model/WriteLetterRequest;)V", 0);
                item.updateRememberedValue(writeLetterReference);
                block3 = writeLetterReference;
            }
            Function1 text = (Function1) block3;
            boolean changed3 = item.changedInstance(activity);
            Object builder = item.rememberedValue();
            if (changed3 || builder == empty) {
                ProfileActivity$d sliderContent = new ProfileActivity$d(2, activity, ProfileActivity.class, "showMoreDialog", "showMoreDialog(Ljava/lang/String;Z)V", 0);
                item.updateRememberedValue(sliderContent);
                builder = sliderContent;
            }
            ProfileScreenKt.ProfileScreen(block2, text, (Function2) builder, fromText, repostActionWrapper, null, item, 0);
        } else {
            item.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
