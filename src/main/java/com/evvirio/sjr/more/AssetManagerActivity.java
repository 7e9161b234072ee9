/*
 * Shows the asset management layout under a titled bar whose visible back arrow closes the screen.
 */
package com.evvirio.sjr.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

import org.xutils.view.annotation.Event;

/**
 * 资产管理
 *
 */
public class AssetManagerActivity extends BaseActivity {

    private TextView mTitle;
    private ImageView mBack;

    @Event(R.id.back)
    private void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Must run after setContentView in onCreate, since it looks up views in that layout.
     */
    protected void initViews() {
        mTitle = (TextView) findViewById(R.id.title_old);
        mTitle.setText("资产管理");
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setVisibility(View.VISIBLE);
    }

    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_asset_manager);
        initViews();
        initData();
    }

}
