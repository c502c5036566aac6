/*
 * Wraps an OnBackInvokedDispatcher in BackDispatcherWrapper, always passing 0 as its second
 * argument.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

class BackInvokedDispatcherCompat(dispatcher: OnBackInvokedDispatcher) :
    BackDispatcherWrapper(dispatcher, 0)
