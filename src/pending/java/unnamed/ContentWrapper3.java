/*
 * Adapter that renders ContentHost.Content through a Composer with a fixed click callback and
 * modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper3 implements Function2 {

	public final Function0 onClick;

	public final Modifier modifier;

	public ContentWrapper3(int arg0, Function0 arg1, Modifier arg2) {
		this.modifier = arg2;
		this.onClick = arg1;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		Composer $composer = (Composer) object;
		((Integer) object2).getClass();
		// The incoming flags are only null-checked; the fixed value from updateChangedFlags(1) is
		// passed on in their place.
		ContentHost.Content(Compose.updateChangedFlags(1), onClick, modifier, $composer);
		return Unit.INSTANCE;
	}
}
