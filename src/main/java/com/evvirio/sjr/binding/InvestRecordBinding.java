package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.SelDate;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

/**
 * Slot 0 is the root, slot 1 the title include, slot 2 the date include and slot 3 the list (xlv).
 */
public class InvestRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x1 means a new selDate, 0x2 a new title and 0x4 a full rebind. Starting at -1 marks
     * everything dirty.
     */
    private long dirtyFlags = -1;
    private Title title;
    private SelDate selDate;
    private final LinearLayout rootLayout;
    public final XListView listView;
    private final CommonSelDateBinding commonSelDate;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        includes.setIncludes(0, new String[]{"common_view_title", "common_sel_date"}, new int[]{1, 2}, new int[]{R.layout.common_view_title, R.layout.common_sel_date});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.xlv, 3);
    }

    public InvestRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must match the size given to includes and cover slots 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commonSelDate = (CommonSelDateBinding) bindings[2];
        setContainedBinding(this.commonSelDate);
        this.listView = (XListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if this binding or either include still has work.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        if (commonSelDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 4 goes to setSelDate and id 16 to setTitle, matching the ids each setter
            // announces. Other ids return false.
            case 4:
                setSelDate((SelDate) variable);
                break;
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSelDate(SelDate SelDate) {
        this.selDate = SelDate;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static InvestRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_grt_invest_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvestRecordBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single rebind bit is enough because both masks in executeBindings() contain 0x4.
            dirtyFlags = 0x4L;
        }
        commonViewTitle.invalidateAll();
        commonSelDate.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a setter that runs after the snapshot is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.SelDate selDate = this.selDate;
        final com.evvirio.sjr.bean.Title title = this.title;
        // 0x6 is title | rebind. Setting only selDate leaves 0x1, and 0x1 & 0x6 = 0, so the title
        // is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // 0x5 is selDate | rebind, so this push skips a title-only change (0x2 & 0x5 = 0).
        if ((dirtyFlags & 0x5L) != 0) {
            this.commonSelDate.setSelDate(selDate);
        }
        executeBindingsOn(commonViewTitle);
        executeBindingsOn(commonSelDate);
    }
}
