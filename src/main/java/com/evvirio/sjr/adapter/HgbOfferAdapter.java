/*
 * Lists the user's HGB offers and lets a pending offer be withdrawn. getView binds each offer's
 * fields. When an offer's STATUS is "0", it wires the cancel button to confirmCancel. The dialog's
 * confirm button calls cancelOrder, which posts the offer's CPDM with the session cookie. On a
 * successful result, cancelOrder marks the offer withdrawn and rebinds the list. The items list is
 * shared with the caller and changed here, so the caller also sees the new STATUS.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.HGBOffer;
import com.evvirio.sjr.binding.UserItemHgbOfferBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * HGB 要约列表
 */

public class HgbOfferAdapter extends BaseAdapter{


  private Context context;
  private List<HGBOffer> items;
  private LayoutInflater inflater;

  public HgbOfferAdapter(Context context, List<HGBOffer> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public HGBOffer getHgbOffer(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getHgbOffer(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    UserItemHgbOfferBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.user_item_hgb_offer, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (UserItemHgbOfferBinding) convertView.getTag();
    }

    final HGBOffer offer = items.get(position);
    binding.nameText.setText(offer.getGQQC());
    // SYJE and ZGB are divided by 10000 before formatting, so a raw 1500000 shows as 150 with
    // thousands grouping. A null or non-numeric value makes parseDouble throw out of getView.
    binding.syjeText.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(offer.getSYJE())/10000));
    binding.rzzeText.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(offer.getZGB())/10000));
    binding.qxText.setText(offer.getFXQX());
    // Only an SFDB of exactly "G" shows 有. Any other value, null included, shows 无.
    if("G".equals(offer.getSFDB())){
      binding.ywdbText.setText("有");
    }else {
      binding.ywdbText.setText("无");
    }
    binding.ztText.setText(offer.getZT());
    binding.bjrqText.setText(offer.getKSRQ());
    // PMLL is a fraction scaled to a percentage: 0.065 becomes 6.5 before two-decimal formatting
    // and the percent sign are applied.
    binding.jgText.setText(NumberFormatUtil.formatTwoDecimals(Double.parseDouble(offer.getPMLL())*100)+"%");
    //判断是否可以撤销
    if("0".equals(offer.getSTATUS())){
      binding.cxText.setEnabled(true);
      binding.cxText.setBackgroundResource(R.drawable.shape_btn);
      // The listener hands on this row's offer. The click goes through a confirmation dialog
      // before any request.
      binding.cxText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          confirmCancel(offer);
        }
      });
    }else {
      // This branch also resets the background, because a recycled row may still carry the enabled
      // look and the listener from an earlier offer. setEnabled(false) stops that old listener
      // from firing.
      binding.cxText.setEnabled(false);
      binding.cxText.setBackgroundResource(R.drawable.shape_btn_drak);
    }
    return convertView;
  }

  /**
   * 撤销要约
   */
  private void cancelOrder(final HGBOffer offer) {
    // The request sends only the offer's CPDM. The session id from SessionManager goes in as a
    // JSESSIONID cookie, so a session must exist before a cancel is attempted.
    RequestParams params = new RequestParams("https://www.platform.example/service/hgb/cancelOrder");
    params.addBodyParameter("cpdm", offer.getCPDM());
    params.setHeader("Cookie", "JSESSIONID="+ SessionManager.getInstance().getSession().getSessionId());
    // A new loading dialog is made for each request. onFinished also dismisses it, so it closes on
    // the error path, where onError does not dismiss it.
    final LoadingDialog loadingDialog = LoadingDialog.create(context, "正在加载...", true, true, null);
    loadingDialog.show();
    x.http().post(params,new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String json) {
        // On failure the server message is shown and the button stays enabled. On success the
        // offer's STATUS is changed in items and the list rebound, so every later rebind keeps its
        // button disabled and greyed.
        Result result = ResultParser.parse(json);
        if (!result.isSuccess()){
          ToastUtil.showMessage(context,result.getMsg());
        }else{
          ToastUtil.showMessage(context,"撤销成功");
          // Any STATUS but "0" keeps the button off; "-1" marks the offer withdrawn.
          offer.setSTATUS("-1");
          notifyDataSetChanged();
        }
        loadingDialog.dismiss();
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
      }

      @Override
      public void onCancelled(CancelledException cex) {
        loadingDialog.dismiss();
      }

      @Override
      public void onFinished() {
        loadingDialog.dismiss();

      }
    });
  }

  /**
   * Shows a confirm/cancel dialog. Only the confirm button reaches cancelOrder, and both buttons
   * dismiss the dialog, so one confirmation sends one request.
   */
  protected void confirmCancel(final HGBOffer offer) {
    AlertDialog.Builder builder =
            new AlertDialog.Builder(context, R.style.AppDialogTheme);
    builder.setMessage("是否确认撤销？");
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        cancelOrder(offer);

        dialog.dismiss();
      }
    });

    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }
}
