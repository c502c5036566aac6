/*
 * Defines three load outcomes as subclasses of LoadResult. SUCCESS and IN_PROGRESS are shared
 * instances, and Failure carries its error.
 */
package unnamed;

public interface LoadState {

    abstract class LoadResult {

        public static final class Success extends LoadResult {
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends LoadResult {

            public final Throwable error;

            public Failure(Throwable error) {
                this.error = error;
            }

            @Override
            public String toString() {
                // Produces FAILURE followed by the message in parentheses. A null error throws
                // here.
                return StringConcat.concat("FAILURE (", error.getMessage(), ")");
            }
        }

        public static final class InProgress extends LoadResult {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }
    }

    /**
     * Interface fields are implicitly public static final, so these two instances are shared
     * constants.
     */
    LoadResult.Success SUCCESS = new LoadResult.Success();
    LoadResult.InProgress IN_PROGRESS = new LoadResult.InProgress();

}
