package app.changebackground.screen

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.IOException

import app.ads.AdConfig
import base.BaseFragment
import app.databinding.ChangeBackgroundBinding
import app.changebackground.viewmodel.BackgroundRemoverViewModel
import app.ui.BitmapUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.AppUtils
import app.callbacks.ResultHandler
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ads.max.MaxAdsManager
import photo.background.ui.PhotoPagerAdapter
import sticker.core.DrawableSticker

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp
import remove.backgroundchanger.photoeditor.R
import remove.backgroundchanger.photoeditor.ui.after_save_image.AfterSaveImageActivity

class ChangeBackgroundFragment : BaseFragment() {


    @JvmField
    var binding: ChangeBackgroundBinding? = null
    lateinit var viewModel: BackgroundRemoverViewModel


    /**
     * Launcher for activities started for a result from this screen.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Initializes the fragment and obtains the `ViewModel` shared with the parent activity.
     *
     * @param savedInstanceState The saved instance state of the fragment, or null if it was not retained.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[BackgroundRemoverViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = ChangeBackgroundBinding.inflate(inflater, container, false)
        // Exactly one ad path runs. The MAX ads case builds its own manager, and the other case
        // uses the shared popup and banner.
        if (AdConfig.isMaxAds(requireActivity())) {
            val builder = MaxAdsManager.Builder(requireActivity())
            builder.addInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
            builder.addBanner(binding!!.bannerBottom.frameContainer)
            maxAdsManager = MaxAdsManager(builder)

        } else {
            adDisplayManager.showInterstitialPopup()
            adDisplayManager.showOtherBanner(
                binding!!.bannerBottom, binding!!.bannerBottom.frameContainer
            )
        }
        logEvent("scr_change_background_open")
        return binding!!.root
    }

    /**
     * Cleans up resources when the fragment's view is destroyed.
     * The `binding` is set to null to avoid memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, every binding!! access, including
        // saveBackgroundImage, throws.
        binding = null
    }

    /**
     * Initializes the view elements after the view is created.
     * Sets up the `ViewPager` adapter, and configures `TabLayout` to sync with `ViewPager`.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState The saved instance state of the fragment, or null if it was not retained.
     * @see TabLayoutMediator
     */
    @SuppressLint("NotifyDataSetChanged", "IntentReset")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hint is shown once. The flag is set right after showing, so closing the hint with
        // back also counts.
        if (AppUtils.getPreferences().getBoolean("KEY_SHOW_DIALOG_TAP_TO_EDIT", false).not()) {
            val dialogView =
                LayoutInflater.from(requireContext()).inflate(R.layout.dialog_flash, null, false)
            dialogView.findViewById<ImageView>(R.id.imgLocation)
                .setImageResource(R.drawable.img_three_finger)
            dialogView.findViewById<TextView>(R.id.txtMessage)
                .text = getString(R.string.text_tap_to_edit)
            val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog).setView(dialogView)
                .create()
            dialog.show()
            dialogView.findViewById<ImageView>(R.id.ivClose)
                .setOnClickListener { v: View? -> dialog.dismiss() }
            dialogView.findViewById<MaterialButton>(R.id.btnOK)
                .setOnClickListener { v: View? -> dialog.dismiss() }
            AppUtils.setBooleanTrue("KEY_SHOW_DIALOG_TAP_TO_EDIT")
        }

        // The editor is reset before the cut-out is added, so a recreated view does not stack a
        // second copy.
        binding!!.photoEditor.clearStickers()
        binding!!.photoEditor.setLoading(false)
        binding!!.photoEditor.refresh()

