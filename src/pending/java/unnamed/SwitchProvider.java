package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchProvider implements Function0 {
   public final int id;
   public final Object instance;

   public SwitchProvider(Object instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   /**
    * id 0 returns the state's current key paired with its current value. Any other id closes the
    * instance and returns Unit.
    */
   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         ValueAnimatorState state = (ValueAnimatorState)this.instance;
         StateKey key = state.currentKey();
         Object value = state.valueHolder.getValue();
         return new Pair2<>(key, value);
      }
      default:
         ((Disposable5)this.instance).close();
         return Unit.INSTANCE;
      }
   }
}
