/*
 * Handles tab changes on the see-all screen by logging the chosen category and recoloring each
 * tab's custom card view. The selected card gets the primary color and an unselected one returns
 * to gray, so exactly the current tab looks highlighted.
 */
package app.pickphoto

import android.widget.TextView
import androidx.core.content.ContextCompat
import remove.backgroundchanger.photoeditor.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import remove.backgroundchanger.photoeditor.ui.see_all.SeeAllActivity

class SeeAllTabListener(val activity: SeeAllActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tab must be non-null with a MaterialCardView as its custom view, otherwise the cast
        // throws; a title of Nature logs scr_see_all_choose_ctg_Nature.
        val cardView: MaterialCardView = tab?.customView as MaterialCardView
        val tvTitle: TextView = cardView.findViewById<TextView>(R.id.tvTitleCategory)
        this.activity.logEvent(
            StringBuilder("scr_see_all_choose_ctg_")
                .append(tvTitle.text)
                .toString()
        )
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this.activity,
                R.color.colorPrimary
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val cardView: MaterialCardView = tab.customView as MaterialCardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this.activity,
                R.color.colorGray
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
