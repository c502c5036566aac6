/*
 * One-argument callback that receives a string. Only while the container's context is still alive,
 * it asks the ContentLoader to load with that string, the loader's own loadConfig, and a
 * ContentCallback that wraps the container and the adapter. In both cases it returns Unit.
 */
package unnamed;

import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLoadCallback implements Function1 {
    public ContentLoadCallback(ViewGroup container, ContentLoader contentViewModel, SologramTagAdapter adapter) {
        super();
        this.container = container;
        this.viewModel = contentViewModel;
        this.callback = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        String s = ((String)obj);
        // A null argument fails here with NullPointerException before any liveness check or load.
        s.getClass();
        ViewGroup container = this.container;
        if(ActivityUtils.isContextAlive(container.getContext())) {
            ContentLoader viewModel = this.viewModel;
            ContentLoader.load(viewModel, null, s, true, viewModel.loadConfig, new ContentCallback(container, this.callback), 1);
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }

    public final ViewGroup container;
    public final ContentLoader viewModel;
    public final SologramTagAdapter callback;
}
