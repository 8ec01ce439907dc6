package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.DialogEnterNameBinding

/** Row of SelectionListAdapter's option mode, with its adapter for the click and check mark. */
class SelectionItemHolder(val adapter: SelectionListAdapter, val binding: DialogEnterNameBinding) :
    RecyclerView.ViewHolder(binding.root)
