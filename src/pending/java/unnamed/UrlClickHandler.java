/*
 * Routes a stored URL as a command when invoked: the argument is ignored, the URL string is parsed
 * into a Uri, and that Uri is passed with the host view's context to the command router before
 * Unit is returned.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlClickHandler implements Function1 {
    public UrlClickHandler(String string, ViewHost viewHost) {
        this.url = string;
        this.host = viewHost;
    }

    @Override
    public final Object invoke(Object object) {
        CommonDorvaliaCommandManager.CommandRouter commandRouter = CommonDorvaliaCommandManager.Companion;
        Uri uri = Uri.parse(this.url);
        // The context is taken from the host view at click time.
        Context context = this.host.view.getContext();
        CommonDorvaliaCommandManager.CommandRouter.handleCommand(commandRouter, uri, context);
        return Unit.INSTANCE;
    }

    /**
     * Kept as a string and parsed again on every invocation, not once in the constructor.
     */
    public final String url;
    public final ViewHost host;
}
