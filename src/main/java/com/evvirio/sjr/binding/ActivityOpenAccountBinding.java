/*
 * Binds the open-account screen layout: it maps fourteen view slots, exposes the input and label
 * views as fields, and passes one Title variable to the included header binding. setTitle or
 * setVariable(16) stores the Title and marks it dirty. executeBindings then hands the Title to
 * commonViewTitle and runs that child's own bindings. Dirty bits live in mDirtyFlags and are
 * changed under this object's lock: 0x1 is a change reported by the header, 0x2 a new Title and
 * 0x4 a full invalidation.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ActivityOpenAccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0, the root, includes common_view_title into slot 1. The 14 is the total slot count
     * that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout editLayout;
    public final EditText frIdNumber;
    public final EditText frName;
    public final LinearLayout groupLayout;
    public final EditText jbrIdNumber;
    public final EditText jbrName;
    public final LinearLayout jgLayout;
    public final TextView khxmLabel;
    public final TextView khzjhLabel;
    private final RelativeLayout rootLayout;
    public final EditText swdjzhInput;
    public final TextView yhylsjhLabel;
    public final EditText zjbhInput;
    private Title title;
    public final CommonViewTitleBinding commonViewTitle;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        // Each entry maps a view id to its slot in the bindings array, and the constructor's casts
        // must use the same numbers; for example, R.id.zjbh is slot 8 and becomes zjbhInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gr, 2);
        sViewsWithIds.put(R.id.edit_layout, 3);
        sViewsWithIds.put(R.id.khxm, 4);
        sViewsWithIds.put(R.id.khzjh, 5);
        sViewsWithIds.put(R.id.yhylsjh, 6);
        sViewsWithIds.put(R.id.jg, 7);
        sViewsWithIds.put(R.id.zjbh, 8);
        sViewsWithIds.put(R.id.frxm, 9);
        sViewsWithIds.put(R.id.frsfzbh, 10);
        sViewsWithIds.put(R.id.jbrxm, 11);
        sViewsWithIds.put(R.id.jbrsfzbh, 12);
        sViewsWithIds.put(R.id.swdjzh, 13);
    }

    public ActivityOpenAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeCommonViewTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.editLayout = (android.widget.LinearLayout) bindings[3];
        this.frIdNumber = (android.widget.EditText) bindings[10];
        this.frName = (android.widget.EditText) bindings[9];
        this.groupLayout = (android.widget.LinearLayout) bindings[2];
        this.commonViewTitle = (com.evvirio.sjr.binding.CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.jbrIdNumber = (android.widget.EditText) bindings[12];
        this.jbrName = (android.widget.EditText) bindings[11];
        this.jgLayout = (android.widget.LinearLayout) bindings[7];
        this.khxmLabel = (android.widget.TextView) bindings[4];
        this.khzjhLabel = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swdjzhInput = (android.widget.EditText) bindings[13];
        this.yhylsjhLabel = (android.widget.TextView) bindings[6];
        this.zjbhInput = (android.widget.EditText) bindings[8];
        setRootTag(root);
        // This leaves only bit 0x4 set, so the first executeBindings pushes the current title,
        // null at this point, into the header.
        invalidateAll();
    }

    public static ActivityOpenAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag string as written. Any other tag, including
        // null, throws before a binding is built.
        if (!"layout/activty_open_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenAccountBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 marks this binding dirty with bit 0x1 and returns true. Any other id returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeCommonViewTitle(CommonViewTitleBinding CommonViewTitle, int id) {
        boolean result = false;
        switch (id) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Bit 0x2 is one of the two bits that executeBindings tests with the 0x6 mask.
     */
    public void setTitle(Title Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This is the same id 16 that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 16 : {
                setTitle((Title) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewTitle((CommonViewTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a setTitle that arrives during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Title title = this.title;
        // Bits 0x2 and 0x4 re-send the title. A lone header change skips setTitle, because 0x1 &
        // 0x6 is 0, and only the child's pending bindings below run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // This runs even when nothing here was dirty, so the header's own pending changes are
        // applied in the same pass.
        executeBindingsOn(commonViewTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so this returns true when either
        // binding still has dirty bits.
        return commonViewTitle.hasPendingBindings();
    }
    /**
     * The assignment drops any earlier bits rather than ORing. The header is then invalidated too,
     * so both bindings rebind fully.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }
}
