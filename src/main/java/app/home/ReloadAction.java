package app.home;

import lang.Unit;
import model.HomeViewModel;
import util.Intrinsics;
import lambda.LambdaBase;
import functional.Function1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs after a photo is deleted and starts the same view model task onResume starts, on a new
 * single-thread executor.
 */
public final class ReloadAction extends LambdaBase implements Function1 {

    public final PhotoListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        HomeViewModel homeViewModel = this.fragment.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Executor executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");
        executor.execute(new androidx.activity.c_2(homeViewModel, 19));
        return Unit.INSTANCE;
    }

    public ReloadAction(PhotoListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
