package app.changebackground.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.GridSpacingItemDecoration
import databinding.TabItemBinding
import app.changebackground.viewmodel.BackgroundRemoverViewModel
import photo.background.ui.BackgroundThumbnailAdapter

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp
import remove.backgroundchanger.photoeditor.R

/**
 * When the system recreates this fragment it uses this constructor, so position and scrollPosition
 * stay -1.
 */
class TabItemChangeBgFragment constructor() : Fragment() { // Default constructor


    /**
     * Secondary constructor for creating a new instance of TabItemChangeBgFragment with a specific position.
     *
     * @param position The position of the tab.
     * @param scrollPosition The scroll position of the tab.
     */
    constructor(position: Int, scrollPosition: Int) : this() { // Delegate to default constructor
        this.position = position
        this.scrollPosition = scrollPosition
    }

    // Member variables to store position and scrollPosition
    var position: Int = -1
        private set
    var scrollPosition: Int = -1
        private set

    /**
     * Manages the binding of the fragment's layout and handles view lifecycle.
     */
    private var _binding: TabItemBinding? = null
    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    private val binding: TabItemBinding get() = checkNotNull(this._binding)


    /**
     * Shared [BackgroundRemoverViewModel] obtained from the parent activity.
     */
    private lateinit var viewModel: BackgroundRemoverViewModel

    /**
     * Creates the view for the fragment's layout and initializes the view binding.
     * Also retrieves a shared `BackgroundRemoverViewModel` instance for interacting with the parent activity.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views.
     * @param container The optional parent view that the fragment's UI will attach to.
     * @param savedInstanceState The optional state of the fragment.
     * @return The root view of the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        this._binding = TabItemBinding.inflate(inflater, container, false)
        this.viewModel = ViewModelProvider(requireActivity())[BackgroundRemoverViewModel::class.java]
        return this.binding.root
    }

    /**
     * Cleans up resources when the fragment's view is destroyed.
     * The `binding` is set to null to avoid memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tabItemAdapter: BackgroundThumbnailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { if (it.containsKey("POSITION")) position = it.getInt("POSITION") }
    }

    /**
     * Sets up the thumbnail adapter of this tab after the view is created.
     * The first tab shows the custom color items, the other tabs show the backgrounds of their category.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState The saved instance state of the fragment, or null if it was not retained.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Position 0 is the colour tab. Position n shows categories[n - 1], so position 3 shows
        // categories[2].
        if (position == 0) {
            tabItemAdapter = BackgroundThumbnailAdapter()
            // -1 means no item is highlighted.
            tabItemAdapter.selectedIndex = scrollPosition
            tabItemAdapter.showCustom =
                true
            tabItemAdapter.notifyDataSetChanged()
            tabItemAdapter.customIds = listOf(
                R.drawable.ic_no_color,
                R.drawable.ic_insert_color
            )
            tabItemAdapter.notifyDataSetChanged()

            binding.recyclerView.adapter = tabItemAdapter

            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(5, 5))

            tabItemAdapter.itemClickListener = { item ->
                // Post the selected background to the shared view model
                viewModel.backgroundChoice.postValue(item)

            }

        } else {


            tabItemAdapter = BackgroundThumbnailAdapter()
            tabItemAdapter.selectedIndex = scrollPosition

            // Fill the adapter with the category of this tab when it is present
            ChangeBackgroundApp.getInstance().appState.categories!![position - 1]
                ?.let { category ->
                    tabItemAdapter.currentCategory = category.categoryName!!
                    tabItemAdapter.categories = category.content!!
                    tabItemAdapter.notifyDataSetChanged() // Notify after updating adapter data

                }

            // Set adapter and item decoration on the RecyclerView
            binding.recyclerView.adapter = tabItemAdapter
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(5, 5))

            if (scrollPosition > -1) {
                try {
                    // The cast relies on the layout's manager being a grid. Any failure only skips
                    // the scroll.
                    val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                    // Offset 0 puts the item at the top edge.
                    layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Handle item click events
            tabItemAdapter.itemClickListener = { item ->
                // Post the full URL of the selected background to the shared view model
                var urlPrefix = ChangeBackgroundApp.getInstance().appState.imageBaseUrl
                val selectedResourceImageUrl = "$urlPrefix$item"
                viewModel.backgroundChoice.postValue(selectedResourceImageUrl)

            }
        }


    }


}
