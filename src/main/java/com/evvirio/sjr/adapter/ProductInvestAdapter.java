/*
 * Lists investable products and runs a countdown on a background timer. The constructor starts a
 * Timer whose task lowers each item's deltaTime string by 1000 every second while it is positive.
 * getView binds each item's fields and chooses between an ended state and an invest-button state.
 * getView never shows deltaTime. cancelCountdown must be called to stop the timer thread.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.binding.InvestHgbItemBinding;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 产品投资
 */

public class ProductInvestAdapter extends BaseAdapter{

  private Context context;
  private List<ProductInvest> items;
  private LayoutInflater inflater;
  private Timer timer;

  public ProductInvestAdapter(Context context, List<ProductInvest> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);

    // Each adapter instance starts its own timer from the constructor; cancelCountdown stops it.
    startCountdown();
  }

  private void startCountdown() {
    timer = new Timer();
    TimerTask task =new TimerTask() {
      @Override
      public void run() {
        for (ProductInvest item : items) {
          // deltaTime is stored as a string and drops by 1000 per tick. A value of 2500 goes to
          // 1500, 500, then -500, and after that it stays, because only positive values are
          // lowered.
          long deltaTime = Long.parseLong(item.getDeltaTime());

          if (deltaTime > 0) {
            item.setDeltaTime(deltaTime - 1000 + "");
          }
        }
      }
    };

    // The first tick comes one second after construction, then one every second. The task runs on
    // the Timer's own thread, not the UI thread.
    timer.schedule(task, 1000, 1000);
  }

  /**
   * Stops the countdown timer and ends its thread; the screen calls this when it is destroyed.
   */
  public void cancelCountdown() {
    timer.cancel();
  }

  public ProductInvest getProductInvest(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getProductInvest(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    InvestHgbItemBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.product_item_invest_hgb, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (InvestHgbItemBinding) convertView.getTag();
    }

    ProductInvest item = items.get(position);

    binding.sylText.setText(item.getGzll());
    binding.tzqxText.setText(item.getCPTX());
    binding.qtjeText.setText(item.getTzje()+"元起购");
    binding.mcText.setText(item.getCpmc());
    binding.syktText.setText("剩"+NumberFormatUtil.formatWithThousandsFromString(item.getSyktje())+"/"+NumberFormatUtil.formatWithThousandsFromString(item.getZgb()));
    binding.dbfText.setText(item.getKHQC());
    binding.fxfsText.setText(item.getJxfs());

    // Any one of flag "1", jyzt "0" or cz "1" forces the ended look: a full bar and the dark
    // button. tzjd is parsed only when none of these holds, and the int cast turns 45.7 into 45.
    if("1".equals(item.getFlag())||"0".equals(item.getJyzt())||"1".equals(item.getCz())) {
      binding.progressBar.setProgress(100);
      binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
      binding.tzText.setText("项目结束");
    }else {
      binding.progressBar.setProgress((int) Double.parseDouble(item.getTzjd()));
      binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn));
      binding.tzText.setText("投资");
    }

    return convertView;
  }
}
