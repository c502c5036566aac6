package unnamed;

/**
 * Looks up per-class information for the classes it supports.
 */
public interface ClassResolver {
   /**
    * Returns true if this resolver can handle the given class.
    */
   boolean supports(Class<?> info);

   /**
    * Returns the information for the given class.
    */
   PlaybackState resolve(Class<?> info);
}
