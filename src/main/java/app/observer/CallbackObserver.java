/*
 * Observer that stores its upstream Disposable in itself, as an AtomicReference, and hands each
 * item to one consumer and an error to another. A terminal event swaps the stored reference for
 * the DISPOSED marker, so isDisposed turns true and any later item, completion or error is
 * dropped, with late errors sent to SchedulerHelper.reportError. A callback that throws is turned
 * into an error signal, or reported together with the original error if the error consumer itself
 * throws.
 */
package app.observer;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.functions.Functions;

import schedulers.SchedulerHelper;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Disposable> onSubscribeAction;

    public CallbackObserver(Consumer onNext, Consumer onError) {
        // Completion and subscription callbacks default to the library's no-op action and
        // consumer; only the item and error consumers are supplied.
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = emptyAction;
        this.onSubscribeAction = emptyConsumer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            Objects.requireNonNull(this.onCompleteAction);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            SchedulerHelper.reportError(error);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (isDisposed()) {
            SchedulerHelper.reportError(error);
            return;
        }
        // Marking disposed before calling the consumer means an error signalled again from inside
        // it takes the reporting branch above.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorAction.accept(error);
        } catch (Throwable callbackError) {
            Exceptions.throwIfFatal(callbackError);
            SchedulerHelper.reportError(new CompositeException(Arrays.asList(error, callbackError)));
        }
    }

    @Override
    public final void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextAction.accept(value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            ((Disposable) get()).dispose();
            onError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores the upstream only if nothing is stored yet, and returns false otherwise,
        // so the subscribe callback does not run.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                disposable.dispose();
                onError(error);
            }
        }
    }
}
