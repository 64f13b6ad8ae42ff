/*
 * Writes the named fields of one object, with each typed add method keyed by a FieldDescriptor.
 * Every method returns an encoder so calls can chain, and any of them may fail with IOException.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoder {
    @NonNull
    ObjectEncoder addObject(@NonNull FieldDescriptor descriptor, @Nullable Object value) throws IOException;

    @NonNull
    ObjectEncoder addInt(@NonNull FieldDescriptor descriptor, int value) throws IOException;

    @NonNull
    ObjectEncoder addLong(@NonNull FieldDescriptor descriptor, long value) throws IOException;

    @NonNull
    ObjectEncoder addBoolean(@NonNull FieldDescriptor descriptor, boolean value) throws IOException;
}
