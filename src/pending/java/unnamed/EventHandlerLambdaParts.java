package unnamed;

/**
 * EventHandlerLambda's kind 2: a library lambda (a Compose anchored drag applying a delta) merged into the app's
 * handler; nothing in the app creates it, so it stays out of the build.
 */
final class EventHandlerLambdaParts {
   static Object invoke(int kind, Object target, Object value) {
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
            throw new IllegalArgumentException();
      }
   }
}
