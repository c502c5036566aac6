/*
 * Runnable that unregisters the host's receiver from the host's stored app context. Android throws
 * IllegalArgumentException if that receiver is not registered at that moment.
 */
package unnamed;

public final class ReceiverUnregisterTask implements Runnable {
    public final AudioNoisyReceiverRegistrar host;

    public ReceiverUnregisterTask(AudioNoisyReceiverRegistrar host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.appContext.unregisterReceiver(this.host.receiver);
    }
}
