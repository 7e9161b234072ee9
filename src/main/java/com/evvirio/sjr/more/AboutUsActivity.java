/*
 * Shows the installed version name in two labels and starts a manual update check when the update
 * row is tapped; the back arrow closes the screen. onCreate must set context and the layout before
 * initViews looks up the views and initContent fills them.
 */
package com.evvirio.sjr.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.more.update.UpdateChecker;

/**
 * 关于我们(检查版本更新)
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitle;
    private ImageView mBack;

    private TextView mTv;
    private TextView tv_code;
    private RelativeLayout rl_update;

    private Context context;

    protected void initViews() {
        mTitle = (TextView) findViewById(R.id.title_old);
        mTitle.setText("关于我们");
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setVisibility(View.VISIBLE);

        mTv = (TextView) findViewById(R.id.tv_bottom);
        tv_code = (TextView) findViewById(R.id.tv_code);

        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
    }

    protected void initContent() {
        mBack.setOnClickListener(this);
        rl_update.setOnClickListener(this);

        // Both labels read the version name of this package through UpdateChecker; the first one
        // prefixes the app name.
        mTv.setText("示例应用 V" + UpdateChecker.getVersionName(context, context.getPackageName()));
        tv_code.setText("V" + UpdateChecker.getVersionName(context, context.getPackageName()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_update:
                UpdateChecker.checkUpdateManually(context, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initContent, which passes it to UpdateChecker.
        context = this;
        setContentView(R.layout.more_activity_about);
        initViews();
        initContent();
    }

}
