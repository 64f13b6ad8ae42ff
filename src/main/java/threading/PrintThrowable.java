package threading;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PrintThrowable extends Lambda implements Function1 {

    public static final PrintThrowable INSTANCE = new PrintThrowable();

    public PrintThrowable(){super(1);}

    /**
     * The argument must be a Throwable or the cast fails. Returns kotlin.Unit.INSTANCE once the stack trace is
     * printed.
     */
    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");

        throwable.printStackTrace();

        return kotlin.Unit.INSTANCE;
    }
}
