package threading;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final j8.a_2 block;

    public CallableAdapter(j8.a_2 block) {
        this.block = block;
    }

    /**
     * Lets a j8.a_2 block be submitted as a Callable. Its result becomes the Future's value.
     */
    @Override
    public final Object call() {
        return this.block.invoke();
    }
}
