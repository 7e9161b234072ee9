package com.evvirio.sjr.binding;

import android.a.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

/**
 * Binding for "layout/person_activity_permission_0". Its single Title variable is passed on to the
 * included common_view_title binding.
 */
public class PermissionActivityBinding extends p {

    /**
     * The 5 equals the slot count passed in the constructor.
     */
    private static final b sIncludes = new b(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvGrt;
    public final TextView tvHgb;
    public final TextView tvJrzc;
    private Title title;
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        // The include takes slot 1, matching included0, so the views with ids start at slot 2.
        sIncludes.a(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.hgb, 2);
        sViewsWithIds.put(R.id.grt, 3);
        sViewsWithIds.put(R.id.jrzc, 4);
    }

    public PermissionActivityBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvGrt = (TextView) bindings[3];
        this.tvHgb = (TextView) bindings[2];
        this.tvJrzc = (TextView) bindings[4];
        this.included0 = (CommonViewTitleBinding) bindings[1];
        b(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        a(root);
        invalidateAll();
    }

    public static PermissionActivityBinding bind(View view, android.a.d bindingComponent) {
        if ("layout/person_activity_permission_0".equals(view.getTag())) {
            return new PermissionActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        e();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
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
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // bit 0: title changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            // The title is passed on whenever either bit is set, null included.
            this.included0.setTitle(title);
        }
        // This call runs on every pass, whether or not a bit was set.
        a(this.included0);
    }

    @Override
    public boolean c() {
        // Pending when either this binding or the included title binding has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.included0.c();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated too, so a full refresh also reaches the title.
        this.included0.invalidateAll();
        e();
    }
}
