/*
 * Registers four composable destinations on the navigation graph scope it is invoked with. The
 * detail-info, interest and self-introduction screens all share the editable flag and the back,
 * state and submit handlers. Only the detail-info route declares arguments: an int idx and a
 * nullable string title. The other three routes pass null for their argument list.
 */
package unnamed;

import com.norlanor.presenter.profileinput.Destination;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailInfoNavGraphBuilder implements Function1 {
    public final boolean editable;
    public final Function0 onBack;
    public final NavigationHandler state;
    public final Function0 onSubmit;
    public final Function1 content;

    public DetailInfoNavGraphBuilder(boolean editable, Function0 onBack, NavigationHandler state, Function0 onSubmit, Function1 content) {
        this.editable = editable;
        this.onBack = onBack;
        this.state = state;
        this.onSubmit = onSubmit;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value) {
        NavGraphScope lVar = (NavGraphScope) value;
        // getClass acts as a null check: a null scope throws NullPointerException here, before any
        // route is registered.
        lVar.getClass();

        String detailRoute = Destination.DetailInfoDestination.INSTANCE.route;
        ArgumentBuilder idxBuilder = new ArgumentBuilder();
        Unit unit = Unit.INSTANCE;
        // The nullability of idx is not set explicitly; it is read from the default of a fresh
        // ArgumentBuilder.
        boolean idxNullable = idxBuilder.builder.nullable;
        NamedRouteArgument idxArgument = new NamedRouteArgument("idx", new RouteArgument(ArgumentTypes.INT, idxNullable));
        new ArgumentBuilder().builder.nullable = true;
        NamedRouteArgument titleArgument = new NamedRouteArgument("title", new RouteArgument(ArgumentTypes.STRING, true));
        // The two arguments go to composable as one list in declaration order, idx first and title
        // second.
        List arguments = ArrayUtils.asList(new NamedRouteArgument[]{idxArgument, titleArgument});

        NavGraphComposables.composable(
                lVar,
                detailRoute,
                arguments,
                new ComposableLambdaImpl(984872150, new ChipSectionScreen(this.editable, this.onBack, this.state, this.onSubmit), true),
                252
        );

        NavGraphComposables.composable(
                lVar,
                Destination.InterestDestination.INSTANCE.route,
                null,
                new ComposableLambdaImpl(1250269517, new ChipSelectionScreen(this.editable, this.onBack, this.state, this.onSubmit), true),
                254
        );

        NavGraphComposables.composable(
                lVar,
                Destination.SelfIntroductionDestination.INSTANCE.route,
                null,
                new ComposableLambdaImpl(-1778626994, new ComposableSubmitScreen(this.editable, this.onBack, this.state, this.onSubmit), true),
                254
        );

        // The block screen gets onSubmit, content and onBack in that order, with neither the
        // editable flag nor the state handler.
        NavGraphComposables.composable(
                lVar,
                Destination.BlockAcquaintanceDestination.INSTANCE.route,
                null,
                new ComposableLambdaImpl(-512556209, new ComposableBlock(this.onSubmit, this.content, this.onBack), true),
                254
        );

        return Unit.INSTANCE;
    }
}
