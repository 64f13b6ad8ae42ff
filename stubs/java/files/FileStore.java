// Stand-in for the file store of Firebase Crashlytics, copied into the tree under this name: only
// the member the copied pieces read.
package files;

import java.nio.charset.Charset;

/** Where crash reports are kept, and the charset they are written in. */
public final class FileStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private FileStore() {
    }
}
