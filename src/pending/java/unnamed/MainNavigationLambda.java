/*
 * Function0 whose kind field picks the result: kind 0 builds a fresh MainNavigationState on each
 * call, and any other kind returns Unit.
 */
package unnamed;

import com.norlanor.components.widgets.MainNavigationView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainNavigationLambda implements Function0 {
   public final int kind;

   /**
    * kind is fixed at construction, so a given instance always takes the same branch in invoke.
    */
   public MainNavigationLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return createState();
      default:
         return unit();
      }
   }

   final MainNavigationState createState() {
      int stability = MainNavigationView.STABILITY;
      return new MainNavigationState();
   }

   final Unit unit() {
      return Unit.INSTANCE;
   }
}
