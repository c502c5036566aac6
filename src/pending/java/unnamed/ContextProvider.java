/*
 * Builds a new holder around the shared application context each time it is invoked, reading the
 * static field on ColorTheme at call time.
 */
package unnamed;

import com.norlanor.Global;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider implements Function0 {
   /**
    * Throws if applicationContext has not been set yet.
    */
   @Override
   public final Object invoke() {
      Global context = ColorTheme.applicationContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
         // The Kotlin helper always throws, so this line never runs; it only ends the path for the
         // compiler.
         throw null;
      }

      return new AppContextHolder(context);
   }
}
