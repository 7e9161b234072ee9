/*
 * Shows the list of entries under one help submenu and opens a tapped entry in
 * NewsWebViewActivity. onCreate binds the header views, builds an empty adapter over the items
 * field, then posts the submenu id with the session cookie. The response callback appends the
 * parsed entries to that same list and notifies the adapter. The id and title come from the
 * launching intent's "id" and "name" extras, the same keys HelpChildActivity puts in its bundle.
 */
package com.evvirio.sjr.more.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.NoticeAdapter;
import com.evvirio.sjr.adapter.NoticeItem;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.more.NewsWebViewActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.more_activity_help_child_detail)
public class ChildDetailActivity extends BaseActivity {

    @ViewInject(R.id.lv_help)
    private ListView listView;
    private List<NoticeItem> items;
    private NoticeAdapter adapter;
    private TextView titleView;
    private ImageView backView;

    @Event(R.id.back)
    private void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
    }

    protected void initListView() {
        Intent intent = getIntent();
        // Must run after initViews, which assigns titleView.
        titleView.setText(intent.getStringExtra("name"));
        items = new ArrayList<NoticeItem>();
        adapter = new NoticeAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry's content is passed on as the "id" extra, together with its title and
                // date, for the web view screen to load.
                NoticeItem item = (NoticeItem) parent.getAdapter().getItem(position);
                Intent intent = new Intent(view.getContext(), NewsWebViewActivity.class);
                intent.putExtra("id", item.getContent());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("time", item.getDate());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    protected void loadDetails() {
        final String url = "https://www.info-portal.example/service/website/info/app_list_li";
        RequestParams params = new RequestParams(url);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        Intent intent = getIntent();
        // This id is the submenu ID posted as the body parameter; the request runs asynchronously,
        // so onCreate returns before the list is filled.
        String id = intent.getStringExtra("id");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result obj = ResultParser.parse(result);
                Gson gson = new Gson();
                // The object field is parsed as a JSON array of NoticeItem; rows are appended
                // rather than replaced, which is enough because the request is sent once per
                // onCreate.
                List<NoticeItem> noticeItems = gson.fromJson(obj.getObject(), new TypeToken<List<NoticeItem>>(){}.getType());
                items.addAll(noticeItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast, and the list stays empty.
                ToastUtil.showMessage(x.app(), "网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initListView needs titleView from initViews, and loadDetails needs items
        // and adapter from initListView before its callback can fill them.
        initViews();
        initListView();
        loadDetails();
    }
}
