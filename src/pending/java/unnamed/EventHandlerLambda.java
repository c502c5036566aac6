package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Kind 0 schedules a reload for the empty choice view (the only kind the app creates; kind 1, a sologram search
 * opener, kind 2, the Compose drag-delta lambda, and the TNK ad-error kind merged into it wait in
 * EventHandlerLambdaParts).
 */
public final class EventHandlerLambda implements Function1 {
   public final int kind;
   public final Object target;

   public EventHandlerLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         default: {
            ChoiceEmptyView view = (ChoiceEmptyView) target;
            ViewState state = (ViewState) value;
            // Only a loaded state schedules a reload, after the delay carried by its data. Data
            // that is not Choice.Reload throws ClassCastException.
            if (state instanceof ViewState.Success) {
               view.postDelayed(() -> ChoiceEmptyView.reload(view),
                     ((Choice.Reload) ((ViewState.Success) state).getData()).getReloadMillis());
            }
            return Unit.INSTANCE;
         }
      }
   }
}
