/*
 * Abstract holder that exposes a Component through getComponent and nests an empty abstract
 * Builder type.
 */
package unnamed;

public abstract class ComponentHolder {

  public abstract Component getComponent();

  public abstract static class Builder {

  }
}
