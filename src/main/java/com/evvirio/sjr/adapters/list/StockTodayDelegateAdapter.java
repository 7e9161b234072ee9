/*
 * Lists today's StockTodayDelegate orders and lets the user withdraw one. getView fills the row
 * texts, shows the cancel-quantity block only in mode 3, and enables the cancel button when
 * FID_CDBZ is "true". A tap on that button calls revokeEntrust, which posts the order's FID_WTFS
 * and FID_WTH with the current session cookie through xUtils and disables the button when the
 * parsed result reports success. getView reads mode, so setMode must run before rows are bound.
 */
package com.evvirio.sjr.adapters.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GqStockTodayDelegateBinding;
import com.evvirio.sjr.bean.stock.StockTodayDelegate;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StockTodayDelegateAdapter extends BaseAdapter {
    private List<StockTodayDelegate> delegates;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Mode 3 shows the cancel quantity; any other value hides it.
     */
    private int mode = 0; //为3时显示撤单数量

    public StockTodayDelegateAdapter(Context context, List<StockTodayDelegate> delegates) {
        this.context = context;
        this.delegates = delegates;
        this.inflater = LayoutInflater.from(context);
    }

    public StockTodayDelegate getDelegate(int position) {
        return delegates.get(position);
    }

    /**
     * Affects rows bound after the call; rows already on screen change only when they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return delegates.size();
    }

    @Override
    public Object getItem(int position) {
        return getDelegate(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click handler below can pass this row's cancel button to revokeEntrust.
        final GqStockTodayDelegateBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.user_item_gq_stock_today_delegate, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GqStockTodayDelegateBinding) convertView.getTag();
        }
        final StockTodayDelegate delegate = delegates.get(position);
        binding.productName.setText(delegate.getFID_GQMC());
        binding.stockCode.setText(delegate.getFID_GQDM());
        binding.orderType.setText(delegate.getFID_LBMC());
        binding.orderTime.setText(delegate.getFID_WTSJ());
        binding.orderPrice.setText(NumberFormatUtil.formatWithThousandsFromString(delegate.getFID_WTJG()) + "元");
        binding.orderQuantity.setText(NumberFormatUtil.formatWholeNumber(delegate.getFID_WTSL()));
        // VISIBLE and GONE are both set explicitly, so a recycled row does not keep the layout of
        // a previous mode.
        if (mode == 3) {
            binding.cancelQuantityLayout.setVisibility(View.VISIBLE);
            binding.cancelQuantity.setText(delegate.getFID_CDSL());
        } else {
            binding.cancelQuantityLayout.setVisibility(View.GONE);
        }
        // Only the exact string "true" enables withdrawal; any other value, including null,
        // disables the button.
        if("true".equals(delegate.getFID_CDBZ())){
            binding.cancelTime.setText("撤销");
            binding.cancelTime.setEnabled(true);
            binding.cancelTime.setBackgroundResource(R.drawable.shape_btn);

            binding.cancelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    revokeEntrust(delegate, binding.cancelTime);
                }
            });
        }else {
            // A listener from an earlier bind may remain, but a disabled view does not deliver
            // clicks.
            binding.cancelTime.setEnabled(false);
            binding.cancelTime.setBackgroundResource(R.drawable.shape_btn_drak);
        }
        return convertView;
    }

    //撤销委托
    private void revokeEntrust(StockTodayDelegate delegate, final TextView button){
        // The server identifies the order by its FID_WTFS and FID_WTH values, sent as the form
        // fields wtfs and wth.
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/drwtcd/entrustWithdraw");
        // The session goes out as a JSESSIONID cookie; if getSession returns null this line throws
        // NullPointerException.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("wtfs", delegate.getFID_WTFS());
        params.addBodyParameter("wth", delegate.getFID_WTH());
        // xUtils posts asynchronously, so the result arrives in the callback after the click has
        // returned; only onSuccess acts on it.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // ResultParser decides success from the response body; on failure a toast is shown
                // and the button stays enabled, so the user can tap again.
                if(ResultParser.parse(result).isSuccess()){
                    ToastUtil.showMessage(context, "撤单成功");
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.shape_btn_drak);
                }else {
                    ToastUtil.showMessage(context, "撤单失败");
                }
            }

            // Errors, cancellation and completion are not handled, so a request that fails this
            // way shows no message and leaves the button as it was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
