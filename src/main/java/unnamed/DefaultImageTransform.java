package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * ViewCompatWriter.loadImage's default transform (flag bit 4): kind 0 hands the Glide request on unchanged.
 */
public final class DefaultImageTransform implements Function1 {
    public final int kind;

    public DefaultImageTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object request) {
        return request;
    }
}
