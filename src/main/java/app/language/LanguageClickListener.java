/*
 * Handles a tap on one language row: it records the row's language as the adapter's selection,
 * ticks that row's checkbox and then rebinds the whole list so that any previously checked row
 * clears.
 */
package app.language;

import android.view.View;

final
public class LanguageClickListener implements View.OnClickListener {
	public final LanguageAdapter adapter;

	public final String language;

	public final int                    position;
	public final LanguageAdapter.LanguageViewHolder holder;

	public LanguageClickListener(final LanguageAdapter adapter, final String language, final int position,
	                             final LanguageAdapter.LanguageViewHolder holder) {
		this.adapter = adapter;
		this.language = language;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		final LanguageAdapter adapter = this.adapter;
		// Remember the chosen language
		adapter.selectedLanguage = this.language;
		// Set views
		holder.checkBox
				.setChecked(true);
		adapter.notifyDataSetChanged();
	}
}
