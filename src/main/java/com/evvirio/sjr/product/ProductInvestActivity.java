/*
 * Shows the detail screen for one investable product, taken from the ProductInvest in the
 * "product" intent extra. onCreate sets up the binding and then runs initView, which fills the
 * rate, period, amounts, progress image and sale countdown from that product. startCountdown
 * starts a Timer whose task counts the product's stored deltaTime down by 1000 each tick and hands
 * the display updates to the UI thread; onDestroy cancels the Timer. An upward fling over llLayout
 * opens InfoActivity. The compute and invest buttons pass the same product on to their next
 * screens.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.binding.InvestBinding;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ProductInvestActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Built with this activity as its listener, so the gesture callbacks below receive its events;
     * it only sees touches that onTouch forwards from llLayout.
     */
    private GestureDetector gestureDetector = new GestureDetector(this);
    private InvestBinding binding;
    private ProductInvest product;
    private Activity activity;
    private Timer timer;

    /**
     * Maps a percentage to one of twelve images in 10-point bands centred on multiples of ten,
     * e.g. 12 gives progress_10 and 26 gives progress_30. Values above 95, and negative values,
     * fall through to the final else and show progress_100.
     */
    private void setProgressImage(int progress) {
        if (progress == 0) {
            binding.imageView.setImageResource(R.mipmap.progress_0);
        } else if (progress > 0 && progress <= 5) {
            binding.imageView.setImageResource(R.mipmap.progress_5);
        } else if (progress > 5 && progress <= 15) {
            binding.imageView.setImageResource(R.mipmap.progress_10);
        } else if (progress > 15 && progress <= 25) {
            binding.imageView.setImageResource(R.mipmap.progress_20);
        } else if (progress > 25 && progress <= 35) {
            binding.imageView.setImageResource(R.mipmap.progress_30);
        } else if (progress > 35 && progress <= 45) {
            binding.imageView.setImageResource(R.mipmap.progress_40);
        } else if (progress > 45 && progress <= 55) {
            binding.imageView.setImageResource(R.mipmap.progress_50);
        } else if (progress > 55 && progress <= 65) {
            binding.imageView.setImageResource(R.mipmap.progress_60);
        } else if (progress > 65 && progress <= 75) {
            binding.imageView.setImageResource(R.mipmap.progress_70);
        } else if (progress > 75 && progress <= 85) {
            binding.imageView.setImageResource(R.mipmap.progress_80);
        } else if (progress > 85 && progress <= 95) {
            binding.imageView.setImageResource(R.mipmap.progress_90);
        } else {
            binding.imageView.setImageResource(R.mipmap.progress_100);
        }
    }

    /**
     * The first run comes after 500 ms and later runs follow every 1000 ms, on the Timer's
     * background thread. That is why each view change is posted through runOnUiThread.
     */
    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick subtracts from the value stored in the product rather than from the
                // clock. For example, "2500" becomes 1500, then 500, and the third tick gives
                // -500, which ends the countdown.
                long t = Long.parseLong(product.getDeltaTime()) - 1000;
                if (t <= 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.saleTimeText.setText("已结束");
                            binding.totalReturnText.setEnabled(false);
                            binding.totalReturnText.setText("已抢光");
                            binding.totalReturnText.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
                        }
                    });
                    // Cancels only this task. The Timer object stays in the field, and onDestroy
                    // cancels it.
                    this.cancel();
                    return;
                }
                // Stores the new remaining time back into the product, so the next tick and the
                // runnable below both read the decremented value.
                product.setDeltaTime("" + t);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DateUtil.showCountdown(Long.parseLong(product.getDeltaTime()), binding.saleTimeText);
                    }
                });
            }
        }, 500, 1000);
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("项目详情", this));

        product = (ProductInvest) getIntent().getSerializableExtra("product");

        binding.rateText.setText(product.getGzll() + "%");
        binding.periodText.setText(product.getTzqx());
        binding.availableAmountText.setText(NumberFormatUtil.formatWithThousandsFromString(product.getSyktje()));
        binding.totalAmountText.setText("/" + NumberFormatUtil.formatWan(product.getZgb()));
        binding.cpTypeText.setText(product.getFID_GQLBMC());
        binding.cpNameText.setText(product.getCpmc());
        binding.repayModeText.setText(product.getJxfs());

        // Any one of the three flags marks the product as sold out, which shows 100% and disables
        // the invest button, whatever getTzjd holds.
        if ("1".equals(product.getFlag()) || "0".equals(product.getJyzt()) || "1".equals(product.getCz())) {
            binding.progressText.setText("100%");
            setProgressImage(100);

            binding.totalReturnText.setEnabled(false);
            binding.totalReturnText.setText("已抢光");
            binding.totalReturnText.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
        } else {
            // The int cast truncates the fraction, so "37.9" shows "37%" and picks the progress_40
            // image.
            binding.progressText.setText((int) Double.parseDouble(product.getTzjd()) + "%");
            setProgressImage((int) Double.parseDouble(product.getTzjd()));
        }

        long deltaTime = Long.parseLong(product.getDeltaTime());
        if (deltaTime > 0) {
            // Draws the remaining time right away, because the Timer's first tick only comes 500
            // ms later.
            DateUtil.showCountdown(deltaTime, binding.saleTimeText);
            startCountdown();
        } else {
            binding.saleTimeText.setText("已结束");
        }

        // onDown returns false, so onTouch does not claim the down event. Being long-clickable
        // makes llLayout's own touch handling keep the gesture, so the later move and up events
        // still reach the detector and onFling can fire.
        binding.llLayout.setLongClickable(true);
        binding.llLayout.setOnTouchListener(this);
        gestureDetector.setIsLongpressEnabled(true);
    }

    public void compute(View view) {
        // Both values are parsed as doubles, and zero or a negative value blocks the calculation
        // screen with a toast.
        if (Double.parseDouble(product.getGzll()) <= 0) {
            ToastUtil.showMessage(activity, "当前项目无收益率无法计算");
        } else if (Double.parseDouble(product.getTzqx()) <= 0) {
            ToastUtil.showMessage(activity, "当前项目已到期无法计算");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            navigateTo(ProductComputeActivity.class, bundle);
        }
    }

    public void invest(View view) {
        // Goes on only when AccountUtil.checkLoggedIn reports a logged-in user. This detail screen
        // is then finished, so it is no longer on the back stack.
        if (AccountUtil.checkLoggedIn(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            navigateTo(ProductInvestPayActivity.class, bundle);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and activity must be assigned before initView, which writes to the binding
        // and starts the Timer whose task calls activity.runOnUiThread.
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_invest);
        activity = this;

        initView();
    }

    @Override
    protected void onDestroy() {
        // The Timer exists only when the countdown was started, so it can still be null here.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A positive difference means the finger moved up the screen. A start at y=900 and an end
        // at y=650 gives 250, which is above 200 and opens the info screen with the product's gqdm
        // and gqlb.
        if (e1.getY() - e2.getY() > 200) {
            Bundle bundle = new Bundle();
            bundle.putString("gqdm", product.getGqdm());
            bundle.putString("gqlb", product.getGqlb());
            navigateTo(InfoActivity.class, bundle);
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_fixed);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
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
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
