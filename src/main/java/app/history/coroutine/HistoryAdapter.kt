package app.history.coroutine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.model.HistoryTimer
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.history.HistoryViewModel

/**
 * The History list: a header row (item_header_history) before each day and a row
 * (item_child_history) per workout. Selection is the rows' own isSelect flag, the one a row shows
 * and toggles; header rows never count as selected.
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    lateinit var viewModel: HistoryViewModel
    val items = mutableListOf<HistoryTimer>()

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = if (items[position].isHeader) TYPE_HEADER else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == TYPE_HEADER) R.layout.item_header_history else R.layout.item_child_history
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The rows read plain fields, so the variables are set again on every bind.
        holder.binding.setVariable(BR_HISTORY_ITEM, items[position])
        holder.binding.setVariable(BR_HISTORY_VIEW_MODEL, viewModel)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    fun selectedItems(): List<HistoryTimer> = items.filter { !it.isHeader && it.isSelect }

    fun selectedCount() = selectedItems().size

    fun allSelected() = items.filter { !it.isHeader }.all { it.isSelect }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        // The binding variable ids the row bindings take (historyItem, historyViewModel).
        const val BR_HISTORY_ITEM = 1
        const val BR_HISTORY_VIEW_MODEL = 2
    }
}
