/*
 * Immutable stored event pairing a row id with its transport context and event, equal to any
 * StoredEvent holding the same three values.
 */
package unnamed;

public final class PersistedEvent extends StoredEvent {
  public final long id;
  public final TransportContext transportContext;
  public final Event event;

  public PersistedEvent(long id, TransportContext transportContext, Event event) {
    this.id = id;
    // A null context or event throws NullPointerException, so both fields are never null after
    // construction.
    if (transportContext == null) {
      throw new NullPointerException("Null transportContext");
    } else {
      this.transportContext = transportContext;
      if (event == null) {
        throw new NullPointerException("Null event");
      } else {
        this.event = event;
      }
    }
  }

  @Override
  public final Event event() {
    return this.event;
  }

  @Override
  public final long id() {
    return this.id;
  }

  @Override
  public final TransportContext transportContext() {
    return this.transportContext;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof StoredEvent)) {
      return false;
    } else {
      StoredEvent event = (StoredEvent)o;
      return this.id == event.id()
          && this.transportContext.equals(event.transportContext())
          && this.event.equals(event.event());
    }
  }

  @Override
  public final int hashCode() {
    long h = this.id;
    // The id's high and low halves are XORed; id 1 gives 1, then 1 ^ 1000003 = 1000002, multiplied
    // by 1000003 before the context and event hashes are mixed in.
    int h1 = (int)((int)(h >>> 32 ^ h) ^ 1000003) * 1000003;
    h1 ^= this.transportContext.hashCode();
    h1 = h1 * 1000003 ^ this.event.hashCode();
    return h1;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id="
        + this.id
        + ", transportContext="
        + this.transportContext
        + ", event="
        + this.event
        + "}";
  }
}
