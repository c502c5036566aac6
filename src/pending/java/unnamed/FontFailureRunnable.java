package unnamed;

public final class FontFailureRunnable implements Runnable {
    public final tje.a holder;
    public final int errorCode;

    public FontFailureRunnable(tje.a holder, int errorCode) {
        this.holder = holder;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        a5b.c callback = this.holder.a;
        if (callback != null) {
            callback.onFontRetrievalFailed(this.errorCode);
        }
    }
}
