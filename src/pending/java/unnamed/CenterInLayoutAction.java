/*
 * Placement lambda that puts one measured box at the centre of a container of the given width and
 * height.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenterInLayoutAction implements Function1 {

	public final int containerWidth;

	public final PlaceableResult box;

	public final int containerHeight;

	public CenterInLayoutAction(int arg0, int arg2, PlaceableResult arg3) {
		this.containerWidth = arg0;
		this.box = arg3;
		this.containerHeight = arg2;
	}

	@Override
	public final Object invoke(Object object) {
		PlaceableResult.Scope $this$measureResult = (PlaceableResult.Scope) object;
		// Each offset is half the leftover space on that axis: a width of 100 and a box width of
		// 40 give (100 - 40) / 2.0 = 30.
		PlaceableResult.Scope.place($this$measureResult, box, DensityHelper2.roundToInt(((containerWidth - box.width) / 2.0F)), DensityHelper2.roundToInt(((containerHeight - box.height) / 2.0F)));
		return Unit.INSTANCE;
	}
}
