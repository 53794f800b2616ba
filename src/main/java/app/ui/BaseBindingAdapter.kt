/*
 * Base list adapter that inflates getLayoutRes() through data binding for every row, with a single
 * view type, and passes the row's binding and items[position] to bindItem. items is a plain list,
 * so whoever changes it must also call the adapter's notify methods before the list redraws.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder>() {
    @JvmField
    val items: ArrayList<T> = ArrayList()

    @JvmField
    var context: Context? = null

    abstract fun bindItem(binding: ViewDataBinding, item: T)

    abstract fun getLayoutRes(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // This is set when a view holder is created, so context stays null until RecyclerView asks
        // for the first one.
        context = parent.context
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutRes(), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder.binding, items[position])
    }

    override fun getItemCount(): Int = items.size

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
