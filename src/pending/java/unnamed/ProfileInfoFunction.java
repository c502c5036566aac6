/*
 * Guava Function that wraps each ProfileResponse in a new ProfileInfo; other inputs throw
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class ProfileInfoFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        ProfileResponse response = (ProfileResponse) obj;
        return new ProfileInfo(response);
    }
}
