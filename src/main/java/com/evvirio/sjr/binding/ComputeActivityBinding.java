/*
 * Binds a layout to two variables: a Title, passed down to an included title binding, and a
 * highlighted flag that picks the text colour of three labels. The constructor finds every view
 * once and marks everything dirty. setTitle and setHighlighted each set a dirty bit under the
 * object's lock and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose bits are set. The included title binding is invalidated
 * and executed along with this one.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ComputeActivityBinding extends ViewDataBinding {

  /**
   * Tells mapBindings that the included title layout sits under view 0 and that its binding goes
   * to slot 4 of the array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by resource id, mapped to slots 5 to 16 of the 17-slot array that the constructor
   * reads.
   */
  private static final SparseIntArray sViewsWithIds;
  public final LinearLayout bottomContainer;
  private final LinearLayout rootLayout;

  private final TextView orangeText;
  private final TextView blueText;
  private final TextView darkBlueText;
  public final ProgressBar hbjjProgress;
  public final ProgressBar hxfcProgress;
  public final ProgressBar yhhqProgress;
  public final LinearLayout container;
  public final RelativeLayout relativeLayout;
  public final TextView hbjjText;

  public final TextView hxfcText;

  public final TextView sylText;

  public final TextView tzqxText;

  public final TextView yhhqText;

  private final CommonViewTitleBinding titleBinding;

  private Title title;

  public final EditText numberInput;

  private boolean highlighted;

  /**
   * Bit 1 marks the title, bit 2 the highlighted flag and bit 4 everything. executeBindings tests
   * mask 5 (title or all) and mask 6 (flag or all). The constructor's invalidateAll replaces the
   * initial -1 with 4.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{4}, new int[]{R.layout.common_view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_syl, 5);
    sViewsWithIds.put(R.id.tv_tzqx, 6);
    sViewsWithIds.put(R.id.ll, 7);
    sViewsWithIds.put(R.id.rl, 8);
    sViewsWithIds.put(R.id.pb_hxfc, 9);
    sViewsWithIds.put(R.id.tv_hxfc, 10);
    sViewsWithIds.put(R.id.pb_hbjj, 11);
    sViewsWithIds.put(R.id.tv_hbjj, 12);
    sViewsWithIds.put(R.id.pb_yhhq, 13);
    sViewsWithIds.put(R.id.tv_yhhq, 14);
    sViewsWithIds.put(R.id.ll2, 15);
    sViewsWithIds.put(R.id.et_num, 16);
  }

  public ComputeActivityBinding(DataBindingComponent bindingComponent, View root) {
    // The final 0 is the number of observed local fields, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // 17 is the highest slot used, 16, plus one.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.numberInput = (EditText) bindings[16];
    this.container = (LinearLayout) bindings[7];
    this.bottomContainer = (LinearLayout) bindings[15];
    this.titleBinding = (CommonViewTitleBinding) bindings[4];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.titleBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    // These views were located through their binding tags, and each tag is cleared once the view
    // has been mapped.
    this.rootLayout.setTag(null);
    this.orangeText = (TextView) bindings[1];
    this.orangeText.setTag(null);
    this.blueText = (TextView) bindings[2];
    this.blueText.setTag(null);
    this.darkBlueText = (TextView) bindings[3];
    this.darkBlueText.setTag(null);
    this.hbjjProgress = (ProgressBar) bindings[11];
    this.hxfcProgress = (ProgressBar) bindings[9];
    this.yhhqProgress = (ProgressBar) bindings[13];
    this.relativeLayout = (RelativeLayout) bindings[8];
    this.hbjjText = (TextView) bindings[12];
    this.hxfcText = (TextView) bindings[10];
    this.sylText = (TextView) bindings[5];
    this.tzqxText = (TextView) bindings[6];
    this.yhhqText = (TextView) bindings[14];
    // Marking everything dirty means the first executeBindings pushes both the title and the
    // colours.
    setRootTag(root);
    invalidateAll();
  }

  public static ComputeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, including null, ends in the exception below.
    if ("layout/product_activity_compute_0".equals(view.getTag())) {
      return new ComputeActivityBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

  public void setTitle(Title title) {
    this.title = title;
    // Only the flag update is locked, because executeBindings reads and clears the flags under the
    // same lock.
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    // 16 is the same id that setVariable routes to setTitle.
    notifyPropertyChanged(16);

    super.requestRebind();
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);

    super.requestRebind();
  }

  /**
   * Returns false for ids this layout doesn't declare. A null passed for id 6 fails when it is
   * unboxed to boolean.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 16:
        setTitle((Title) variable);
        break;
      case 6:
        setHighlighted((Boolean) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * No fields are observed, since the super constructor was given 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the bits and clears them, so a setter that runs during this pass marks a
    // fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Title title = this.title;
    boolean highlighted = this.highlighted;
    int orangeTextValue = 0;
    int blueTextValue = 0;
    int darkBlueTextValue = 0;
    // For example, after invalidateAll the flags equal 4, and both 4 & 6 and 4 & 5 are non-zero,
    // so the colours and the title are both applied.
    if ((dirtyFlags & 6L) != 0) {
      if ((dirtyFlags & 6L) != 0) {
        if (highlighted) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 8L;
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }


      // When highlighted, all three labels get text_white. Otherwise each gets its own progress
      // colour.
      blueTextValue = highlighted ? getColorFromResource(this.blueText, R.color.text_white) : getColorFromResource(this.blueText, R.color.bg_progress_blue);

      orangeTextValue = highlighted ? getColorFromResource(this.orangeText, R.color.text_white) : getColorFromResource(this.orangeText, R.color.bg_progress_orange);

      darkBlueTextValue = highlighted ? getColorFromResource(this.darkBlueText, R.color.text_white) : getColorFromResource(this.darkBlueText, R.color.bg_progress_blue_dark);

    }
    if ((dirtyFlags & 5L) != 0) {
      this.titleBinding.setTitle(title);
    }
    if ((dirtyFlags & 6L) != 0) {

      this.orangeText.setTextColor(orangeTextValue);
      this.blueText.setTextColor(blueTextValue);
      this.darkBlueText.setTextColor(darkBlueTextValue);
    }
    // Runs the child after setTitle has been called on it, so the new title is shown in this same
    // pass.
    executeBindingsOn(titleBinding);
  }

  /**
   * Reports pending work when this binding has dirty bits or when the included title binding has
   * pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Overwrites the flags instead of ORing them, because bit 4 alone falls inside both masks.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

}
