/*
 * Builds an InjectedViewModelFactory for an activity or for a fragment. Each path gets
 * FactoryComponents from the owner's entry point and wraps the given factory with the registry and
 * builder from those components. The two paths differ only in the owner type and the entry point
 * interface.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/** Static methods to create view model factories. */
public final class ViewModelFactories {

  public static InjectedViewModelFactory createActivityFactory(
      BaseActivity owner,
      ViewModelProvider.ViewModelFactory viewModelFactory) {
    FactoryComponents factoryComponents = EntryPoints.get(owner, ActivityEntryPoint.class)
        .getComponents();
    InjectedViewModelFactory factory = new InjectedViewModelFactory(
        factoryComponents.stateRegistry,
        Objects.requireNonNull(viewModelFactory),
        factoryComponents.defaultArgs);
    return factory;

  }

  public static InjectedViewModelFactory createFragmentFactory(
      Fragment owner,
      ViewModelProvider.ViewModelFactory viewModelFactory) {
    FactoryComponents factoryComponents = EntryPoints.get(owner, FragmentEntryPoint.class)
        .getComponents();
    InjectedViewModelFactory factory = new InjectedViewModelFactory(
        factoryComponents.stateRegistry,
        Objects.requireNonNull(viewModelFactory),
        factoryComponents.defaultArgs);
    return factory;

  }

  public interface ActivityEntryPoint {
    FactoryComponents getComponents();

  }

  public interface FragmentEntryPoint {
    FactoryComponents getComponents();

  }

  /**
   * Pairs the ViewModelKeys with the component builder; both entry point interfaces return this
   * type, so the two factory methods build the wrapper the same way.
   */
  public static final class FactoryComponents {
    public final ViewModelKeys stateRegistry;
    public final ViewModelComponentBuilder defaultArgs;

    public FactoryComponents(
        ViewModelKeys stateRegistry, ViewModelComponentBuilder defaultArgs) {
      this.stateRegistry = stateRegistry;
      this.defaultArgs = defaultArgs;
    }
  }
}
