package unnamed;

public final class ValueExtractor2 implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Environment environment;
        ValueHolder remembered;
        environment = (Environment) obj;
        remembered = (ValueHolder) obj2;
        return remembered.value;
    }
}
