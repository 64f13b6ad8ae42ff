/*
 * Base for the app's dialogs that fixes their look and lifecycle and leaves subclasses only hooks.
 * onAttach keeps the context, and onCreateView inflates the layout named by initLayout and strips
 * the title and background. onViewCreated hands the view to initViews, and onStart calls
 * prepareWindow and prepareSize before sizing the window from the host activity. show replaces any
 * fragment already added under the same tag.
 */
package app.language;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import remove.backgroundchanger.photoeditor.R;

abstract
public class BaseDialogFragment extends DialogFragment {
	/**
	 * Set in onAttach, so it is null until the fragment is attached; subclasses read it in
	 * initViews.
	 */
	public Context context;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * The empty body skips super, so nothing is written to outState.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
	}

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Makes background of dialog transparent

		// The subclass names its layout.
		// Inflated without a parent, so the root's layout params are ignored and onStart sets the
		// size.
		final View v = inflater.inflate(initLayout(), null);
		if (getDialog()
				.getWindow() != null) {
			// No titlebar
			getDialog()
					.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getDialog()
					.getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			getDialog()
					.setCanceledOnTouchOutside(true);
			// Dismissal
			getDialog()
					.setCancelable(true);
		}
		return v;
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Hack to adjust Dialog size
		if (getDialog()
				.getWindow() != null) {

			prepareWindow();

			final Window window = getDialog()
					.getWindow();
			final int width = getActivity()
					.getWindow()
					.getDecorView()
					.getWidth();
			prepareSize();
			final int height = getActivity()
					.getWindow()
					.getDecorView()
					.getHeight();
			prepareSize();
			// Takes 9/10 of the activity's decor width and 9/13 of its height, so a 1080 by 2340
			// decor gives 972 by 1620.
			window.setLayout((width * 9) / 10, (height * 9) / 13);
		}
	}

	@LayoutRes
	public abstract int initLayout();

	public abstract void prepareWindow();

	public abstract void prepareSize();

	@Override
	public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews(view);
	}

	public abstract void initViews(View view);

	@Override
	public final void show(final FragmentManager fragmentManager, final String tag) {
		final FragmentTransaction transaction = fragmentManager.beginTransaction();
		final Fragment prevFrag = fragmentManager.findFragmentByTag(tag);
		if (prevFrag != null) {
			transaction.remove(prevFrag);
		}
		transaction.addToBackStack(null);
		// commitAllowingStateLoss lets the removal commit even after the activity has saved its
		// state, and a failure in super.show is swallowed below.
		transaction.commitAllowingStateLoss();
		try {
			super.show(fragmentManager, tag);
		} catch (final Exception e) {
			// ignored
		}
	}
}
