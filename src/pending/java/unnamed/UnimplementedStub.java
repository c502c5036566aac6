package unnamed;

public final class UnimplementedStub extends BaseScope {
  @Override
  public final void execute() {
    throw null;
  }
}
