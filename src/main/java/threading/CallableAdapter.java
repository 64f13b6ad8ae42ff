package threading;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final kotlin.jvm.functions.Function0 block;

    public CallableAdapter(kotlin.jvm.functions.Function0 block) {
        this.block = block;
    }

    /**
     * Lets a kotlin.jvm.functions.Function0 block be submitted as a Callable. Its result becomes the Future's value.
     */
    @Override
    public final Object call() {
        return this.block.invoke();
    }
}
