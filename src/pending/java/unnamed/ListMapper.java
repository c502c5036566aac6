/*
 * Maps each annotated text range, in order, through SpanMapper.map with the default settings and
 * the given mapping context. It returns a new list of the same size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ListMapper implements Function2 {
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        MappingContext aVar = (MappingContext) obj1;
        List<AnnotatedText.Range> list = (List<AnnotatedText.Range>) obj2;
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(SpanMapper.map(list.get(i), SpanMapper.DEFAULT, aVar));
        }
        return arrayList;
    }
}
