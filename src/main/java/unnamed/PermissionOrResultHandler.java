/*
 * Forwards a request-type string to the RequestActivity held as target, through updateRequestType.
 */
package unnamed;



import com.mitetix.nstation.ui.activity.RequestActivity;


public final class PermissionOrResultHandler implements RequestTypeListener {
    public final int kind;
    public final Object target;

    public PermissionOrResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onRequestType(String str) {
        // target is typed Object, so a target that is not a RequestActivity fails here with a
        // ClassCastException.
        RequestActivity requestActivity = (RequestActivity) this.target;
        int x = RequestActivity.DEFAULT_VALUE;
        requestActivity.updateRequestType(str);
    }

}
