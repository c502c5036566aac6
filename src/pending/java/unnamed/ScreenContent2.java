/*
 * Composable body for a text field's selection handles. It emits one layout node measured by a
 * HandleMeasurePolicy built from the drag state, then shows selection handles and, in cursor mode,
 * a cursor handle. The handles show only when the handle state is not None, a layout node exists
 * and is attached, and enabled is true.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent2 implements Function2 {

  public final boolean enabled;
  public final Function1 callback;
  public final TextFieldSelectionManager selectionManager;
  public final DragState dragState;
  public final Density density;
  public final int index;
  public final OffsetMapping offsetMapping;
  public final Payload payload;

  public ScreenContent2(TextFieldSelectionManager selectionManager,
                        DragState dragState,
                        boolean enabled,
                        Function1 callback,
                        Payload payload,
                        OffsetMapping offsetMapping,
                        Density density,
                        int index) {
    this.selectionManager = selectionManager;
    this.dragState = dragState;
    this.enabled = enabled;
    this.callback = callback;
    this.payload = payload;
    this.offsetMapping = offsetMapping;
    this.density = density;
    this.index = index;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    int changed = (Integer) changedArg;
    boolean showHandle = true;
    // For changed = 2, (2 & 3) != 2 is false and changed & 1 is 0; when shouldExecute returns
    // false the whole group is skipped.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
    } else {
      DragState dragState1 = dragState;
      // Built on every execution from the captured state, so the node always gets the current
      // callback, payload and mapping.
      HandleMeasurePolicy measurePolicy = new HandleMeasurePolicy(dragState1, callback, payload, offsetMapping, density, index);
      int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocals localMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ThemeProvider.resolveModifier(Modifier.Companion, composer);
      ComposeUi.COMPANION.getClass();
      UiNodeFactory.Constructor constructor = ComposeUi.Setters.constructor;
      // An applier is required before a node can be started; without one this throws.
      if (composer.getApplier() == null) {
        ComposablesKt.throwInvalidApplier();
        throw null;
      }
      composer.startReusableNode();
      // While inserting, a fresh node is built with the constructor; otherwise the existing node
      // is reused.
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }

      // These setters update the node opened by startReusableNode, so they must stay between it
      // and endNode.
      Updater.set(ComposeUi.Setters.setMeasurePolicy, composer, measurePolicy);
      Updater.set(ComposeUi.Setters.setLocals, composer, localMap);
      Integer keyHash = compositeKeyHash;
      Updater.set(ComposeUi.Setters.setKeyHash, composer, keyHash);
      Updater.reconcile(composer, ComposeUi.Setters.applyOnDeactivated);
      Updater.set(ComposeUi.Setters.setModifier, composer, modifier);
      composer.endNode();
      // Example: state Cursor with an attached node but enabled false gives showHandle false;
      // state None hides the handles whatever the node is.
      if (dragState1.handleState() == HandleState.None || dragState1.layoutNode() == null) {
        showHandle = false;
      } else {
        LayoutNode node = dragState1.layoutNode();
        node.getClass();
        // getClass dereferences the node, so a null second result from layoutNode throws here.
        if (!(node.isAttached() && enabled)) {
          showHandle = false;
        }
      }

      TextFieldHandles.SelectionHandles(selectionManager, showHandle, composer, 0);
      // The two replace groups use distinct keys so the cursor branch and the empty branch are
      // tracked separately across recompositions.
      if (dragState1.handleState() == HandleState.Cursor && enabled) {
        composer.startReplaceGroup(-714666198);
        TextFieldHandles.CursorHandle(selectionManager, composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-714589318);
        composer.endReplaceGroup();
      }
    }
    return Unit.INSTANCE;
  }
}
