/*
 * Holds one volatile state value and a version counter that setValue advances under the object's
 * lock, skipping writes equal to the current state.
 */
package app.state;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StateFlowImpl<T> implements MutableStateFlow<T> {
    private volatile Object state;
    public int version;

    public StateFlowImpl(Object initialState) {
        this.state = initialState;
    }

    @Override
    public final void setValue(T value) {
        int sequence;
        if (value == null) {
            // Null is swapped for the AppUtils.NULL marker, so a null set is compared and stored
            // like any other value.
            value = (T) AppUtils.NULL;
        }
        synchronized (this) {
            if (Intrinsics.areEqual(this.state, value)) {
                return;
            }
            this.state = value;
            int current = this.version;
            // An odd version means an update is in progress; it only gets bumped by two.
            if ((current & 1) != 0) {
                this.version = current + 2;
                return;
            }
            int next = current + 1;
            this.version = next;
            sequence = next;
        }
        // The setter that made the version odd loops until no other setter has bumped it, then
        // makes it even. Example: 0 becomes 1, a concurrent set makes it 3, this loop adopts 3,
        // then stores 4.
        while (true) {
            synchronized (this) {
                int latest = this.version;
                if (latest != sequence) {
                    sequence = latest;
                } else {
                    this.version = sequence + 1;
                    return;
                }
            }
        }
    }
}
