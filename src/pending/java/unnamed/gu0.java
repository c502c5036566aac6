package unnamed;

import java.io.IOException;

/**
 * Every call is passed to a sec built with 16973, 2 and "image/bmp".
 */
public final class gu0 implements w94 {
    public final sec a = new sec(16973, 2, "image/bmp");

    @Override
    public final int a(x94 extractorInput, wy9 positionHolder) throws IOException {
        return this.a.a(extractorInput, positionHolder);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean b(x94 extractorInput) throws IOException {
        return this.a.b(extractorInput);
    }

    @Override
    public final void c(long j, long j2) {
        this.a.c(j, j2);
    }

    @Override
    public final void f(y94 extractorOutput) {
        this.a.f(extractorOutput);
    }
}
