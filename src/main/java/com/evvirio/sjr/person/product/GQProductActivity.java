/*
 * Lists the user's equity holdings in a paged pull-to-refresh list and opens a deal detail screen
 * for rows the server marks as viewable. Refresh sets pageNo to 1 and load-more increments it
 * before loadData posts it with the session cookie. Error and cancellation step it back. Page 1
 * clears the rows before the response is parsed, and later pages append. onFinished resets the
 * list's loading indicators after every request.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.StockProductAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.UserActivityGqProductBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.StockProduct;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GQProductActivity extends BaseActivity implements XListView.XListViewListener {
    private UserActivityGqProductBinding binding;
	private Context context;
	private List<StockProduct> stockList;
	private StockProductAdapter adapter;
	private int pageNo=1;
	private int pageSize=10;

	private void finishLoad(){
        binding.xlv.setPullLoadEnable(true);
        binding.xlv.stopRefresh();
        binding.xlv.stopLoadMore();
        binding.xlv.setRefreshTime(DateUtil.getCurrentDateTime());
    }

	@Override
	protected void initView() {
		binding.setTitle(new Title("我的股权资产",this));

		stockList=new ArrayList<StockProduct>();
		adapter=new StockProductAdapter(context, stockList);
        binding.xlv.setAdapter(adapter);
        binding.xlv.setXListViewListener(this);
        // The item is read through the parent's adapter at the clicked position. Only rows whose
        // skipDetail is exactly "can" open the detail screen, which receives the holding's code
        // and name as the gqdm and cpmc extras. Any other value makes the tap do nothing.
        binding.xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StockProduct stockProduct = (StockProduct) parent.getAdapter().getItem(position);
                if ("can".equals(stockProduct.getSkipDetail())) {
                    Intent intent = new Intent(context, DealDetailActivity.class);
                    intent.putExtra("gqdm", stockProduct.getFID_GQDM());
                    intent.putExtra("cpmc", stockProduct.getFID_GQMC());
                    startIntent(intent);
                }
            }
        });
	}
	@Override
	public void onRefresh() {
		pageNo=1;
		loadData();
	}
	protected void loadData(){
        RequestParams requestParams=new RequestParams("https://www.exchange.example/service/wdzh/wdzc/appMyGqzc");
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());

        requestParams.addBodyParameter("pageNo", Integer.toString(pageNo));
        requestParams.addBodyParameter("pageSize", Integer.toString(pageSize));
        
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            	Result r=ResultParser.parse(result);
                try {
                	// The clear comes before parsing, so if page 1 fails to parse, the list is
                	// left empty.
                	if(pageNo==1)
                		stockList.clear();
                	List<StockProduct> list=new Gson().fromJson(r.getObject(), 
                			new TypeToken<List<StockProduct>>() {}.getType());
                    // A null parse result makes addAll throw. The catch below still notifies the
                    // adapter, so the cleared list is redrawn.
                    stockList.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                finishLoad();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the load-more increment so a retry asks for the same page. The rollback
                // never takes pageNo below 1.
                if(pageNo>1)
                    pageNo--;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is handled like an error: the page counter returns to the last page
                // requested before this load.
                if(pageNo>1)
                    pageNo--;
            }
        });
	}
	@Override
	public void onLoadMore() {
		pageNo++;
		loadData();
	}
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.sel_data:
			onRefresh();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_product);
		context = this;
		initView();
	}

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible it reloads from page 1, replacing any extra pages
        // loaded before.
        onRefresh();
    }
}
