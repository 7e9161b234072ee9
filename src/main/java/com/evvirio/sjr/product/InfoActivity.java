/*
 * Shows the list of information topics for one product and opens each topic as a web page. The
 * product type and code come from the intent. loadMenu posts the type, appends the returned topics
 * to the list shared with the adapter, and shows a centred placeholder when the server gives no
 * list. The list and the root layout send their touches to a GestureDetector; a long enough
 * downward fling closes the screen with the same slide-out animation as back.
 */
package com.evvirio.sjr.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.NewsAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.News;
import com.evvirio.sjr.binding.InfosBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity which lists the information topics of a product.
 * This activity implements {@link android.view.GestureDetector.OnGestureListener}
 * to deal with user gestures.
 */

public class InfoActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    private Context context;
    private InfosBinding binding;
    private List<News> newsList;
    private NewsAdapter adapter;
    /**
     * Read from the "gqdm" and "gqlb" extras in initView. They are appended to the menu request
     * and to every topic page address, so they must be set before loadMenu runs.
     */
    private String productCode, productType;
    /**
     * Built with this activity as the listener, so detected gestures arrive in the On-Gesture
     * callbacks below.
     */
    private GestureDetector gestureDetector = new GestureDetector(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_infos);
        context = this;
        initView();

        // Runs after initView, which has already read productType and attached the adapter that
        // the callback fills.
        loadMenu();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("产品资讯", this));

        productType = getIntent().getStringExtra("gqlb");
        productCode = getIntent().getStringExtra("gqdm");

        // This list instance is shared with the adapter, so the callback changes it in place and
        // then notifies, rather than replacing it.
        newsList = new ArrayList<>();
        adapter = new NewsAdapter(this, newsList);
        binding.newsList.setAdapter(adapter);
        // The list passes its touches to the detector too, so a fling that starts on the list can
        // still close the screen.
        binding.newsList.setOnTouchListener(this);
        binding.newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches need a logged-in user; when the check fails, no page opens.
                if (AccountUtil.checkLoggedIn(context)) {
                    News news = (News) parent.getAdapter().getItem(position);
                    Bundle bundle = new Bundle();

                    // The entry with this exact name opens the product's subscription record page,
                    // keyed only by productCode, instead of a content page.
                    if ("最近认购记录".equals(news.getName())) {
                        bundle.putString("URL", "https://www.trade-portal.example/jrzcjy/zxcx/getRgjl?pageIndex=1&pageSize=10&wap=true&gqdm=" + productCode);
                        bundle.putString("name", news.getName());
                        navigateTo(WebViewActivity.class, bundle);
                        return;
                    }

                    if (AccountUtil.checkLoggedIn(InfoActivity.this)) {
                        // Other entries open a content page built from the topic ID, the product
                        // code and the product type.
                        bundle.putString("URL", "https://www.trade-portal.example/page/website/productInfo/app_infoContent?code=" + news.getID() + "&cpdm=" + productCode + "&gqlb=" + productType);
                        bundle.putString("name", news.getName());
                        navigateTo(WebViewActivity.class, bundle);
                    }
                }
            }
        });

        // set gesture listener
        binding.rootLayout.setLongClickable(true);
        // The root is made long-clickable just above, so it consumes the down event and keeps
        // receiving the move and up events that complete a fling.
        binding.rootLayout.setOnTouchListener(this);
        gestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * Load topic menus of news, send a post request,
     * parse the response and then update UI.
     */

    protected void loadMenu() {
        // Posts the product type and expects a JSON array of topics in the result object. A server
        // failure shows its message and a network error shows a generic failure toast.
        RequestParams params = new RequestParams("https://www.trade-portal.example/service/website/productInfo/app_menu");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("gqlb", productType);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(InfoActivity.this, r.getMsg());
                } else {
                    Gson gson = new Gson();
                    // Gson returns null when the object string is null or empty, which the branch
                    // below treats as no content.
                    List<News> list = gson.fromJson(r.getObject(), new TypeToken<List<News>>() {
                    }.getType());

                    // Only a null result adds the placeholder. An empty array takes the else
                    // branch and leaves the list blank with no message.
                    if (list == null) {
                        TextView emptyTextView = new TextView(context);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        emptyTextView.setLayoutParams(params);
                        emptyTextView.setText("暂无内容");
                        emptyTextView.setTextSize(16f);
                        emptyTextView.setGravity(Gravity.CENTER);
                        ((ViewGroup) binding.newsList.getParent()).addView(emptyTextView);
                        // The placeholder is added to the list's parent and set as its empty view,
                        // so the ListView itself toggles between the two.
                        binding.newsList.setEmptyView(emptyTextView);
                    } else {
                        // Items are appended, not replaced, so each call to loadMenu adds its
                        // topics to those already shown.
                        newsList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(InfoActivity.this, "请求失败");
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
    public void onBackPressed() {
        super.onBackPressed();
        // Closes with the same slide-out animation that onFling uses.
        finish();
        overridePendingTransition(R.anim.push_bottom_out, R.anim.push_fixed);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false from onDown lets the list and layout go on handling the touch
        // themselves. Because of that, taps and item clicks still work.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only downward movement counts. For example, a fling from y=100 to y=350 gives 250, which
        // is over 200 and closes the screen. An upward fling gives a negative difference and never
        // closes it.
        if (e2.getY() - e1.getY() > 200) {
            finish();
            overridePendingTransition(R.anim.push_bottom_out, R.anim.push_fixed);
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns what the detector reports, so whether the view's own handling is blocked depends
        // on the gesture callbacks above.
        return gestureDetector.onTouchEvent(event);
    }
}
