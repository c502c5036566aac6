package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class holds three lambdas, chosen by optionType: 0 builds rounded-corner image options, 1 is
 * an empty layout step, and any other value applies a circle crop.
 */
public final class ProfileStatusImageTransformSmall implements Function1 {

    public final int optionType;

    public ProfileStatusImageTransformSmall(int i) {
        this.optionType = i;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.optionType) {
            case 0:
                FlowBuilder $this$flowOf = (FlowBuilder) object;
                $this$flowOf.getClass();
                // The options apply in this order: gray_box placeholder, center crop, then rounded
                // corners with radius toPx(10).
                FlowBuilder result = $this$flowOf.apply((ImageOptions2) new ImageOptions2().placeholder(com.DorvaLia.R.drawable.gray_box)).apply(ImageOptions2.centerCropOptions()).apply(new ImageOptions2().transform(new RoundedCorners(((DensityUtils.DensityHolder) null).INSTANCE.toPx(10)), true));
                result.getClass();
                return result;

            case 1:
                PlaceableResult.Scope $this$Layout = (PlaceableResult.Scope) object;
                return Unit.INSTANCE;

            default:
                FlowBuilder result2 = ((FlowBuilder) object).apply(ImageOptions2.circleCropOptions());
                result2.getClass();
                return result2;
        }
    }
}
