/*
 * Model loader that passes each model through unchanged: it accepts every model, keys the load on
 * the model itself, and its fetcher hands that same object straight to the callback. The factory
 * always returns one shared loader instance.
 */
package unnamed;

public final class IdentityModelLoader<Model> implements ModelResolver<Model, Model> {
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Override
    public final ModelResolver.Result<Model> buildResult(Model obj, int i, int i2, LoadOptions options) {
        // Width, height and options are ignored; the result depends only on the model.
        return new ModelResolver.Result<>(new KeyObject(obj), new IdentityModelFetcher(obj));
    }

    @Override
    public final boolean handles(Model obj) {
        return true;
    }

    public static final class IdentityModelFetcher<Model> implements DataProvider<Model> {
        public final Model model;

        public IdentityModelFetcher(Model model2) {
            this.model = model2;
        }

        @Override
        public final Class<Model> getDataClass() {
            // The data class is the model's runtime class, so a null model throws
            // NullPointerException here.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public final void cleanup() {
        }

        /**
         * Nothing is opened or held, so cleanup and cancel have nothing to release.
         */
        @Override
        public final DataOrigin getOrigin() {
            return DataOrigin.LOCAL;
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void load(LoadPriority priority, DataProvider.Callback<? super Model> callback) {
            // Delivery happens synchronously on the calling thread, and there is no failure path.
            callback.onDataReady(this.model);
        }
    }

    public static final class IdentityModelLoaderFactory<Model> implements ModelResolverFactory<Model, Model> {
        public static final IdentityModelLoaderFactory<?> FACTORY = new IdentityModelLoaderFactory<>();

        @Override
        public final ModelResolver<Model, Model> build(ResolverRegistry registry) {
            // The unchecked cast lets one shared loader serve every model type, because it never
            // inspects the model.
            return (ModelResolver<Model, Model>) IdentityModelLoader.INSTANCE;
        }
    }
}
