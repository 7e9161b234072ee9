/*
 * Binds a success screen exposing an ImageView, a message TextView and a nested LinearLayout from
 * 5 binding slots, plus the common_view_title include. bind() accepts only a root tagged
 * product_activity_invest_succss, and the constructor maps the slots and invalidates everything.
 * setTitle records a new Title in dirtyFlags and requests a rebind, and executeBindings then
 * forwards it to the include. dirtyFlags is read and cleared under synchronized(this).
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InvestSuccessBinding extends ViewDataBinding {
    public final LinearLayout ll2Layout;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;
    public final TextView msgText;
    public final ImageView successImage;
    /**
     * 5 slots: root, include, then R.id.rgje_layout1, R.id.ll2 and R.id.msg in slots 2 to 4.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits in the slot 0 view and its binding takes slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rgje_layout1, 2);
        viewIdMap.put(R.id.ll2, 3);
        viewIdMap.put(R.id.msg, 4);
    }

    public InvestSuccessBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Slot 2 must be an ImageView and slot 4 a TextView in the layout, or the casts below
        // throw.
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIdMap);
        this.ll2Layout = (LinearLayout) bindings[3];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() matched; setRootTag below stores this binding on the view.
        this.rootLayout.setTag(null);
        this.msgText = (TextView) bindings[4];
        this.successImage = (ImageView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static InvestSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this exact string; a null tag fails and throws.
        if ("layout/product_activity_invest_succss_0".equals(view.getTag())) {
            return new InvestSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Only bit 0 is added, and it stays set until executeBindings clears it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Resetting inside the lock keeps a title set during the pass from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Bits 0 and 1 both reach here; for example, flags 1 gives 1 & 3 = 1, so the title,
        // possibly null, is forwarded.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // Flushes the include on every pass.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also covers unfinished work inside the include.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing; mask 3 still sends the current title on the next pass.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
