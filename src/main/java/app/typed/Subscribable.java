/*
 * Subscribe registers a consumer for values of one class and returns T.
 */
package app.typed;

import androidx.annotation.NonNull;

import encoding.ValueConsumer;

public interface Subscribable<T extends Subscribable<T>> {
    @NonNull
    <U> T subscribe(@NonNull Class<U> type, @NonNull ValueConsumer<? super U> consumer);
}
