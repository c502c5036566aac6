/*
 * Defines an exception type carrying a fixed message saying a channel must be defined before
 * building a notification.
 */
package com.dorvalia.notifier.exception

class NotDefinedChannelException : Exception("Channel have to be defined before building notification")
