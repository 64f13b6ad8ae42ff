/*
 * Writes single unnamed values, a possibly null string or a boolean, returning an encoder so calls
 * can chain.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoder {
    @NonNull
    ValueEncoder encodeString(@Nullable String value) throws IOException;

    @NonNull
    ValueEncoder encodeBoolean(boolean value) throws IOException;
}
