package unnamed;

public final class ResultIgnorer implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Payload throws ClassCastException. Otherwise the result is
        // always unit.
        Payload payload = (Payload) obj;
        return UnitValue.INSTANCE;
    }
}
