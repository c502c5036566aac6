package unnamed;

import android.app.Application;
import android.os.LocaleList;

/** The locales of the application's current configuration, most preferred first. */
public final class LocaleProviderImpl implements LocaleProvider {
    public final Application application;

    public LocaleProviderImpl(Application application) {
        this.application = application;
    }

    @Override
    public LocaleList getLocaleList() {
        return application.getResources().getConfiguration().getLocales();
    }
}
