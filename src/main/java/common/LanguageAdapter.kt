/*
 * Binds LanguageModel rows into a list: each row shows the name, flag and checkbox state, and a
 * tap on the row or its checkbox passes that model to onClick.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBaseBinding
import com.tools.magiceffects.voicechanger.R

class LanguageAdapter(
    private val context: Context,
    private val onClick: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Callers fill and change this list; the adapter never calls notify itself.
     */
    val items: MutableList<LanguageModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding: LanguageItemBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_language, parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitleLanguage.text = item.name
        holder.binding.imgLanguage.setImageResource(item.flag)
        holder.binding.cbLanguage.isChecked = item.isSelected
        // Listeners are set again on every bind, so a recycled holder always reports its current
        // item.
        holder.binding.root.setOnClickListener { onClick(item) }
        holder.binding.cbLanguage.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class LanguageViewHolder(val binding: LanguageItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
