package unnamed

/**
 * A ClassSource that also exposes the class of its component.
 */
public interface ComponentClassProvider : ClassSource {

    /**
     * Returns the class of the component this provider stands for.
     */
    public fun getComponentClass(): Class<*>
}
