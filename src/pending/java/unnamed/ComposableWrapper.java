package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final ComposableLambdaImpl content;

   public ComposableWrapper(ComposableLambdaImpl content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
      int changed = (Integer) changedArg;
      // The low two bits of changed feed the check. When it passes, content is invoked with flags
      // 0.
      if (composer.o(changed & 1, (changed & 3) != 2)) {
         Integer flags = 0;
         this.content.invoke(composer, flags);
      } else {
         composer.B();
      }

      return Unit.INSTANCE;
   }
}
