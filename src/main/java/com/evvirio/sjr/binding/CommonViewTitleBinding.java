/*
 * Fills the shared header bar from a Title: a background color, a back button, a title text, a
 * setting text and an icon, each with its visibility and click handler. setTitle or
 * setVariable(16) stores the Title, and executeBindings reads all of its fields on each dirty
 * pass. It turns the boolean flags into visibilities, a color and extra local bits, then applies
 * every view update together. Four small listener classes wrap the Title or its Jump, Icon and
 * Back callbacks, are created lazily once per binding and are repointed on each pass. The other
 * bindings here include this layout and drive it through setTitle and executeBindingsOn.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

/**
 * Binds a Title to the shared header: back button, title text, setting text, icon and background.
 * Bits: 0x1 means setTitle and 0x2 means full invalidation. Bits 0x4 to 0x800 are derived in executeBindings()
 * from the Title's flags.
 */
public class CommonViewTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView backButton;
    private final ImageView iconButton;
    private final TextView settingText;
    private final TextView titleText;
    private final RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;
    private Title title;
    private CommonViewTitleBinding.JumpClickListener jumpAndroidViewViewOnClickListener;
    private CommonViewTitleBinding.BackClickListener backAndroidViewViewOnClickListener;
    private CommonViewTitleBinding.TitleBackClickListener titleBackAndroidViewViewOnClickListener;
    private CommonViewTitleBinding.IconClickListener iconAndroidViewViewOnClickListener;

    public CommonViewTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so changes inside a Title reach the views only after
        // setTitle or invalidateAll.
        super(bindingComponent, root, 0);
        // The slots are used as cast below: 0 root, 1 back button, 2 title text, 3 setting text
        // and 4 icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.iconButton = (android.widget.ImageView) bindings[4];
        this.iconButton.setTag(null);
        this.settingText = (android.widget.TextView) bindings[3];
        this.settingText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommonViewTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this string, or a RuntimeException is thrown.
        if (!"layout/common_view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewTitleBinding(bindingComponent, view);
    }

    /**
     * Bit 0x1 passes the 0x3 mask in executeBindings, so the next pass rereads the whole Title.
     */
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
        // The flags are copied and zeroed under the lock, so a setTitle during this pass dirties
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewTitleBinding.TitleBackClickListener titleBackClickListener = null;
        Title title = this.title;
        CommonViewTitleBinding.JumpClickListener jumpClickListener = null;
        Title.Icon titleIcon = null;
        CommonViewTitleBinding.IconClickListener iconClickListener = null;
        Title.Back titleBack = null;
        boolean titleCustom;
        java.lang.String titleSetting;
        java.lang.String titleTitle;
        int settingVisibility;
        int backgroundColor;
        int backVisibility;
        int iconVisibility;
        // Everything inside runs only for 0x1 or 0x2. The local copy of dirtyFlags then gains
        // derived bits that are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean titleExit;
            boolean titleInto;
            Title.Jump titleJump;
            boolean titleSetIcon;
            boolean titleSetBackgroundBlack;
            if (title != null) {
                // read title.isInto
                titleInto = title.isInto();
                // read title.isSetBackgroundBlack
                titleSetBackgroundBlack = title.isSetBackgroundBlack();
                // read title.title
                titleTitle = title.getTitle();
                // read title.isExit
                titleExit = title.isExit();
                // read title.icon
                titleIcon = title.getIcon();
                // read title.isCustom
                titleCustom = title.isCustom();
                // read title.setting
                titleSetting = title.getSetting();
                // read title.isSetIcon
                titleSetIcon = title.isSetIcon();
                // read title.jump
                titleJump = title.getJump();
            } else {
                // A null Title reads as all flags false with no strings or callbacks. The header
                // then gets the primary background, a hidden back button, setting text and icon, a
                // null title text and no handlers.
                titleSetIcon = false;
                titleExit = false;
                titleTitle = null;
                titleInto = false;
                titleJump = null;
                titleCustom = false;
                titleSetting = null;
                titleSetBackgroundBlack = false;
            }
            // Each flag adds one bit of a pair; for example, isCustom false adds 0x100 and true
            // adds 0x200. Of these derived bits, only 0x100 and 0x200 are read again below, to
            // choose the back handler.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleSetIcon) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleInto) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleExit) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleCustom) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleSetBackgroundBlack) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The setting text shows only when isInto is true, the back button only when isExit is
            // true and the icon only when isSetIcon is true. Hidden views use GONE, so they take
            // no layout space.
            settingVisibility = (titleInto) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // A black background uses R.color.bg_black_dark and otherwise R.color.primary, both
            // resolved through the root view.
            backgroundColor = (titleSetBackgroundBlack) ? (getColorFromResource(this.rootLayout, R.color.bg_black_dark)) : (getColorFromResource(this.rootLayout, R.color.primary));
            backVisibility = (titleExit) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            iconVisibility = (titleSetIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // A null Icon or Jump leaves its listener null, so that view loses its click handler
            // on this pass.
            if (titleIcon != null) {
                if (iconAndroidViewViewOnClickListener == null) {
                    iconAndroidViewViewOnClickListener = new CommonViewTitleBinding.IconClickListener();
                }
                iconClickListener = iconAndroidViewViewOnClickListener.setListener(titleIcon);
            }
            if (titleJump != null) {
                if (jumpAndroidViewViewOnClickListener == null) {
                    jumpAndroidViewViewOnClickListener = new CommonViewTitleBinding.JumpClickListener();
                }
                jumpClickListener = jumpAndroidViewViewOnClickListener.setListener(titleJump);
            }
        } else {
            // Java requires these locals to be definitely assigned. The zeros are never applied,
            // because the views are only updated under the same 0x3 check.
            iconVisibility = 0;
            settingVisibility = 0;
            backVisibility = 0;
            titleTitle = null;
            titleCustom = false;
            titleSetting = null;
            backgroundColor = 0;
        }
        // Bit 0x100 means the Title is not custom, and the wrapper then calls the Title's own
        // onBack. For example, flags 0x1 with isCustom false gain 0x100, so a non-null Title is
        // wrapped here.
        if ((dirtyFlags & 0x100L) != 0 && title != null) {
            if (titleBackAndroidViewViewOnClickListener == null) {
                titleBackAndroidViewViewOnClickListener = new CommonViewTitleBinding.TitleBackClickListener();
            }
            titleBackClickListener = titleBackAndroidViewViewOnClickListener.setListener(title);
        }
        android.view.View.OnClickListener backButtonClickListener;
        // Bit 0x200 means custom, and the handler comes from title.getBack(). A null Back leaves
        // the back button without a click handler.
        if ((dirtyFlags & 0x200L) != 0) {
            if (title != null) {
                titleBack = title.getBack();
            }
            if (titleBack != null) {
                if (backAndroidViewViewOnClickListener == null) {
                    backAndroidViewViewOnClickListener = new CommonViewTitleBinding.BackClickListener();
                }
                backButtonClickListener = backAndroidViewViewOnClickListener.setListener(titleBack);
            } else {
                backButtonClickListener = null;
            }
        } else {
            backButtonClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a custom title uses its own Back handler, otherwise the Title itself handles the back click
            if (!titleCustom) {
                backButtonClickListener = titleBackClickListener;
            }
        } else {
            backButtonClickListener = null;
        }
        // A dirty pass rewrites all nine view properties together, even when only one Title field
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.backButton.setOnClickListener(backButtonClickListener);
            this.backButton.setVisibility(backVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTitle);
            this.settingText.setOnClickListener(jumpClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingText, titleSetting);
            this.settingText.setVisibility(settingVisibility);
            this.iconButton.setOnClickListener(iconClickListener);
            this.iconButton.setVisibility(iconVisibility);
        }
    }
    public static class JumpClickListener implements android.view.View.OnClickListener{
        private Title.Jump jump;
        /**
         * This returns null for a null Jump, so the setting text gets no handler rather than one
         * that calls through null.
         */
        public CommonViewTitleBinding.JumpClickListener setListener(Title.Jump value) {
            this.jump = value;
            return ((value == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            this.jump.onJump(v);
        }
    }
    public static class IconClickListener implements android.view.View.OnClickListener{
        private Title.Icon icon;
        /**
         * This follows the same null rule, and icon clicks go to the Icon's onIcon(v).
         */
        public CommonViewTitleBinding.IconClickListener setListener(Title.Icon value) {
            this.icon = value;
            return ((value == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            this.icon.onIcon(v);
        }
    }
    public static class TitleBackClickListener implements android.view.View.OnClickListener{
        private Title title;
        /**
         * This returns null for a null Title, which executeBindings avoids by wrapping only a
         * non-null Title.
         */
        public CommonViewTitleBinding.TitleBackClickListener setListener(Title value) {
            this.title = value;
            return ((value == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            // This calls the Title's own onBack, and it is attached only when the Title is not
            // custom.
            this.title.onBack(v);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private Title.Back back;
        /**
         * This follows the same null rule, and it is used only for custom titles whose getBack()
         * is non-null.
         */
        public CommonViewTitleBinding.BackClickListener setListener(Title.Back value) {
            this.back = value;
            return ((value == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            this.back.onBack(v);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this object's flags count.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, which passes every 0x3 check in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
