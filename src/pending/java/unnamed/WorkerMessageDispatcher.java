/*
 * Routes handler messages by their what code. Codes 1 to 4 call a() on the owner's g, h, i or j
 * field in that order, and any other code is left unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class WorkerMessageDispatcher implements Handler.Callback {
    public final w5d owner;

    //ctor
    public WorkerMessageDispatcher(w5d _owner) {
        super();
        this.owner = _owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        final boolean retval;
        switch (msg.what) {
            case 1: {
                owner.g.a();
                retval = true;
                break;
            }

            case 2: {
                owner.h.a();
                retval = true;
                break;
            }

            case 3: {
                owner.i.a();
                retval = true;
                break;
            }

            case 4: {
                owner.j.a();
                retval = true;
                break;
            }

            default: {
                // Returning false lets the Handler pass the message on to its own handleMessage.
                retval = false;
                break;
            }
        }

        return retval;
    }
}
