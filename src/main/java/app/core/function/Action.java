package app.core.function;

/** A step to run; its result, if any, is not used. */
public interface Action {
    Object invoke();
}
