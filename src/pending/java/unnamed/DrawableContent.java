/*
 * Kotlin two-argument function that, when invoked with a Compose Composer, renders its stored
 * drawable through the owner's Content method and returns Unit.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableContent implements Function2 {

  public final Drawable drawable;
  public final DrawableRenderer owner;

  public DrawableContent(DrawableRenderer owner, Drawable drawable, int index) {
    this.owner = owner;
    this.drawable = drawable;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    // Always passes 49 through updateChangedFlags as the change mask.
    this.owner.Content(this.drawable, composer, Compose.updateChangedFlags(49));
    return Unit.INSTANCE;
  }
}