// Create a drawable item from the selected resource image
        val backgroundRemovedBitmap: Bitmap? = viewModel.resultBitmap
        val backgroundRemovedDrawable = BitmapDrawable(resources, backgroundRemovedBitmap)

        // Add the background removed image
        binding!!.photoEditor.addSticker(DrawableSticker(backgroundRemovedDrawable))
        // Template mode draws the saved template behind the editor and leaves the editor in its
        // loading state.
        if (ChangeBackgroundApp.getInstance().appState.createType == "CREATE_FROM_TEMPLATE") {
            val templateBitmap = ChangeBackgroundApp.getInstance().appState.templateBitmap
            Glide.with(this)
                .asDrawable()
                .load(templateBitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(binding!!.backgroundPreview)
            binding!!.photoEditor.setLoading(true)
        }

        binding!!.photoEditor.setOnClickListener {

        }
        binding!!.viewPager.adapter = PhotoPagerAdapter(this)
        binding!!.closeIcon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.actionButton.setOnClickListener {
            saveBackgroundImage(this)
        }

        try {
            TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { _, _ -> }.attach()
            with(ChangeBackgroundApp.getInstance().appState) {
                // Page 0 is the custom colour tab and categories start at page 1, so categoryIndex
                // 0 opens page 1.
                binding!!.viewPager.setCurrentItem(categoryIndex + 1, false)
            }
        } catch (e: Exception) {
            Log.e("error_in_change_bg", e.message.toString())
        }

        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A tab without text gives an event name ending in "null".
                logEvent(
                    "scr_change_bg_choose_ctg_${tab?.text}"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                try {
                    // Leaving a tab clears both the global category and that tab's highlighted
                    // item.
                    ChangeBackgroundApp.getInstance().appState.selectedCategoryIndex = -1
                    // The tab being left is found by its POSITION argument. If none matches, or
                    // its adapter is not yet set, the cast or access throws and is only logged.
                    val adapter =
                        (this@ChangeBackgroundFragment.childFragmentManager.fragments.firstOrNull { fragment ->
                            fragment is TabItemChangeBgFragment && fragment.arguments?.getInt("POSITION") == tab?.position
                        } as TabItemChangeBgFragment).tabItemAdapter
                    adapter.selectedIndex = -1
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.e("error_change_bg", e.message.toString())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Tied to the view lifecycle, so no update reaches binding after onDestroyView has nulled
        // it.
        viewModel.backgroundChoice.observe(viewLifecycleOwner, BackgroundChoiceObserver(this))

    }


    companion object {
        /**
         * Draws the photo container into a bitmap and saves it.
         * Updates the UI to indicate loading and opens the after-save screen on success.
         * Displays a toast message when saving fails.
         */
        @JvmStatic
        fun saveBackgroundImage(fragment: ChangeBackgroundFragment) {
            try {
                val v = fragment.binding!!

                v.photoEditor.setLoading(true)
                // The container must be laid out. A zero width or height makes createBitmap throw,
                // and that exception is not caught below.
                val bitmap = Bitmap.createBitmap(
                    v.photoContainer.width, v.photoContainer.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Only what the container draws ends up in the file, at its on-screen size in
                // pixels.
                v.photoContainer.draw(canvas)

                // A null result counts as a failed save.
                val result: Uri? = BitmapUtil.saveBitmap(fragment.context, bitmap)
                if (result != null) {
                    fragment.logEvent("scr_change_bg_save_image_success")
                    val intent =
                        Intent(fragment.context, AfterSaveImageActivity::class.java).apply {
                            putExtra("KEY_URI", result)
                        }
                    // With no context, nothing is started and loading stays on.
                    fragment.context?.startActivity(intent)
                    v.photoEditor.setLoading(false)

                } else {
                    fragment.logEvent("scr_change_bg_save_image_fail")
                    // The application context keeps the toast working after the fragment has
                    // detached.
                    Toast.makeText(ChangeBackgroundApp.getInstance(), R.string.image_saved_fail, Toast.LENGTH_LONG).show()
                    v.photoEditor.setLoading(false)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                fragment.logEvent("scr_change_bg_save_image_fail")
                fragment.binding?.photoEditor?.setLoading(false)
            }
        }
    }
}
