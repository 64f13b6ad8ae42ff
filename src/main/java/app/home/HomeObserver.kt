/*
 * Observer bound to a HomeFragment whose role is fixed by the constructor's type: type 0 handles
 * the main action-button event and ignores the emitted value, and any other type treats the value
 * as a Boolean that shows or hides the ad area. The type 0 path logs the click, then either shows
 * a custom permission dialog or, once permission is held, checks app readiness and the open
 * interval before showing an interstitial through one of two ad managers. The other path fills
 * binding.viewAds and, with MAX ads enabled, builds the fragment's maxAdsManager that the type 0
 * path later calls.
 */
package app.home

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.changebackground.screen.DialogDismissListener
import app.ui.clicks.ActionClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.hasPermission
import ads.max.MaxAdsManager
import remove.backgroundchanger.photoeditor.R
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp

class HomeObserver(val fragment: HomeFragment, val type: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                fragment.apply {
                    logEvent("scr_main_click_fab")
                    // Permission is checked first, so no readiness toast or ad is shown until the
                    // user has granted it through the dialog below.
                    if (!hasPermission(requireContext())) {
                        val hostActivity = requireContext() as FragmentActivity
                        if (!hasPermission(hostActivity)) {
                            val inflater = LayoutInflater.from(hostActivity)
                            val dialogView: View = inflater.inflate(R.layout.dialog_permission, null, false)
                            val ivIcon = dialogView.findViewById<ImageView>(R.id.iv_icon_key)
                            val tvMessage = dialogView.findViewById<TextView>(R.id.tv_permission)
                            val tvExit = dialogView.findViewById<TextView>(R.id.btn_exit)
                            val tvNext = dialogView.findViewById<TextView>(R.id.btn_next)

                            ivIcon.setImageResource(R.drawable.ic_privacy)

                            val appName: String = hostActivity.getString(R.string.app_name)
                            // The message is built as the allow text, a space, the bold app name
                            // and the closing sentence; with an allow text of length 5, start is 6
                            // after the space, so the bold span covers 6 up to 6 plus the app
                            // name's length.
                            val textContent = SpannableStringBuilder()
                                .append(
                                    hostActivity.getString(
                                        R.string.allow
                                    )
                                )
                                .append(" ")
                                .apply {

                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    val start: Int = this.length
                                    this.append(appName)
                                    // INCLUSIVE_EXCLUSIVE keeps the span's end fixed, so the space
                                    // and sentence appended next stay in the regular weight.
                                    this.setSpan(
                                        boldSpan,
                                        start,
                                        this.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                .append(" ")
                                .append(
                                    hostActivity.getString(
                                        R.string.strings_this_permission_to_continue
                                    )
                                )

                            tvMessage.text = textContent

                            // The dialog is created before the buttons get their listeners because
                            // both listeners receive it and can act on it.
                            val dialog: AlertDialog = MaterialAlertDialogBuilder(hostActivity, 0)
                                .setView(dialogView)
                                .create()

                            tvExit.setOnClickListener(DialogDismissListener(dialog, 2))
                            tvNext.setOnClickListener(
                                ActionClickListener(
                                    dialog,
                                    hostActivity,
                                    4
                                )
                            )
                            // Nothing here waits for the dialog; the flow continues only through
                            // the Next listener's handling.
                            dialog.show()
                        }
                    } else {
                        val app = ChangeBackgroundApp.getInstance()
                        // The two toasts are checked in order, so an app that is not ready reports
                        // the connection message even during the open interval.
                        if (!app.getAppState().isReady()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.general_make_sure_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (app.appState.isOpenInterval) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.home_open_in_30s),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (isMaxAdsEnabled) {
                            // The ad manager chosen here must match the one set up by the
                            // visibility branch below, since maxAdsManager is assigned there.
                            maxAdsManager.showInterstitialAdsWithCount(PickPhotoAdsListener(fragment))
                        } else {
                            adDisplayManager.showInterstitial(PickPhotoAdListener(fragment))
                        }
                    }
                }
            }
            else->{
                fragment.apply {
                    // The value is cast, so this branch requires a Boolean; any other value makes
                    // the cast throw.
                    if(value as Boolean){
                        binding.viewAds.isVisible = true
                        if(isMaxAdsEnabled){
                            // The builder registers one interstitial unit and one native unit that
                            // renders into frameContainer with the given layout, and the built
                            // manager replaces any earlier one on the fragment.
                            val builder = MaxAdsManager.Builder(requireActivity()).also {
                                it.addInterstitial("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID")
                                it.addNativeAd("YOUR_MAX_NATIVE_AD_UNIT_ID", binding.viewAds.frameContainer, R.layout.max__layout_native_medium)
                            }
                            maxAdsManager = MaxAdsManager(builder)
                        }else{
                            // Without MAX ads the fallback manager shows its popup interstitial
                            // and loads the native ad into the same container.
                            adDisplayManager.showInterstitialPopup()
                            adDisplayManager.showNativeAd(binding.viewAds.frameContainer,R.layout.native_ads_medium)
                        }
                    }else{
                        // Hiding uses isGone so the ad area takes no layout space.
                        binding.viewAds.isGone = true
                    }
                }
            }
        }
    }
}
