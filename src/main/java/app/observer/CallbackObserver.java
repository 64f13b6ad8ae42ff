package app.observer;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.AppUtils;

import reactive.Observer2;

import disposables.Disposable;

import errors.CompositeException;

import functions.Action;
import functions.Consumer2;

import helpers.DisposableHelper;

import internal.Functions;

import schedulers.SchedulerHelper;

/**
 * The held reference is the upstream Disposable. DISPOSED marks the terminal state, so at most one
 * terminal callback runs.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer2<? super Throwable> onErrorAction;
    public final Consumer2<? super T> onNextAction;
    public final Consumer2<? super Disposable> onSubscribeAction;

    public CallbackObserver(Consumer2 onNext, Consumer2 onError) {
        Functions.EmptyAction emptyAction = Functions.EMPTY_ACTION;
        Functions.EmptyConsumer emptyConsumer = Functions.EMPTY_CONSUMER;
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = emptyAction;
        this.onSubscribeAction = emptyConsumer;
    }

    @Override // disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // reactive.Observer2
    public final void onComplete() {
        if (isDisposed()) {
            return;
        }
        // Marked terminal before the callback, so a reentrant onNext or onError from inside it is
        // ignored.
        lazySet(DisposableHelper.DISPOSED);
        try {
            Objects.requireNonNull(this.onCompleteAction);
        } catch (Throwable error) {
            AppUtils.rethrowFatal(error);
            SchedulerHelper.reportError(error);
        }
    }

    @Override // reactive.Observer2
    public final void onError(Throwable error) {
        if (isDisposed()) {
            // A late error is not dropped silently; it goes to the global error handler.
            SchedulerHelper.reportError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorAction.accept(error);
        } catch (Throwable callbackError) {
            AppUtils.rethrowFatal(callbackError);
            // Both the original error and the callback's own failure are reported together.
            SchedulerHelper.reportError(new CompositeException(Arrays.asList(error, callbackError)));
        }
    }

    @Override // reactive.Observer2
    public final void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextAction.accept(value);
        } catch (Throwable error) {
            AppUtils.rethrowFatal(error);
            ((Disposable) get()).dispose();
            onError(error);
        }
    }

    @Override // reactive.Observer2
    public final void onSubscribe(Disposable disposable) {
        // setOnce rejects a second subscription, so onSubscribeAction runs only for the first.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable error) {
                AppUtils.rethrowFatal(error);
                disposable.dispose();
                onError(error);
            }
        }
    }
}
