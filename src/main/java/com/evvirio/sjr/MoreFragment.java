/*
 * "More" tab fragment. It inflates its layout, sets the title, and opens the help or about screen
 * depending on the clicked view's id.
 */
package com.evvirio.sjr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainFrgmMoreBinding;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.more.AboutUsActivity;
import com.evvirio.sjr.more.help.HelpCenterActivity;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    private Context context;
    private MainFrgmMoreBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment framework attaches the returned root.
        binding = (MainFrgmMoreBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_frgm_more, null, false);
        context = binding.getRoot().getContext();
        initView();

        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("更多"));

        // The fragment itself handles clicks for both layouts and sorts them out by id in onClick.
        binding.helpLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // R.id.help opens HelpCenterActivity and R.id.about opens AboutUsActivity; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.help:
                navigateTo(HelpCenterActivity.class);
                break;
            case R.id.about:
                navigateTo(AboutUsActivity.class);
                break;
        }
    }
}
