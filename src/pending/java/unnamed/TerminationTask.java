/*
 * Runnable for a terminated subchannel. It logs at INFO and removes the subchannel from the owning
 * channel's set and from the channelz map, keyed by its log id. It then calls
 * ChannelImpl.maybeTerminate.
 */
package unnamed;

public final class TerminationTask implements Runnable {
    public final Subchannel session;

    public TerminationTask(final Subchannel session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.channelLogger.log(ChannelLogger.Level.INFO, "Terminated");
        SubchannelEntry InitialInitiator;
        ChannelImpl owner = this.session
            .callback.this$1.this$0;
        owner.subchannels.remove(this.session);
        InitialInitiator = (SubchannelEntry) owner.channelz.subchannelMap.remove(Long.valueOf(this.session.getLogId().id));
        // Runs after both removals, so maybeTerminate no longer finds this subchannel.
        ChannelImpl.maybeTerminate(owner);

    }
}
