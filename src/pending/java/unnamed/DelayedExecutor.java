package unnamed;

public final class DelayedExecutor implements w9d.a {
    public final noe runner;
    public final hc0 entry;
    public final long offset;

    public DelayedExecutor(noe runner, hc0 entry, long j) {
        this.runner = runner;
        this.entry = entry;
        this.offset = j;
    }

    @Override
    public final Object execute() {
        noe this$0 = this.runner;
        // The due time is g's current time plus offset, read when execute runs rather than at
        // construction.
        this$0.c.g0(this$0.g.a() + this.offset, this.entry);
        return null;
    }
}
