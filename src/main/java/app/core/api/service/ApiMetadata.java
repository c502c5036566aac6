package app.core.api.service;

import unnamed.GsonProvider;

/** An API service of the app's server: [urlFactory] builds the URLs of its calls under the service's path. */
public class ApiMetadata {
    public final UrlFactory urlFactory;

    protected ApiMetadata(String servicePath) {
        this.urlFactory = new UrlFactory(servicePath);
    }

    /** Builds a call's URL: the server (the shared Retrofit's base URL), the service path, then [path]'s parts. */
    public static final class UrlFactory {
        private final String servicePath;
        private String[] parts = new String[0];

        UrlFactory(String servicePath) {
            this.servicePath = servicePath;
        }

        public UrlFactory path(String[] parts) {
            this.parts = parts;
            return this;
        }

        /** [withTrailingSlash] ends the URL with a "/". */
        public String build(boolean withTrailingSlash) {
            StringBuilder url = new StringBuilder(GsonProvider.retrofit.baseUrl().toString());
            if (url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(servicePath);
            for (String part : parts) {
                url.append('/').append(part);
            }
            if (withTrailingSlash) {
                url.append('/');
            }
            return url.toString();
        }
    }
}
