// Stand-in for the unserved bindingcollectionadapter 1.x (BindingRecyclerViewAdapter).
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows are inflated through DataBindingUtil; each row's item goes into the variable its selector
 * names. The view type is the row's layout.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingRecyclerViewAdapter.BindingHolder> {
    // Only used as types by the app.
    public interface ItemIds {
    }

    public interface ViewHolderFactory {
    }

    /**
     * Every kind of list change triggers a full notifyDataSetChanged here. The library's callback
     * forwards each change to the matching notifyItemRange call instead.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            };

    private ItemViewArg<T> itemViewArg;
    private List<T> items;

    /**
     * Keeps the list itself (not a copy) and follows its changes when it is observable.
     */
    @SuppressWarnings("unchecked")
    void setItems(ItemViewArg<T> itemViewArg, List<T> items) {
        this.itemViewArg = itemViewArg;
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
        }
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewArg.select(position, items.get(position)).layoutRes;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        T item = items.get(position);
        // The boolean from setVariable is dropped here. The library throws when the row's layout
        // lacks that variable.
        holder.binding.setVariable(itemViewArg.select(position, item).bindingVariable, item);
        holder.binding.executePendingBindings();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
