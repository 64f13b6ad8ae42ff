/*
 * Runs as the delete callback from PhotoActionSheet and reloads the photos the same way onResume
 * does: loadPhotos runs on a new single-thread executor that is shut down right after the task is
 * submitted. It throws if the fragment's viewModel was never set.
 */
package app.home;

import kotlin.Unit;
import model.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReloadAction extends Lambda implements Function1 {

    public final PhotoListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        HomeViewModel homeViewModel = this.fragment.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(homeViewModel::loadPhotos);
        executor.shutdown();
        return Unit.INSTANCE;
    }

    public ReloadAction(PhotoListFragment fragment) {
        // Passes the arity to the Kotlin Lambda base class, matching Function1.
        super(1);
        this.fragment = fragment;
    }
}
