package unnamed;

public final class QueryChangeHandler implements wz4 {
    public final HostPicker picker;

    public QueryChangeHandler(HostPicker hostPicker) {
        this.picker = hostPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        HostPicker hostPicker = this.picker;
        UrlInputDialog urlInputDialog = hostPicker.dialog;
        urlInputDialog.showSpinner();
        urlInputDialog.setHostEnabled(true);
        urlInputDialog.setHostText(str);
        // Only the custom option makes the host text editable and focuses it. Any other choice
        // shows the chosen text locked.
        if (str.equals(hostPicker.source.customOption())) {
            urlInputDialog.setEditable(true);
            urlInputDialog.focusHostInput();
            return zme.a;
        }
        urlInputDialog.setEditable(false);
        return zme.a;
    }
}
