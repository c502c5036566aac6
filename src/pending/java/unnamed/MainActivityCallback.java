/*
 * Takes a ResourceState and hands it to MainActivity.handleResultState together with an action
 * bound to the captured activity.
 */
package unnamed;

import com.norlanor.presenter.main.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MainActivityCallback implements Function1 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The getClass call makes a null state fail here, before handleResultState runs.
     */
    @Override
    public final Object invoke(Object obj) {
        ResourceState resourceState = (ResourceState) obj;
        int marker = MainActivity.classMarker;
        resourceState.getClass();
        // A new MainActivityAction wrapping the activity, with 1 as its second argument, is built
        // on every call.
        MainActivity.handleResultState(resourceState, new MainActivityAction(activity, 1));
        return Unit.INSTANCE;
    }
}
