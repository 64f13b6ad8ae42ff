package threading;

import kotlin.jvm.internal.Intrinsics;

import functional.l_2;

import k8.i_2;

public final class PrintThrowable extends i_2 implements l_2 {

    public static final PrintThrowable INSTANCE = new PrintThrowable();

    public PrintThrowable(){super(1);}

    /**
     * The argument must be a Throwable or the cast fails. Returns a8.l_2.a once the stack trace is
     * printed.
     */
    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");

        throwable.printStackTrace();

        return a8.l_2.a;
    }
}
