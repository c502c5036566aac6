/*
 * Runnable that sends a byte array over a message channel. run dispatches a key-value pair keyed
 * "message" with the stored bytes, passing null as the second argument. The constructor takes a
 * MessagingClient.Session and stores it as the MessageChannel.
 */
package unnamed;

public final class MessageSendTask implements Runnable {
   public final MessageChannel channel;
   public final byte[] message;

   public MessageSendTask(MessagingClient.Session channel, byte[] message) {
      this.channel = channel;
      this.message = message;
   }

   @Override
   public final void run() {
      MessageChannel channel = this.channel;
      channel.getClass();
      channel.dispatch(new KeyValue<>("message", this.message), null);
   }
}
