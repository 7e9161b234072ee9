/*
 * Lets the user set an unlock gesture by drawing the same pattern twice and then sends it to the
 * server. The first drawing of at least 4 cells is copied into savedPattern and shown on
 * lockHintView, and the cancel button appears. A second drawing that equals it is turned into a
 * digit string by GesturePatternStore.patternToDigits and posted with the session cookie. On a
 * successful reply the activity opens MainActivity, saves a flag in PreferenceStore that a gesture
 * is set, and finishes. Cancel sets savedPattern back to null, which returns the screen to the
 * first-drawing step.
 */
package com.evvirio.sjr.launch.lock;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.base.ActivityStack;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.binding.LaunchActivityLockCreateBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 建立手势密码
 */
public class LockCreateActivity extends BaseActivity {
    private LaunchActivityLockCreateBinding binding;
    private Context context ;
    /**
     * Null means the first drawing is still awaited; otherwise it holds the accepted first
     * drawing.
     */
    protected List<LockPatternView.Cell> savedPattern = null;
    /**
     * onPatternStart and onPatternCleared remove this runnable from the view's queue, so a clear
     * queued earlier cannot wipe a drawing in progress.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            binding.lockPatternView.clearPattern();
        }
    };
    private GesturePatternStore gestureUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.launch_activity_lock_create);
        context = this;
        initView();
    }

    protected LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        private void showReleaseHint() {
            binding.tvHint.setText("完成后松开手指");
        }

        @Override
        public void onPatternStart() {
            binding.lockPatternView.removeCallbacks(resetRunnable);
            // 显示释放手指提示
            showReleaseHint();
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if(pattern != null){//绘制结束后
                // A drawing of 3 cells is rejected and cleared, while 4 cells are accepted;
                // savedPattern is left as it was.
                if(pattern.size()<=3){//小于等于3个点
                    binding.tvHint.setText("至少连接4个点，请重试");
                    binding.lockPatternView.clearPattern();
                }else{//超过3个点
                    if(savedPattern == null){
                        //首次绘制
                        savedPattern = new ArrayList<>();
                        // Copies the cells, so savedPattern holds its own list instead of the list
                        // object the view passed in.
                        savedPattern.addAll(pattern);

                        binding.btnCancel.setVisibility(View.VISIBLE);

                        binding.tvHint.setText("请再次绘制解锁图案");
                        binding.lockHintView.setPattern(LockPatternView.DisplayMode.Correct, pattern);
                        binding.lockPatternView.clearPattern();
                    }else{
                        //再次绘制判断
                        if(savedPattern.equals(pattern)){
                            // Reached when List.equals holds, meaning the same size and equal
                            // cells in the same order, so the same cells drawn in reverse order do
                            // not match.
                            binding.tvHint.setText("设置图片解锁密码成功，正在上传服务器");
                            uploadGesture(GesturePatternStore.patternToDigits(pattern));
                        }else{
                            //重试
                            binding.lockPatternView.clearPattern();
                            // savedPattern is kept on a mismatch, so only the second drawing is
                            // retried; the cancel button restarts from the first.
                            binding.tvHint.setText("以上次绘制不一致，请重试");
                        }
                    }
                }
            }
        }

        @Override
        public void onPatternCleared() {
            binding.lockPatternView.removeCallbacks(resetRunnable);
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }
    };

    /**
     * 获取界面组件并赋值
     */
    @Override
    protected void initView() {
        gestureUtils = new GesturePatternStore(this);

        binding.lockHintView.setEnabled(false);
        binding.lockPatternView.setOnPatternListener(patternListener);
        // 禁止触感反馈
        binding.lockPatternView.setTactileFeedbackEnabled(false);

        // Hidden until the first valid drawing makes it visible.
        binding.btnCancel.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.getInstance().finishAll(this);
    }

    /**
     * Handles the cancel and back buttons. back_img only finishes this activity and does not call
     * ActivityStack.finishAll as onBackPressed does.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_cancel:
                savedPattern = null;
                binding.tvHint.setText("请绘制手势密码，防止他人未经授权查看");
                binding.lockHintView.setPattern(LockPatternView.DisplayMode.Correct, new ArrayList<LockPatternView.Cell>());

                binding.btnCancel.setVisibility(View.GONE);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    //上传服务器
    private void uploadGesture(String digitsPattern) {
        RequestParams params = new RequestParams("https://api.example/service/login/setGesture");
        // The server identifies the user by the JSESSIONID cookie taken from the current
        // SessionManager session.
        params.setHeader("Cookie","JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("gesturePwd",digitsPattern);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result uploadResult = ResultParser.parse(s);
                // On a failure reply the server's message is shown and the screen stays as it is;
                // savedPattern is still set, so drawing the matching pattern again sends it again.
                if (!uploadResult.isSuccess()) {
                    showToast(uploadResult.getMsg());
                } else {
                    // 上传成功
                    ToastUtil.showMessage(x.app(), uploadResult.getMsg());
                    navigateTo(MainActivity.class);

                    //设置标识为已经设置过手势密码
                    PreferenceStore.getInstance(context).saveBoolean("remmenber_issetgesturepwd", true);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // A network error only shows a toast; the user can retry by drawing the matching
                // pattern again.
                ToastUtil.showMessage(x.app(), "网络连接失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
