package unnamed;

public final class ViewModelFactoryProvider implements NoArgFunction {
    public final ComponentHolder component;

    public ViewModelFactoryProvider(ComponentHolder component1) {
        component = component1;

    }

  @Override
  public final Object invoke() {
    ViewModelFactories.Factory factory = new ViewModelFactories.Factory(component);
    return factory;
  }
}
