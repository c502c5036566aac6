/*
 * Two suppliers, chosen by type. For a URL pattern, it splits the URL fragment into a list and a
 * string through UrlPattern.parseFragment and returns them as a pair. Otherwise it looks up
 * TagValueProvider through the service locator and returns its value.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.Global;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class UriFragmentSupplier implements Function0 {
    public final int type;
    public final Object target;

    public UriFragmentSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        Pair2 pair2 = null;
        switch (i) {
            case 0:
                String str = ((UrlPattern) obj).url;
                Uri parse = Uri.parse(str);
                parse.getClass();
                // A URL with no fragment makes the method return null rather than an empty pair.
                if (parse.getFragment() != null) {
                    ArrayList arrayList = new ArrayList();
                    Uri parse2 = Uri.parse(str);
                    parse2.getClass();
                    String fragment = parse2.getFragment();
                    StringBuilder sb = new StringBuilder();
                    fragment.getClass();
                    // arrayList and sb are handed to parseFragment, then placed in the pair as
                    // they stand after the call.
                    UrlPattern.parseFragment(fragment, arrayList, sb);
                    String sb2 = sb.toString();
                    pair2 = new Pair2(arrayList, sb2);
                }
                return pair2;
            default:
                return ServiceLocator.get((Global) obj, TagValueProvider.class).getValue();
        }
    }
}
