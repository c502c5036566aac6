/*
 * Function object that does one of two jobs, chosen by caseId, on the object passed in. For case 0
 * it reads LocalIndication for a clickable node and rejects anything that is not an
 * IndicationNodeFactory. It then stores the factory and rebuilds the indication node when the
 * factory changed. Every other caseId sets a HostState to false.
 */
package unnamed;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IndicationUpdateAction implements Function0 {
   public final int caseId;
   public final Object callback;

   public IndicationUpdateAction(Object callback, int caseId) {
      this.caseId = caseId;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      Object callback = this.callback;
      // The constructor stores callback without checking it, so caseId must match the type the
      // cast below expects.
      switch (caseId) {
         case 0: {
            AbstractClickableNode node = (AbstractClickableNode)callback;
            Indication indication = (Indication)CompositionLocalConsumers.currentValueOf(node, IndicationLocals.LOCAL_INDICATION);
            // Plain Indication instances are rejected because only a node factory can be stored in
            // indicationNodeFactory.
            if (!(indication instanceof IndicationNodeFactory)) {
               Preconditions.throwIllegalArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                     + indication);
            }
            IndicationNodeFactory previous = node.indicationNodeFactory;
            // The new factory is stored before the comparison, so a null previous value on first
            // use skips any rebuild.
            IndicationNodeFactory current = node.indicationNodeFactory = (IndicationNodeFactory)indication;
            // Recreate the indication node when the factory changed
            if (previous != null && !Intrinsics.equalsNullable(current, previous)) {
               DelegatableNode indicationNode = node.indicationNode;
               // A lazy node that was never created stays absent; otherwise an existing node is
               // undelegated, cleared and then recreated from the new factory.
               if (indicationNode != null || !node.lazilyCreateIndication) {
                  if (indicationNode != null) {
                     node.undelegate(indicationNode);
                  }
                  node.indicationNode = null;
                  node.initializeIndication();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            // Any caseId other than 0 lands here and expects a HostState.
            HostState state = (HostState)callback;
            int defaultValue = CSCenterActivity.DEFAULT_VALUE;
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
   }
}
