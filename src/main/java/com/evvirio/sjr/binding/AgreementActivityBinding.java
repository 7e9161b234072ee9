/*
 * Binds the layout tagged product_activity_agreement_0: a shared title header included from
 * common_view_title, plus a WebView. The binding's one variable is a Title, and it is passed on to
 * the header's own binding. setTitle, or setVariable, stores the value, sets a dirty bit and
 * schedules a rebind. executeBindings then takes and clears the flags under the lock, pushes the
 * title into the header when a relevant bit was set, and runs the header's pending work. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class AgreementActivityBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the root, slot 0, contains one include of common_view_title, and that
     * its binding goes into slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    /**
     * The WebView has no expression, so it is found by plain id and stored in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final WebView webview;
    private Title title;
    /**
     * Every read and write of this field happens inside synchronized (this). The constructor's -1
     * is replaced by 2 as soon as it calls invalidateAll.
     */
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.webview, 2);
    }

    public AgreementActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 3 sizes the slot array: root, header binding and WebView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.included0 = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static AgreementActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag carries this layout's marker is accepted. Any other view makes
        // bind throw instead of casting its children to the wrong types.
        if ("layout/product_activity_agreement_0".equals(view.getTag())) {
            return new AgreementActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to this setter, so property callbacks on this
        // binding fire before the rebind is scheduled.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Only this id is accepted, and a value that is not a Title fails the cast with
            // ClassCastException. Every other id returns false.
            case 16:
                setTitle((Title) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // bit 0: title changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            this.included0.setTitle(title);
        }
        // This runs even when neither bit was set, so changes made directly on the header binding
        // still get executed.
        executeBindingsOn(this.included0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        return this.included0.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.included0.invalidateAll();
        requestRebind();
    }
}
