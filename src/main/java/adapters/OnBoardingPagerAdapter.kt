/*
 * Feeds onboarding pages to a RecyclerView-based pager. Each page becomes one item inflated from
 * item_on_boarding, and on bind the page's image, title and content resources are written into
 * that item. Callers fill pages directly, and the adapter keeps no other state.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseGuideBinding
import com.tools.magiceffects.voicechanger.R
import model.OnBoardingPage

class OnBoardingPagerAdapter : RecyclerView.Adapter<OnBoardingPagerAdapter.PageViewHolder>() {
    /**
     * Callers fill this list. Nothing here notifies the adapter, so after a change the caller has
     * to notify it.
     */
    val pages: MutableList<OnBoardingPage> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // attachToParent is false because the RecyclerView attaches the item itself; parent only
        // supplies the layout params.
        val binding: BaseGuideBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_on_boarding, parent, false)
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        // position always falls within pages.size, because getItemCount reports that size.
        holder.binding.icon.setImageResource(page.image)
        // Looked up by id: GuideBinding hands tv_content and tv_title to fields named the other way.
        holder.binding.root.findViewById<TextView>(R.id.tv_title).setText(page.title)
        holder.binding.root.findViewById<TextView>(R.id.tv_content).setText(page.content)
    }

    override fun getItemCount(): Int = pages.size

    class PageViewHolder(val binding: BaseGuideBinding) : RecyclerView.ViewHolder(binding.root)
}
