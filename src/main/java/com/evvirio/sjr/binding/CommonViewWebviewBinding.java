/*
 * Binds a screen of a header and a WebView: it maps three slots, exposes webView, and passes one
 * Title to the included header binding. setTitle or setVariable(16) sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings forwards the Title to commonViewTitle when either bit is
 * set, then runs the header's own pending bindings.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class CommonViewWebviewBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 is the root, slot 1 the included common_view_title and slot 2 R.id.webview.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final WebView webView;
    private Title title;
    private final CommonViewTitleBinding commonViewTitle;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public CommonViewWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so header changes are not reported through
        // onFieldChange. The header's own pending state is still checked in hasPendingBindings.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commonViewTitle = (com.evvirio.sjr.binding.CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static CommonViewWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_view_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewWebviewBinding(bindingComponent, view);
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Title title = null;
        synchronized(this) {
            // The flags are read and cleared as one locked step, so a concurrent setTitle lands in
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = this.title;
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so even a null title is
        // passed on, which sets the header to its null-Title state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // This always runs the header's pass, so its pending changes apply even when this binding
        // had no dirty bits.
        executeBindingsOn(commonViewTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is true while either this binding or the header still has unapplied changes.
        return commonViewTitle.hasPendingBindings();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings rebind fully on the next pass.
        commonViewTitle.invalidateAll();
        requestRebind();
    }
}
