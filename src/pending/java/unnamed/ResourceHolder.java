/*
 * Holds a typed resource with its size, class, getter and recycle hook.
 */
package unnamed;

public interface ResourceHolder<Z> {

  int getSize();

  void recycle();

  Class<Z> getResourceClass();

  Z get();
}
