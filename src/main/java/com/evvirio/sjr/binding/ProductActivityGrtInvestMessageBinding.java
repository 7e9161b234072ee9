/*
 * Binds a LinearLayout screen with an included title bar, a name TextView, a content EditText and
 * a submit Button, and forwards a Title variable to the title bar. Title changes and full
 * invalidations each set a dirty bit. executeBindings takes the bits under a lock, passes the
 * title down when either is set, then flushes the title bar. hasPendingBindings reports work on
 * either this binding or the title bar.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ProductActivityGrtInvestMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the title bar at 1, and the three id-mapped views at 2, 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }

    public final EditText contentInput;
    public final TextView nameText;
    public final Button submitButton;
    private Title title;
    private final LinearLayout rootLayout;
    private final CommonViewTitleBinding titleBar;

    private long dirtyFlags = -1;

    public ProductActivityGrtInvestMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentInput = (EditText) bindings[3];
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        // Makes the included title bar a child of this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.submitButton = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductActivityGrtInvestMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root does not carry this layout's marker tag. This also covers a null
        // tag, because equals is called on the constant string.
        if (!"layout/product_activity_grt_invest_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestMessageBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted, and its value is cast to Title, so a value of another
        // type throws ClassCastException. Other ids return false.
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title Title = this.title;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title,
        // possibly still null, reaches the title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(Title);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
