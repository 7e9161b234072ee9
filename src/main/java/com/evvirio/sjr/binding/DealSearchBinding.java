/*
 * Ties a search screen to a DealSearchViewModel with two-way text binding. The view model's
 * keyword field is shown in the search box, and edits flow back through textWatcher into that same
 * field. Back, clear and search clicks go to listener objects that forward to the view model. Each
 * is created once and given the current view model whenever the view-model or first-pass bit is
 * set. dirtyFlags records the keyword (0x1), the view model (0x2) and the first pass (0x4), and
 * executeBindings updates only what those bits affect.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.product.stock.DealSearchViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

@SuppressWarnings("unchecked")
public class DealSearchBinding extends android.databinding.ViewDataBinding
         {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    public final TagFlowLayout flowLayout;
    public final ImageView backButton;
    private final RelativeLayout rootLayout;
    private final TextView clearButton;
    public final EditText searchEdit;
    public final TextView searchButton;
    public final RelativeLayout titleBar;
    private DealSearchViewModel viewModel;
    private long dirtyFlags = -1L;

    public DealSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observable slots, 0 for the keyword field and 1 for the view model. Of the
        // seven views, indexes 5 and 6 are found by id.
        super(bindingComponent, root, 2);

        Object[] fields = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) fields[1];
        this.backButton.setTag(null);
        this.searchEdit = (EditText) fields[2];
        this.searchEdit.setTag(null);
        this.flowLayout = (TagFlowLayout)fields[6];
        this.rootLayout = (RelativeLayout) fields[0];
        this.rootLayout.setTag(null);
        this.clearButton = (TextView) fields[4];
        this.clearButton.setTag(null);
        this.searchButton = (TextView) fields[3];
        this.searchButton.setTag(null);
        this.titleBar = (RelativeLayout) fields[5];
        setRootTag(root);
        invalidateAll();
    }

    public static DealSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {


        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/product_activity_deal_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealSearchBinding(bindingComponent, view);

    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.flowLayout, 6);;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast without a type check to ObservableField<String>, which the class-level
        // SuppressWarnings covers.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyword((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((DealSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A keyword value change sets 0x1, which is inside 0x7 but not 0x6. The next pass therefore
     * redoes the keyword read and setText and leaves the listeners untouched.
     */
    private boolean onChangeKeyword(android.databinding.ObservableField<String> Keyword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * A view-model change sets 0x2, which reruns the keyword read as well as the listener setup.
     */
    private boolean onChangeViewModel(DealSearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }

        }
        return false;
    }


    public void setViewModel(DealSearchViewModel viewModel) {
        // Slot 1 observes the new view model, which may be null, and releases the old one.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        // 3 is the same id that setVariable(int, Object) accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock that the change callbacks also hold.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelKeyword = null;
        final DealSearchViewModel viewModel = this.viewModel;
        String viewModelKeywordGet = null;
        com.evvirio.sjr.binding.DealSearchBinding.ClearClickListener viewModelOnClearClickAndroidViewView = null;
        com.evvirio.sjr.binding.DealSearchBinding.BackClickListener viewModelOnBackAndroidViewView = null;
        com.evvirio.sjr.binding.DealSearchBinding.SearchClickListener viewModelOnSearchClickAndroidViewView = null;




        // 0x7 matches any bit, so the keyword is reread on every pass that has work.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.keyword
                viewModelKeyword = viewModel.keyword;
            }
            // Slot 0 follows the keyword field of the current view model. It is null when there is
            // no view model, and then searchEdit gets null text.
            updateRegistration(0, viewModelKeyword);


            if (viewModelKeyword != null) {
                // read viewModel.keyword.get()
                viewModelKeywordGet = viewModelKeyword.get();
            }


            // Listeners are refreshed only for a view-model change or the first pass, not for
            // keyword edits.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel::onClearClick
                    viewModelOnClearClickAndroidViewView = (((mClearListener == null) ? (mClearListener = new com.evvirio.sjr.binding.DealSearchBinding.ClearClickListener()) : mClearListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewView = (((mBackListener == null) ? (mBackListener = new com.evvirio.sjr.binding.DealSearchBinding.BackClickListener()) : mBackListener).setValue(viewModel));
                    // read viewModel::onSearchClick
                    viewModelOnSearchClickAndroidViewView = (((mSearchListener == null) ? (mSearchListener = new com.evvirio.sjr.binding.DealSearchBinding.SearchClickListener()) : mSearchListener).setValue(viewModel));
                }
            }
        }
        // When viewModel is null the three locals stay null, so clicks are removed from the back,
        // clear and search buttons.
        if ((dirtyFlags & 0x6L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackAndroidViewView);
            this.clearButton.setOnClickListener(viewModelOnClearClickAndroidViewView);
            this.searchButton.setOnClickListener(viewModelOnSearchClickAndroidViewView);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library's setText leaves the box alone when its text already equals the value. A
            // keyword just written by textWatcher therefore does not loop back into the box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelKeywordGet);
        }
        // Only the first pass sets 0x4, so the watcher is attached once per invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher only reports changes after the text changes, using the final, inverse
            // listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }
    /**
     * onClick calls whichever view model the last setValue stored. setValue returns null for a
     * null model, so the button then gets no listener.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private DealSearchViewModel value;
        public ClearClickListener setValue(DealSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            this.value.onClearClick(v); 
        }
    }
    /**
     * Works the same way as ClearClickListener, but forwards clicks to onBack.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private DealSearchViewModel value;
        public BackClickListener setValue(DealSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            this.value.onBack(v); 
        }
    }
    /**
     * Works the same way as ClearClickListener, but forwards clicks to onSearchClick.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private DealSearchViewModel value;
        public SearchClickListener setValue(DealSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            this.value.onSearchClick(v); 
        }
    }
    // writes the edited text back into viewModel.keyword
    private  android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener(){

        @Override
        public void onChange()
        {
            // The box text is read when the change happens. If viewModel or its keyword field is
            // null, the edit is dropped.
            String androidTextStringGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            DealSearchViewModel viewModel = DealSearchBinding.this.viewModel;
            if (((viewModel) != null)) {
                android.databinding.ObservableField<String> viewModelKeyword = viewModel.keyword;
                if (((viewModelKeyword) != null)) {
                    // Setting the field fires slot 0, which sets 0x1 and schedules a pass that
                    // offers the same text back to the box.
                    viewModelKeyword.set(androidTextStringGet);
                }
            }
        }
    };
    /**
     * These are created lazily in executeBindings and kept for the life of the binding.
     */
    private com.evvirio.sjr.binding.DealSearchBinding.ClearClickListener mClearListener;
    private com.evvirio.sjr.binding.DealSearchBinding.BackClickListener mBackListener;
    private com.evvirio.sjr.binding.DealSearchBinding.SearchClickListener mSearchListener;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the view model. Any other id returns false.
        switch(variableId) {
            case 3 :
                setViewModel((DealSearchViewModel) variable);
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // The flags are overwritten with 0x4, which lies within both 0x6 and 0x7. The next
            // pass therefore reads the keyword, sets the listeners and attaches the watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until a pass has consumed every pending bit.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
