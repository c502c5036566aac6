/*
 * When the controller is enabled, it lays out the view and emits a disappear event for each
 * previous node id that is no longer current. It then sends appear events from the semantics root
 * against the previous root, stores the current nodes as the new snapshot, flushes pending events
 * and clears the pending-check flag, all inside Trace sections that are closed in finally blocks.
 */
package unnamed;

import android.os.Trace;
import android.view.View;
import kotlin.Unit;

/** ContentCaptureRunnable's kind 0 (Compose content capture), created by nothing in the app's own code. */
final class ContentCaptureRunnableParts {
   static void run(Object target, int kind) {
      switch (kind) {
         case 0: {
            ContentCaptureController controller = (ContentCaptureController) target;
            boolean enabled = controller.isEnabled();
            ComposeHostView view = controller.view;
            if (enabled) {
               Trace.beginSection("ContentCapture:changeChecker");
               try {
                  view.measureAndLayout(true);
                  IntKeyedMap previousNodes = controller.previousNodes;
                  int[] keys = previousNodes.keys;
                  long[] metadata = previousNodes.metadata;
                  // lastGroup is the index of the last metadata word to scan; with fewer than two
                  // words, the disappearance scan is skipped.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long slots = metadata[group];
                        // each metadata long describes 8 slots; a byte below 0x80 marks a used slot
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           // Groups before lastGroup scan 8 slots, because the complement of a
                           // negative difference is non-negative and shifts to 0. At group ==
                           // lastGroup, ~0 is -1, which shifts to 1, giving 7 slots; the loop then
                           // stops.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slotCount; slot++) {
                              if ((0xffL & slots) < 128L) {
                                 // group << 3 plus slot maps the byte position to its key index;
                                 // for example, group 2, slot 5 reads keys[21].
                                 int id = keys[(group << 3) + slot];
                                 if (!controller.getCurrentNodes().contains(id)) {
                                    // Each missing id queues a VIEW_DISAPPEAR event stamped with
                                    // the controller's event time and signals the channel with
                                    // Unit.
                                    controller.pendingEvents.add(new ContentCaptureEvent(id, controller.eventTime, ViewVisibilityEvent.VIEW_DISAPPEAR, null));
                                    controller.eventChannel.trySend(Unit.INSTANCE);
                                 }
                              }
                              slots >>= 8;
                           }
                           if (slotCount != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
                  Trace.beginSection("ContentCapture:sendAppearEvents");
                  try {
                     controller.sendAppearEvents(view.getSemanticsOwner().getRootNode(), controller.previousRoot);
                  } finally {
                     Trace.endSection();
                  }
                  controller.updatePreviousNodes(controller.getCurrentNodes());
                  controller.sendPendingEvents();
                  controller.changeCheckPending = false;
               } finally {
                  Trace.endSection();
               }
            }
            return;
         }
      }
   }
}
