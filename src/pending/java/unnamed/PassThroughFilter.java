/*
 * Identity transformation: transform ignores the options and returns the given resource unchanged,
 * and INSTANCE is the shared instance.
 */
package unnamed;

public final class PassThroughFilter implements ResourceTransformation {
    public static final void consumeInt(int param) {
        new Integer(param);
    }

    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    @Override
    public ResourceHolder transform(ResourceHolder resourceHolder, TransformOptions transformOptions) {
        return resourceHolder;
    }
}
