/*
 * Placement step for a row layout, run with the placement scope. Each item is placed at an x
 * position from an arrangement spec. It uses the item's own RowParentData spec when present and
 * the shared arrangement spec otherwise. The y position comes from sizes at the item's index.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowAlignmentAction implements Function1 {
   public final PlaceableResult[] items;
   public final ArrangementHolder arrangement;
   public final int spacing;
   public final MeasureContext layoutScope;
   public final int[] sizes;

   public RowAlignmentAction(PlaceableResult[] items, ArrangementHolder arrangement, int spacing, MeasureContext layoutScope, int[] sizes) {
      this.items = items;
      this.arrangement = arrangement;
      this.spacing = spacing;
      this.layoutScope = layoutScope;
      this.sizes = sizes;
   }

   @Override
   public final Object invoke(Object object) {
      PlaceableResult.Scope scope = (PlaceableResult.Scope)object;
      PlaceableResult[] items = this.items;
      int i = 0;

      // The counter i follows the item's array position, so sizes needs at least items.length
      // entries or indexing throws.
      for (PlaceableResult item : items) {
         int next = i + 1;
         Object parentData = item.getParentData();
         // Parent data that is not RowParentData counts as absent, and the shared arrangement is
         // used.
         RowParentData rowParentData = (RowParentData)(parentData instanceof RowParentData ? parentData : null);
         LayoutDirection layoutDirection = this.layoutScope.getLayoutDirection();
         ArrangementSpec arrangementSpec = rowParentData != null ? rowParentData.arrangementSpec : null;
         // The item's own spec gets (spacing, width, direction), and the shared spec gets (width,
         // spacing, direction).
         int childXPos = arrangementSpec != null ? arrangementSpec.arrange(this.spacing, item.width, layoutDirection) : this.arrangement.spec.arrange(item.width, this.spacing, layoutDirection);
         // The y coordinate is sizes[i].
         PlaceableResult.Scope.placeRelative(scope, item, childXPos, this.sizes[i]);
         i = next;
      }

      return Unit.INSTANCE;
   }
}
