/*
 * Dialog that lists every supported language by its own display name, sorted, under a leading
 * default-language entry, with the current choice ticked. initViews builds the adapter and the
 * list once the view exists. The two bottom buttons are given ClickHandler and
 * ActionClickListener2 with this dialog and code 6.
 */
package app.language;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.ActionClickListener2;
import app.callbacks.ClickHandler;
import remove.backgroundchanger.photoeditor.R;

//语言选择屏幕
public
class LanguageDialogFragment extends BaseDialogFragment {
	public static final int                NO_SELECTION       = 0;

	public              LanguageAdapter    adapter;
	public              RecyclerView recyclerView;
	public Callback listener;

	public interface Callback {
	}

	@Override
	public int initLayout() {
		return R.layout.dialog_language;
	}

	@Override
	public void prepareWindow() {
	}

	@Override
	public void prepareSize() {
	}

	@Override
	public void initViews(View view) {
		//初始化语言列表
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

		adapter = new LanguageAdapter();
		//获取当前选择语言,保存
		adapter.selectedLanguage = LanguageHelper.getDisplayName(LanguageHelper.getSelectedLanguage(context));
		//对于语言要显示内容列表请求和处理
		final LanguageAdapter adapter = this.adapter;
		final Context context = this.context;
		final ArrayList<String> languages = new ArrayList<>();
		final String[] languagesSource = LanguageHelper.SUPPORTED_LANGUAGES;
		//多语言适配
		for (int i = 0; i < languagesSource.length; i++) {
			languages.add(LanguageHelper.getDisplayName(languagesSource[i]));
		}
		Collections.sort(languages);
		// Inserted after sorting so the default entry stays first whatever its text.
		languages.add(0, context.getString(R.string.holder_default_language));
		adapter.allLanguages = languages;
		// Both fields point to one list, and filtering replaces only displayedLanguages.
		adapter.displayedLanguages = languages;
		adapter.notifyDataSetChanged();
		recyclerView.setAdapter(this.adapter);
		view.findViewById(R.id.layout_bottom_heading_left).setOnClickListener(new ClickHandler(this,
				6));
		view.findViewById(R.id.layout_bottom_heading_right).setOnClickListener(new ActionClickListener2(this,
				6));
	}
}
