/*
 * Lists the children of one help menu entry and routes a tapped child either to a web page or to a
 * fetched entry list. The parent Menus object arrives as the "menus" intent extra, and its name
 * and child list are used directly, with no network request. A child whose ZSMS value is "2" opens
 * HelpWebViewActivity with a detail page URL; any other child opens ChildDetailActivity with its
 * ID and name.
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
import com.evvirio.sjr.adapter.MenusAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Menus;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.more_activity_help_child)
public class HelpChildActivity extends BaseActivity {

    @ViewInject(R.id.lv_help)
    private ListView listView;
    private MenusAdapter adapter;
    private List<Menus> children;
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
        // The extra is required: without it menus is null and the next line throws.
        Menus menus = (Menus) intent.getSerializableExtra("menus");
        titleView.setText(menus.getNAME());
        children = menus.getChilds();
        adapter = new MenusAdapter(this, children);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Menus childMeus = (Menus) parent.getAdapter().getItem(position);
                // Example: a child with ID "15" and ZSMS "2" opens app_list_detail?id=15 in the
                // web view. With any other ZSMS, null included, it goes to ChildDetailActivity,
                // which posts "15" to fetch its entries.
                if ("2".equals(childMeus.getZSMS())){
                    Bundle bundle = new Bundle();
                    // The keys NAME and URL match the extras HelpWebViewActivity reads.
                    bundle.putSerializable("NAME", childMeus.getNAME());
                    String url = "https://www.info-portal.example/page/website/info/app_list_detail?id=" + childMeus.getID();
                    bundle.putSerializable("URL", url);
                    HelpChildActivity.this.navigateTo(HelpWebViewActivity.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", childMeus.getID());
                    bundle.putSerializable("name", childMeus.getNAME());
                    HelpChildActivity.this.navigateTo(ChildDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListView();
    }
}
