/*
 * An ObserverFactory implementation with no members of its own.
 */
package unnamed

class DefaultHandler : ObserverFactory
