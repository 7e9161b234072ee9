/*
 * Shows a success screen with a fixed title and the text passed in the intent extra "result", and
 * closes when its button is tapped.
 */
package com.evvirio.sjr.person.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

/**
 * 修改成功，显示调用方传来的 "result" 文字
 */
public class ResultSuccAcitivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView resultText;
    private Button finish;

    /**
     * Must run after setContentView, since the views come from that layout; a missing "result"
     * extra leaves the text empty.
     */
    protected void initViews() {
        title = (TextView) findViewById(R.id.title_old);
        title.setText("操作成功");
        resultText = (TextView) findViewById(R.id.tv_result);
        resultText.setText(getIntent().getStringExtra("result"));
        finish = (Button) findViewById(R.id.btn_finish);
        finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The form that opened this screen has already finished itself.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_result_succ);
        initViews();
    }
}
