package unnamed;

public final class GuardedInvokeAction implements wz4 {
    public final int kind;
    public final Object first;
    public final Object second;

    public GuardedInvokeAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver) {
        int i = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Kind 0 handles an error. The callback runs only while the sheet state's d() is false,
        // and the error itself is never inspected.
        switch (i) {
            case 0:
                k6c sheetState = (k6c) firstValue;
                uz4 callback = (uz4) secondValue;
                Throwable error = (Throwable) receiver;
                if (!sheetState.d()) {
                    callback.invoke();
                }
                return zme.a;
            default:
                wz4 onResult = (wz4) firstValue;
                qe8 hostState = (qe8) secondValue;
                // A null result throws here, before onResult runs.
                Integer snackbarResult = (Integer) receiver;
                snackbarResult.getClass();
                onResult.invoke(snackbarResult);
                // The host flag is cleared only after onResult returns, so it stays set if
                // onResult throws.
                hostState.setValue(Boolean.FALSE);
                return zme.a;
        }
    }
}
