/*
 * Function that hands the stored TransformSpec to the transformer of each TransformTarget it
 * receives and returns that transformer's result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ValueMapper2 implements Function1 {

  public final TransformSpec mapper;

  public ValueMapper2(TransformSpec mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object invoke(Object p1) {
    TransformTarget target = (TransformTarget) p1;
    TransformSpec transform = this.mapper;
    return target.getTransformer().apply(transform);
  }

}
