/*
 * Shows a four-column grid of device photos with a toggleable album list, and gates loading on the
 * media read permissions. onViewCreated sets up the guide, click listeners and fonts, then calls
 * reloadAlbums. reloadAlbums clears photos, albums and selectedIds, then either calls loadImages
 * or shows the permission layout. loadImages copies any preselected ids from the "photoids"
 * argument and hands LoadAlbumsTask, built with this fragment, to AsyncRunner. appContext is only
 * assigned in onCreateView, so anything that reads it must run after the view is created.
 */
package app.gallery.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener
import app.callbacks.ClickHandler
import app.gallery.holder.PickerHolder
import model.Album
import model.GalleryImage
import app.gallery.adapter.AlbumAdapter
import listeners.CloseClickListener
import com.picker.gallery.utils.scroll.FastScrollRecyclerView
import threading.AsyncRunner
import remove.backgroundchanger.photoeditor.R

/**
 * The guide is shown only when guideImageRes is not -1 and guideText is not "NO_GUIDE". Either
 * default value hides the help button and the bottom guide card.
 */
class PhotoPickerFragment(
    private val guideImageRes: Int = -1,
    private val guideText: String = "",
) : Fragment() {
    /**
     * Assigned from the inflater's context in onCreateView. Because it is lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: android.content.Context
    /**
     * onRequestPermissionsResult acts only on results carrying this code and ignores every other
     * code.
     */
    @JvmField val requestCode: Int = 123
    @JvmField val photos = ArrayList<GalleryImage>()
    @JvmField var albums = ArrayList<Album>()
    @JvmField var layoutManager: GridLayoutManager? = null
    lateinit var listener: ImagesListener
    @JvmField val presenter = PickerHolder(this)
    /**
     * loadImages replaces this list whenever arguments exist, and reloadAlbums clears it. When
     * arguments are null, it keeps whatever reloadAlbums left, which is empty.
     */
    @JvmField var selectedIds: ArrayList<Int> = ArrayList()

    @JvmField var onImageSelected: ((GalleryImage) -> Unit)? = null
    @JvmField var onEvent: ((String) -> Unit)? = null
    @JvmField var onAdsReady: ((ViewStub) -> Unit)? = null
    @JvmField var onCameraClick: ((Unit) -> Unit)? = null
    @JvmField var onHelpClick: ((Unit) -> Unit)? = null


    /**
     * The set depends on the API level. API 33 and up asks for READ_MEDIA_IMAGES only. API 30 to
     * 32 (above Q, which is 29) asks for read-only storage. API 29 and below asks for both read
     * and write, for example two entries on API 29.
     */
    fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Returns false at the first permission that is not granted. Below API 23 there are no runtime
     * permissions, so it returns true without checking.
     */
    fun hasPermissions(context: android.content.Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in getRequiredPermissions()) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false
            }
            true
        } else {
            true
        }
    }


    fun loadImages() {
        // The view!! calls here throw if this runs before onCreateView or after the view is
        // destroyed.
        view!!.findViewById<FrameLayout>(R.id.permission_layout).visibility = View.GONE
        // The grid manager is only stored in the field here and is not attached to the recycler
        // view in this method.
        layoutManager = GridLayoutManager(appContext, 4)
        view!!.findViewById<FastScrollRecyclerView>(R.id.mPicker_recyclerView).itemAnimator = null
        // With null arguments, selectedIds is left untouched.
        arguments?.let { args ->
            if (args.containsKey("photoids")) {
                // a copy, so that a reload's clear leaves the argument's list as it was
                selectedIds = ArrayList(args.getIntegerArrayList("photoids")!!)
            } else {
                selectedIds = ArrayList()
            }
        }
        AsyncRunner.submitWeak(this, LoadAlbumsTask(this))
    }

    /**
     * The lists are cleared before the permission check, so a denied state also ends with empty
     * data and the permission layout visible.
     */
    fun reloadAlbums() {
        photos.clear()
        albums.clear()
        selectedIds.clear()
        if (hasPermissions(requireActivity())) {
            loadImages()
        } else {
            view!!.findViewById<FrameLayout>(R.id.permission_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Works as a toggle. The current adapter's album count decides the state: zero means closed,
     * so it opens with the albums field, and otherwise it closes with an empty adapter. The cast
     * requires the list's adapter to already be an AlbumAdapter. If the albums field is empty,
     * opening leaves a zero-size adapter, so the next call tries to open again.
     */
    fun updateAlbumsVisibility() {
        view!!.findViewById<ImageView>(R.id.albums_arrow).animate().rotationBy(0f).setDuration(300).setInterpolator(LinearInterpolator()).start()
        if ((view!!.findViewById<RecyclerView>(R.id.albumsrecyclerview).adapter as AlbumAdapter).albums.size == 0) {
            view!!.findViewById<RecyclerView>(R.id.albumsrecyclerview).adapter = AlbumAdapter(albums, this)
            view!!.findViewById<ImageView>(R.id.albums_arrow).setImageResource(R.drawable.ic_keyboard_arrow_up_)
            view!!.findViewById<FrameLayout>(R.id.backgroundAlbumsrecyclerview).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.albumsrecyclerview).visibility = View.VISIBLE
        } else {
            view!!.findViewById<RecyclerView>(R.id.albumsrecyclerview).adapter = AlbumAdapter(ArrayList(), this)
            view!!.findViewById<ImageView>(R.id.albums_arrow).setImageResource(R.drawable.ic_keyboard_arrow_down_)
            view!!.findViewById<FrameLayout>(R.id.backgroundAlbumsrecyclerview).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.albumsrecyclerview).visibility = View.GONE
        }
    }

    /** The view of this id in the fragment's layout. */
    fun findView(id: Int): View = requireView().findViewById(id)

    fun appContext(): android.content.Context = appContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onEvent?.invoke("scr_pick_image_open")
        appContext = inflater.context
        return inflater.inflate(R.layout.mpicker_layout_pick_image, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        // Only grantResults[0] is read. On API 29 and below, where two permissions are requested,
        // the write permission's result is not consulted.
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages()
            } else {
                view!!.findViewById<FrameLayout>(R.id.permission_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the host bind ads into the stub
        onAdsReady?.invoke(view.findViewById(R.id.viewAds))
        view.findViewById<TextView>(R.id.done_mPicker).outlineProvider = ViewOutlineProvider.BACKGROUND
        if (guideImageRes != -1 && guideText != "NO_GUIDE") {
            view.findViewById<ImageView>(R.id.mPicker_guide_image).setImageResource(guideImageRes)
            view.findViewById<TextView>(R.id.mPicker_guide_header_text).text = guideText
        } else {
            view.findViewById<FrameLayout>(R.id.help).visibility = View.GONE
            view.findViewById<CardView>(R.id.cvGuideBottom).visibility = View.GONE
        }
        // This runs after the listeners and guide are set but before the fonts. It is the first
        // point where loading or the permission screen is triggered.
        reloadAlbums()
        view.findViewById<TextView>(R.id.done_mPicker).setOnClickListener(
            ActionClickListener(this, 2)
        )
        if (activity != null) {
            // Hide the soft keyboard if a view currently has focus
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This local view shadows the onViewCreated parameter only inside the if block. The
            // findViewById calls after the block use the parameter again.
            val view = requireActivity().currentFocus
            view?.let {
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        view.findViewById<FrameLayout>(R.id.mPicker_selected).setOnClickListener(
            CloseClickListener(this, 1)
        )
        view.findViewById<FrameLayout>(R.id.help).setOnClickListener(
            ClickHandler(this, 2)
        )
        // Each createFromAsset call loads the font file anew. The semibold face is created three
        // times and the regular face once.
        val typeface: Typeface =Typeface.createFromAsset(appContext.assets, "fonts/" + "Muli-SemiBold.ttf")
        view.findViewById<FastScrollRecyclerView>(R.id.mPicker_recyclerView).setPopUpTypeface(typeface)
        view.findViewById<TextView>(R.id.permission_message_head).typeface = Typeface.createFromAsset(
            appContext.assets, "fonts/" + "Muli-SemiBold.ttf"
        )
        view.findViewById<TextView>(R.id.permission_message_subtext).typeface = Typeface.createFromAsset(
            appContext.assets, "fonts/" + "Muli-Regular.ttf"
        )
        view.findViewById<TextView>(R.id.done_mPicker).typeface=Typeface.createFromAsset(appContext.assets, "fonts/" + "Muli-SemiBold.ttf")
        
    }

    /**
     * Only delegates to super. Fields such as layoutManager and the stored lists are not cleared
     * when the view goes away.
     */
    override fun onDestroyView() {
       super.onDestroyView()
    }
}
