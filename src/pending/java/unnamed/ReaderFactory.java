/*
 * Creates a DefaultOpenHelper from the context, name, callback and options of the given
 * configuration.
 */
package unnamed;

public final class ReaderFactory implements OpenHelper.Factory {

    @Override
    public final OpenHelper create(OpenHelper.Configuration params) {
        return new DefaultOpenHelper(
                params.context,
                params.name,
                params.callback,
                params.options);
    }
}
