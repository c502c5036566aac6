package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * EventHandlerLambda's kinds from 2 up, merged into the choice screen's observer by the shrinker; nothing in the app
 * creates them, so they stay out of the build.
 */
final class EventHandlerLambdaParts {
   static Object invoke(Object target, Object value, int kind) {
      switch (kind) {
         case 2: {
            AnchoredDragState state = (AnchoredDragState) target;
            float delta = (Float) value;
            YieldContinuationImpl offset = (YieldContinuationImpl) state.offset;
            float newOffset = offset.getFloatValue() + delta;
            YieldContinuationImpl maxOffset = (YieldContinuationImpl) state.maxOffset;
            // clamp the consumed delta so the offset stays within [0, max]
            if (newOffset > maxOffset.getFloatValue()) {
               // For example, offset 90, max 100 and delta 20 consume only 10. Offset 5 and delta
               // -8 consume -5.
               delta = maxOffset.getFloatValue() - offset.getFloatValue();
            } else if (newOffset < 0.0F) {
               delta = -offset.getFloatValue();
            }
            float clampedOffset = offset.getFloatValue() + delta;
            offset.setFloatValue(clampedOffset);
            // Returns the consumed part of the delta, not the requested one.
            return delta;
         }
         default:
            return com.tnkfactory.ad.off.n.a((AdEventListener) target, (TnkError) value);
      }
   }
}
