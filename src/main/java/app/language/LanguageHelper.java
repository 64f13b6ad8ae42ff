/*
 * Turns language codes into readable names and applies the saved language as the app locale. The
 * choice is stored under LANGUAGE_SELECTED in shared preferences, which getSavedLanguage and
 * applyLocale create on first use; getSelectedLanguage reads the same key through AppUtils.
 * applyLocale picks a Locale from the saved code and sets it as the JVM default. It then applies
 * the locale to the given context's configuration and to the application's resources, and returns
 * a context built from that configuration.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

import app.util.AppUtils;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;

final
public class LanguageHelper {

	/**
	 * Codes put a hyphen before the region, with an optional "r" prefix on the region, as in
	 * "zh-rCN".
	 */
	public static final String[] SUPPORTED_LANGUAGES = {"ar", "bn", "cs", "da", "de", "el", "en", "es", "fa", "fi",
			"fr", "hi", "hr", "hu", "in", "it", "ja", "ko", "lt", "nb", "ne", "nl", "pl", "pt", "ro", "ru", "sk", "sl",
			"sr", "sv", "th", "tl", "tr", "uk", "ur", "vi", "zh", "zh-rCN"};

	//多国语言体系适配
	public static final String DEFAULT_LANGUAGE =
		Locale.getDefault().getLanguage() + (TextUtils.isEmpty(Locale.getDefault().getCountry()) ? "" :
				new StringBuilder("-").append(Locale.getDefault().getCountry()).toString());

	/**
	 * Upper-cases the first char and each char after a space, apostrophe, hyphen or slash, and
	 * lower-cases the rest; "english (united states)" becomes "English (united States)" because
	 * "(" takes the capital slot after the space.
	 */
	public static String capitalize(final String str) {
		final StringBuilder buffer = new StringBuilder();
		boolean capitalizeNext = true;

		for (char ch : str.toCharArray()) {
			if (capitalizeNext) {
				ch = Character.toUpperCase(ch);
			} else {
				ch = Character.toLowerCase(ch);
			}

			buffer.append(ch);
			capitalizeNext = (" '-/").indexOf(ch) >= 0;
		}
		return buffer.toString();
	}

	//获取国际化语言
	public static String getDisplayName(final String str) {
		final String[]
			arr = str.split("-");
		// "pt-BR" gives Locale("pt", "BR") and "zh-rCN" Locale("zh", "CN"), and parts after a
		// second hyphen are ignored. The name is written in that locale's own language.
		final Locale locale = arr.length > 1 ? new Locale(arr[0], arr[1].replaceFirst("^r", "")) : new Locale(str);
		return capitalize(locale.getDisplayName(locale));
	}

	//获取所选择的语言
	public static String getSelectedLanguage(final Context context) {
		// Both keys are read with the same fallback string, so when neither is stored, or both
		// hold one value, the default-language string is returned.
		if (AppUtils.getPreferenceString("LANGUAGE_SELECTED",
				context.getString(R.string.holder_default_language))
				.equals(AppUtils.getPreferenceString("DEFAULT_LANG",
						context.getString(R.string.holder_default_language)))) {
			return context.getString(R.string.holder_default_language);
		}
		return AppUtils.getPreferenceString("LANGUAGE_SELECTED",
				context.getString(R.string.holder_default_language));
	}

	public static Context applyLocale(final Context context) {
		final String language = getSavedLanguage();
		// Preferences are created on first use
		if (AppUtils.preferences == null) {
			AppUtils.preferences = ChangeBackgroundApp.Companion.getContext()
					.getSharedPreferences("change_bg_preference", 0);
		}
		final SharedPreferences preferences = AppUtils.preferences;
		Objects.requireNonNull(preferences);
		// A saved code equal to DEFAULT_LANG, which falls back to the device's DEFAULT_LANGUAGE,
		// keeps the system locale. "zh-rCN" and "zh" map to simplified Chinese and "zh-rTW" to
		// traditional. Other codes split on the hyphen, so "pt-BR" gives Locale("pt", "BR") and
		// "en" gives Locale("en").
		final Locale
				locale = language
				.equals(preferences.getString("DEFAULT_LANG", DEFAULT_LANGUAGE)) ? Resources.getSystem().getConfiguration().locale :
				(language.equals("zh-rCN") ? Locale.SIMPLIFIED_CHINESE :
						language.equals("zh-rTW") ? Locale.TRADITIONAL_CHINESE :
								language.equals("zh") ?
										Locale.SIMPLIFIED_CHINESE : language.split("-")
												.length > 1 ?
												new Locale(language.split("-")[0], language.split("-")[1]) :
												new Locale(language.split("-")[0]));
		Locale.setDefault(locale);
		//更新配置信息
		final Configuration configuration = context.getResources()
				.getConfiguration();
		configuration.setLocale(locale);
		Context localizedContext = context.createConfigurationContext(configuration);
		//更新默认显示资源
		final Resources res = ChangeBackgroundApp.instance
				.getResources();
		final Configuration resConfiguration = res.getConfiguration();
		// The application resources use a different test: only a saved value equal to the
		// default-language string resource keeps the system locale, and otherwise the same mapping
		// applies.
		resConfiguration.setLocale(language
				.equals(ChangeBackgroundApp.instance
						.getString(R.string.holder_default_language)) ? Resources.getSystem()
				.getConfiguration().locale :
				(language.equals("zh-rCN") ? Locale.SIMPLIFIED_CHINESE :
						language.equals("zh-rTW") ? Locale.TRADITIONAL_CHINESE :
								language.equals("zh") ?
										Locale.SIMPLIFIED_CHINESE : language.split("-")
												.length > 1 ?
												new Locale(language.split("-")[0], language.split("-")[1]) :
												new Locale(language.split("-")[0])));
		res.updateConfiguration(resConfiguration, null);
		return localizedContext;
	}

	public static String getSavedLanguage() {
		final String defaultValue = DEFAULT_LANGUAGE;
		// Preferences are created on first use
		if (AppUtils.preferences == null) {
			AppUtils.preferences = ChangeBackgroundApp.Companion.getContext()
					.getSharedPreferences("change_bg_preference", 0);
		}
		final SharedPreferences preferences = AppUtils.preferences;
		Objects.requireNonNull(preferences);
		// When nothing is saved, the fallback is the device's DEFAULT_LANGUAGE, such as "en-US".
		return preferences.getString("LANGUAGE_SELECTED", defaultValue);
	}
}
