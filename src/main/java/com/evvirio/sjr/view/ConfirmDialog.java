/*
 * A dialog fragment that shows a risk notice for the product code passed as gqdm, with cancel and
 * confirm buttons built in code. Cancel dismisses it; confirm calls the listener with "true" and
 * does not dismiss it itself. An optional window background resource is applied in onStart, once
 * the dialog window exists.
 */
package com.evvirio.sjr.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 投资前的风险提示，确定后回调onConfirm("true")
 */
public class ConfirmDialog extends DialogFragment {
    private OnConfirmListener listener;
    private int backgroundColor;//窗口背景色资源，0为默认

    public ConfirmDialog() {
    }

    /**
     * Stores gqdm in the arguments bundle that onCreateView reads; onCreateView needs the
     * arguments set here.
     */
    public ConfirmDialog(String gqdm) {
        Bundle args = new Bundle();
        args.putString("gqdm", gqdm);
        setArguments(args);
    }

    public void show(FragmentManager manager) {
        show(manager, "ConfirmDialog");
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setBackgroundColor(int colorRes) {
        backgroundColor = colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String gqdm = getArguments().getString("gqdm");
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // The padding is in raw pixels, so it looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        TextView text = new TextView(getActivity());
        text.setText("风险提示\n投资有风险，本产品（" + gqdm + "）不承诺保本和最低收益。请您仔细阅读产品说明，确认已了解产品风险并具备相应的风险承受能力后再投资。");
        layout.addView(text);
        LinearLayout buttons = new LinearLayout(getActivity());
        Button cancel = new Button(getActivity());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(getActivity());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the confirm tap does nothing.
                if (listener != null) {
                    listener.onConfirm("true");
                }
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 0 means no resource was set and the window keeps its theme background; this is done here
        // because the dialog window exists by onStart.
        if (backgroundColor != 0) {
            getDialog().getWindow().setBackgroundDrawableResource(backgroundColor);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String flag);
    }
}
