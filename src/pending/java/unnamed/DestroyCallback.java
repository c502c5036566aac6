/*
 * Undoes one listener registration: destroy unregisters the stored listener under the stored key
 * from the EngineBase given at construction.
 */
package unnamed;

public final class DestroyCallback implements Disposable2 {
    public final String key;
    public final EngineBase store;
    public final EngineBase.SocketListener listener;

    public DestroyCallback(EngineBase store,String key,EngineBase.SocketListener listener) {
        this.store = store;
        this.key=key;
        this.listener=listener;
    }

    @Override
    public final void destroy() {
        store.unregister(key,listener);
    }
}
