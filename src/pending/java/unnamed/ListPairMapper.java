/*
 * Rebuilds ParagraphOptions from a two-item saved list. Item 0 is the includeFontPadding Boolean
 * and item 1 is a saved StyleOption that StyleSavers.optionSaver restores. Only the restored
 * option's value goes into the result.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ListPairMapper implements Function1 {
  @Override
  public final Object invoke(Object it) {
    List list = (List) it;
    Object first = list.get(0);
    StyleOption option = null;
    Boolean flag;
    if (first != null) {
      flag = (Boolean) first;
    } else {
      flag = null;
    }
    // Unboxing here requires item 0 to be a non-null Boolean.
    boolean includeFontPadding = flag;
    Object saved = list.get(1);
    boolean isFalse = Intrinsics.areEqual(saved, Boolean.FALSE);
    StateSaver saver = StyleSavers.optionSaver;
    // A stored FALSE marks a missing option
    if (!isFalse && saved != null)
      option = (StyleOption) saver.restore.invoke(saved);
    return new ParagraphOptions(option.value, includeFontPadding);
  }
}
