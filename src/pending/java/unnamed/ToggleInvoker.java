package unnamed;

public final class ToggleInvoker implements Supplier2 {
    public final ToggleItem item;
    public final OneArgFunction onDisable;
    public final OneArgFunction onEnable;
    public final HostState toggleState;

    public ToggleInvoker(ToggleItem item, OneArgFunction onDisable, OneArgFunction onEnable, HostState toggleState) {
        this.item = item;
        this.onDisable = onDisable;
        this.onEnable = onEnable;
        this.toggleState = toggleState;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        ToggleItem item = this.item;
        HostState hostState = this.toggleState;
        OneArgFunction onDisable = this.onDisable;
        if (item.enabled) {
            onDisable.invoke(item);
        } else if (((Boolean) hostState.getValue()).booleanValue()) {
            hostState.setValue(Boolean.FALSE);
            onDisable.invoke(item);
        } else {
            hostState.setValue(Boolean.TRUE);
            this.onEnable.invoke(item);
        }
        return UnitValue.INSTANCE;
    }
}
