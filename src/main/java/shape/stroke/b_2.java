package shape.stroke;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements o.i_2 {
    public final List a;

    public b_2() {
        a = new ArrayList<>();
    }

    @Override
    public final l.a_2 a() {
        // The first entry's c() chooses between l.k_2 and l.j_2, so the list must not be empty.
        if (((v.a_2) a.get(0)).c()) {
            return new l.k_2(a);
        }
        return new l.j_2(a);
    }

    // Applies every enabled trim path, last added first.
    public final void e(Path path) {
        int index = a.size();
        while (--index >= 0) {
            u_2 trimPath = (u_2) a.get(index);
            ThreadLocal pointsCache = u.g_2.a;
            // Null entries and entries with a set are skipped. Start and end are percents, and the
            // offset is degrees.
            if (trimPath != null && !trimPath.a) {
                u.g_2.a(path, trimPath.d.l() / 100.0F, trimPath.e.l() / 100.0F, trimPath.f.l() / 360.0F);
            }
        }
    }

    public b_2(List contents) {
        a = contents;
    }

    @Override
    public final List b() {
        return a;
    }

    @Override
    public final boolean c() {
        // True only for a single entry whose c() holds. An empty list gives false.
        return a.size() == 1 && ((v.a_2) a.get(0)).c();
    }

    public final void d(u_2 trimPath) {
        a.add(trimPath);
    }
}
