/*
 * Shows the notices screen with a fixed title and back arrow, and starts NewsNoticeActivity's
 * shared menu request, whose EventBus posts carry the notice menu ids to any subscriber registered
 * at that time.
 */
package com.evvirio.sjr.more.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * @Description 公告
 */
@ContentView(R.layout.activity_notice)
public class NoticeActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backView;

    protected void initViews(){
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("公告");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
    }

    @Event(R.id.back)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's list fragment takes its menu id from the ids loadMenus posts.
        initViews();
        // The request goes out in onCreate itself, before any first layout, unlike in
        // NewsNoticeActivity.
        NewsNoticeActivity.loadMenus();
    }
}
