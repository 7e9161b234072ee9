/*
 * Shows the user's financial assets as a paged list that reloads from page 1 every time the
 * fragment starts. onCreateView inflates the bound layout and wires the adapter, listener and item
 * click; no data is requested until onStart calls initData. Refresh resets the page and load-more
 * advances it, each calling initData at once. The response object is parsed with Gson as a list,
 * replacing the rows for page 1 or appending them otherwise, and tapping a row passes that asset
 * to the detail activity.
 */
package com.evvirio.sjr.person.invest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.FinancialAssetsAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.FragmentMyAssetsBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.FinancialAssets;
import com.evvirio.sjr.person.product.GSLCMyDetailActivity;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyAssetsFragment extends BaseFragment implements
		XListView.XListViewListener {

	private FragmentMyAssetsBinding binding;

	private Context context;
	private List<FinancialAssets> assets;

	private FinancialAssetsAdapter adapter;

	private int pageIndex = 1;
	/**
	 * Each request asks for five rows per page.
	 */
	private int pageSize = 5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_myassets, null,
				false);
		context = binding.getRoot().getContext();
		initView();

		return binding.getRoot();
	}

	/**
	 * Unlike the other lists, this also turns load-more on, so the footer becomes available after
	 * the first response of any kind: success, failure or error.
	 */
	private void stopLoading() {
		binding.listView.setPullLoadEnable(true);
		binding.listView.stopRefresh();
		binding.listView.stopLoadMore();
		binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	@Override
	protected void initView() {
		assets = new ArrayList<FinancialAssets>();
		adapter = new FinancialAssetsAdapter(context, assets);
		binding.listView.setAdapter(adapter);
		binding.listView.setXListViewListener(this);
		binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped asset goes in the bundle as a Serializable under "product" for the
				// detail screen.
				FinancialAssets product = (FinancialAssets)parent.getAdapter().getItem(position);
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", product);
				
				navigateTo(GSLCMyDetailActivity.class, bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		initData();
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdzc/myJrzcPaging");
		params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
		params.addBodyParameter("pageSize", Integer.toString(pageSize));
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String data) {
				Result result = ResultParser.parse(data);
				// A failed response steps the page back and stops loading, returning before the
				// list is touched.
				if (!result.isSuccess()) {
					ToastUtil.showMessage(context, result.getMsg());
					if (pageIndex > 1) pageIndex--;
					stopLoading();
					return;
				}
				
				if(pageIndex == 1) {
					assets.clear();
				}
				
				Gson gson = new Gson();
				// The object string must be a JSON array of FinancialAssets, which Gson maps into
				// a new list before it is added.
				List<FinancialAssets> tempList = gson.fromJson(result.getObject(),new TypeToken<List<FinancialAssets>>() {}.getType());
				assets.addAll(tempList);
				adapter.notifyDataSetChanged();
				stopLoading();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A network error shows no message; it steps back a page, for example 3 to 2, and
				// stops the indicators.
				if (pageIndex > 1) pageIndex--;
				stopLoading();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	@Override
	public void onLoadMore() {
		// Load-more here runs at once, with no delayed Handler post.
		pageIndex++;
		initData();
	}

	/**
	 * Reloads on every start, starting again from page 1.
	 */
	@Override
	public void onStart() {
		super.onStart();
		
		pageIndex = 1;
		initData();
	}

}
