// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha's @ViewModelInject: Maven Central serves only 1.3.0,
// which no longer has it. Nothing here processes it (the tree holds its generated Hilt code), so it only marks.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
