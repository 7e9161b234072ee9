/*
 * Binds the hgb invest list screen: fields point at its views, including an XListView, and a Title
 * variable is forwarded to the included common title layout, whose binding is public here. The
 * base class is told of one observed local field, and onFieldChange routes local field 0 to
 * onChangeTitleBinding, which sets bit 0. setTitle sets bit 1 and invalidateAll sets bit 2.
 * executeBindings clears all bits, but only bits 1 and 2 cause the title to be sent again; bit 0
 * alone just keeps the binding pending until a pass runs.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class HgbInvestBinding extends ViewDataBinding {

    /**
     * 8 slots: the root at 0, the title include at 1, and six id-mapped views at 2 through 7.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
    /**
     * For example, R.id.xlv maps to 7, which the constructor casts to XListView as listView.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final LinearLayout radioTzGroup;
    // bit 0: title binding changed, bit 1: title variable changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;
    private Title title;
    public final XListView listView;
    public final TextView tvMr;
    public final TextView tvQtje;
    public final TextView tvTzqx;
    public final TextView tvYqsyl;
    private final RelativeLayout rootLayout;
    /**
     * Public, so callers can reach the title bar views directly, unlike the sibling bindings that
     * keep it private.
     */
    public final CommonViewTitleBinding titleBinding;

    static {
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.radio_tz_group, 2);
        VIEWS_WITH_IDS.put(R.id.tv_mr, 3);
        VIEWS_WITH_IDS.put(R.id.tv_qtje, 4);
        VIEWS_WITH_IDS.put(R.id.tv_tzqx, 5);
        VIEWS_WITH_IDS.put(R.id.tv_yqsyl, 6);
        VIEWS_WITH_IDS.put(R.id.xlv, 7);
    }

    public HgbInvestBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 declares one local observable field, index 0, which is the case handled in
        // onFieldChange.
        super(bindingComponent, view, 1);
        // Returns 8 entries; the root at index 0 is a RelativeLayout here, not a LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag, so a second bind on the same root throws.
        this.rootLayout.setTag(null);
        this.radioTzGroup = (LinearLayout) bindings[2];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Makes this binding the container of the child, so rebind requests from the title binding
        // go through here.
        setContainedBinding(this.titleBinding);
        this.tvMr = (TextView) bindings[3];
        this.tvQtje = (TextView) bindings[4];
        this.tvTzqx = (TextView) bindings[5];
        this.tvYqsyl = (TextView) bindings[6];
        this.listView = (XListView) bindings[7];
        setRootTag(view);
        // Starts fully dirty, so the first pass sends the title, possibly null, to the child.
        invalidateAll();
    }

    public static HgbInvestBinding bind(View v, DataBindingComponent bindingComponent) {
        // A tag that does not match, null included, leads to the exception.
        if ("layout/product_activity_hgb_invest_0".equals(v.getTag())) {
            return new HgbInvestBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    /**
     * Only field id 0 from the title binding counts as a change: it sets bit 0 and returns true.
     * Any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeTitleBinding(CommonViewTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Uses bit 1 (value 2) because bit 0 belongs to the title binding's field change.
            this.mDirtyFlags |= 2;
        }
        // 16 is the variable id that setVariable maps to the title.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Id 16 is cast to Title and routed to setTitle, returning true; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Local field 0 is cast to CommonViewTitleBinding before dispatch, and every other index
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((CommonViewTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the same lock that the setters use.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 6 tests bits 1 and 2: flags of 2 after setTitle or 4 after invalidateAll both pass,
        // while a lone 1 from onChangeTitleBinding gives 1 & 6 = 0, so the title is not sent
        // again.
        if ((dirtyFlags & 6) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the child in every pass, including one caused only by bit 0.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Pending if any of the three bits is set or the child has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 (value 4), dropping the initial -1 and any earlier bits.
            this.mDirtyFlags = 4;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
