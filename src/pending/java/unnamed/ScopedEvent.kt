/*
 * Marks an EventBase subtype without adding any members.
 */
package unnamed

interface ScopedEvent : EventBase {

}
