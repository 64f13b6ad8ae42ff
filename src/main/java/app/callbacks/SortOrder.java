/*
 * Provides comparators selected by kind, each with a shared static instance. Files are ordered by
 * modification time newest first, or by name in reverse. The other kinds forward to library
 * comparisons for their own types.
 */
package app.callbacks;

import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.csm.Network;

import java.io.File;
import java.util.Comparator;


public final class SortOrder implements Comparator {

    public static final SortOrder NEWEST_FIRST = new SortOrder(0);
    public static final SortOrder ADAPTER_ORDER = new SortOrder(1);
    public static final SortOrder INTEGER_ORDER = new SortOrder(2);
    public static final SortOrder NAME_DESC = new SortOrder(3);
    public static final SortOrder NETWORK_ORDER = new SortOrder(4);

    /**
     * Values 0 and 3 compare Files, 1 and 2 compare library types, and any other value compares
     * Network objects.
     */
    public final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                File first = (File) o1;
                File second = (File) o2;
                // The arguments are swapped, so a file modified at time 200 sorts before one
                // modified at 100.
                return Long.compare(second.lastModified(), first.lastModified());
            case 1:
                return com.applovin.exoplayer2.g.f.c_2.a_2.b((com.applovin.exoplayer2.g.f.c_2.a_2) o1,
                        (com.applovin.exoplayer2.g.f.c_2.a_2) o2);
            case 2:
                return com.applovin.exoplayer2.j.c_2.e((Integer) o1, (Integer) o2);
            case 3:
                File left = (File) o1;
                File right = (File) o2;
                // Reversed, case-sensitive name order, so b.txt comes before a.txt.
                return right.getName().compareTo(left.getName());
            default:
                return CsmAdPresenterBuilderImpl.c((Network) o1, (Network) o2);
        }
    }
}
