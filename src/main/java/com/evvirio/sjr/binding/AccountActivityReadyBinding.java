/*
 * Binds a layout whose root LinearLayout holds one included title layout, exposes the other tagged
 * views as public fields, and passes a single Title variable on to the included
 * CommonViewTitleBinding. The constructor maps 13 view slots, casts each slot to its field and
 * calls invalidateAll, so the first pass always pushes the title. setTitle and invalidateAll
 * record work as bits in dirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits, hands the title to the included binding when either bit is
 * set, and then runs that binding's own pending work.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class AccountActivityReadyBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout, slot 1 the included title binding, and slots 2 to 12 the
     * views listed in sViewsWithIds, which is why 13 is also passed to mapBindings.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  android.databinding.ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] { "common_view_title" }, new int[] { 1 }, new int[] { R.layout.common_view_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.iv3, 6);
        sViewsWithIds.put(R.id.v3, 7);
        sViewsWithIds.put(R.id.iv4, 8);
        sViewsWithIds.put(R.id.smrz, 9);
        sViewsWithIds.put(R.id.bdyhk, 10);
        sViewsWithIds.put(R.id.nlpg, 11);
        sViewsWithIds.put(R.id.tzqx, 12);
    }
    // views
    public final android.widget.TextView bindBankCard;
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView icon3;
    public final android.widget.ImageView icon4;
    public final android.widget.TextView nlpgView;
    public final android.widget.TextView smrzView;
    public final android.widget.TextView tzqxView;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    private final CommonViewTitleBinding commonTitle;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private Title title;
    /**
     * Bit 0x1 marks a new title and bit 0x2 a full invalidation; the starting -1 has every bit
     * set, but the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    public static AccountActivityReadyBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/account_activity_ready_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountActivityReadyBinding(bindingComponent, view);
    }
    public AccountActivityReadyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 registers no observed fields with the base class, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bindBankCard = (android.widget.TextView) bindings[10];
        this.icon1 = (android.widget.ImageView) bindings[2];
        this.icon2 = (android.widget.ImageView) bindings[4];
        this.icon3 = (android.widget.ImageView) bindings[6];
        this.icon4 = (android.widget.ImageView) bindings[8];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nlpgView = (android.widget.TextView) bindings[11];
        this.smrzView = (android.widget.TextView) bindings[9];
        this.tzqxView = (android.widget.TextView) bindings[12];
        this.divider1 = (android.view.View) bindings[3];
        this.divider2 = (android.view.View) bindings[5];
        this.divider3 = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1 bit, which loses nothing
                // because executeBindings treats either bit the same way.
                dirtyFlags = 2;
        }
        // The included binding is invalidated as well, so its views rebind even when the title
        // object has not changed.
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Stores the title first, then marks 0x1 under the lock. For example, flags of 2 after
     * invalidateAll become 3, and executeBindings() sees both bits.
     */
    public void setTitle( Title title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Observers are notified under id 16, the same id setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled; a value that is not a Title throws ClassCastException at the
        // cast, null is stored as is, and any other id returns false.
        switch(variableId) {
            case 16 :
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setTitle that lands during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        Title title = this.title;
        // After invalidateAll the flags are 2, and 2 & 3 = 2, so the title is pushed; a pass with
        // no setter call since the last one sees 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                commonTitle.setTitle(title);
        }
        // Runs the included binding's pending work even when this binding had nothing of its own
        // to apply.
        executeBindingsOn(commonTitle);
    }
}
