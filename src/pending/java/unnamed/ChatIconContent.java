/*
 * A Compose content lambda that draws the unselected chat icon, padded by 20 and tinted with the
 * theme's icon colour. It skips its group when the composer allows.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatIconContent implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        int changed = (Integer)changedObject;
        // When the low two bits of changed equal 2, shouldExecute may return false, and the group
        // is then skipped instead of redrawn.
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = FillModifiers.padding(Modifier.Companion, 20.0f);
            // "chat" is passed as the icon's content description.
            IconComposables.Icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_chat_unselect, 6, composer), "chat", modifier, DorvaLiaTheme.colors(composer).iconColor, composer, 440, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
