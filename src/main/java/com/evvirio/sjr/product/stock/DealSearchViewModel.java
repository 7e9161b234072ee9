/*
 * Runs a search screen with a keyword box and history tags stored as one PreferenceStore string
 * under "deal_search_history". The constructor splits that string, reverses it so the newest entry
 * comes first, and binds the list to the activity's flow layout. A tag tap and the search button
 * both return text as "content" with result code 2 and finish the activity. The search button
 * first appends the trimmed keyword to the stored string, and clearing empties the list, the tags
 * and the stored value.
 */
package com.evvirio.sjr.product.stock;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.PreferenceStore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DealSearchViewModel extends BaseViewModel {


    /**
     * Holds the tags newest first, in the same order the flow layout shows them, so tag positions
     * index straight into it.
     */
    public ObservableList<String> historyList = new ObservableArrayList<>();
    public ObservableField<String> keyword = new ObservableField<>();
    private DealSearchActivity activity;
    private TagAdapter<String> historyAdapter;

    public DealSearchViewModel(DealSearchActivity activity) {
        this.activity = activity;
        // History entries are stored as one string joined by "%#%"
        String value = PreferenceStore
                .getInstance(this.activity)
                .getString("deal_search_history", "");

        // Without this check, an empty stored value would split into one empty string and show as
        // a blank tag.
        if (!InputValidator.isEmpty(value)) {
            // For example, "a%#%b%#%" splits into ["a", "b"], because String.split drops trailing
            // empty strings. Reversing gives ["b", "a"]. Arrays.asList is fixed-size, but reverse
            // only swaps elements in place, so it works.
            List<String> temp = Arrays.asList(value.split("%#%"));
            Collections.reverse(temp);
            historyList.addAll(temp);
        }


        historyAdapter = new TagAdapter<String>(historyList) {
            final LayoutInflater inflater = LayoutInflater.from(DealSearchViewModel.this.activity);
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false, so the tag takes its layout params from the flow layout
                // without being added to it; the flow layout adds the returned view itself.
                TextView tv = (TextView) inflater.inflate(R.layout.common_item_tag,
                        DealSearchViewModel.this.activity.binding.flowLayout, false);
                tv.setText(s);
                return tv;
            }

        };

        activity.binding.flowLayout.setAdapter(historyAdapter);
        activity.binding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("content", historyList.get(position));
                DealSearchViewModel.this.activity.setResult(2, intent);
                DealSearchViewModel.this.activity.finish();
                return true;
            }
        });
    }

    public void onSearchClick(View view) {
        // An empty keyword is not saved but is still returned below. The saved entry is trimmed
        // while the returned "content" is the text as typed. Nothing is de-duplicated, so a
        // repeated search adds another tag with the same text next time.
        if (!InputValidator.isEmpty(keyword.get())) {
            PreferenceStore
                    .getInstance(activity)
                    .saveString("deal_search_history",
                            PreferenceStore
                            .getInstance(activity)
                            .getString("deal_search_history", "") + keyword.get().trim() + "%#%");
        }
        Intent intent = new Intent();
        intent.putExtra("content", keyword.get());
        activity.setResult(2, intent);
        activity.finish();
    }

    public void onClearClick(View view) {
        // TagAdapter does not watch historyList, so notifyDataChanged is needed to remove the tags
        // on screen before the stored value is blanked.
        historyList.clear();
        historyAdapter.notifyDataChanged();
        PreferenceStore.getInstance(activity).saveString("deal_search_history", "");
    }

    public void onBack(View view) {
        activity.finish();
    }
}
