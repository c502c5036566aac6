/*
 * Compose function object that renders DetailInfoUi.content with the captured name, email, detail
 * info and modifier. It draws on the composer passed as its first argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.myprofile.DetailInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DetailInfoComposable implements Function2 {
  public final String name;
  public final String email;
  public final DetailInfo detailInfo;
  public final Modifier onEdit;

  public DetailInfoComposable(String name, String email, DetailInfo detailInfo, Modifier onEdit, int changed) {
    this.name = name;
    this.email = email;
    this.detailInfo = detailInfo;
    this.onEdit = onEdit;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;

    // The change flags come from a fixed value passed through updateChangedFlags, not from the
    // second invoke argument.
    int flags = Compose.updateChangedFlags(3073);
    DetailInfoUi.content(name, email, detailInfo, onEdit, composer, flags);
    // Returns Unit.INSTANCE, as a Kotlin function type must return a value.
    return Unit.INSTANCE;
  }
}
