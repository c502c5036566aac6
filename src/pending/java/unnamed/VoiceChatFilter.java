/*
 * Adds image options with a shape spec to a flow builder when the flag set at construction is
 * true.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;
import kotlin.jvm.functions.Function1;

public final class VoiceChatFilter implements Function1 {
    public final boolean enabled;

    public VoiceChatFilter(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        FlowBuilder flowBuilder = (FlowBuilder) obj;
        int i = VoiceChatIntroActivity.DEFAULT_FLAGS;
        if (this.enabled) {
            return flowBuilder.withImageOptions(new ImageOptions2().withParams(new ShapeSpec(15, 1), true));
        }
        // When the flag is false, the same builder is returned untouched.
        return flowBuilder;
    }
}
