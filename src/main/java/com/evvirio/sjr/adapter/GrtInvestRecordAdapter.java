/*
 * Lists subscription records and lets the user cancel eligible ones. getView binds each
 * GRTInvestRecord into a data-bound row and enables the cancel button only when the state code is
 * "0" and the type code is not "55". Pressing the button opens a confirmation dialog through
 * showCancelConfirm. Confirming calls cancelOrder, which posts the product code, order number and
 * id with the session cookie. When the server reports success, it disables that same button.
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
import com.evvirio.sjr.binding.GrtInvestRecordBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.GRTInvestRecord;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GrtInvestRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GRTInvestRecord> records;
    private LayoutInflater inflater;

    public GrtInvestRecordAdapter(Context context, List<GRTInvestRecord> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public GRTInvestRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return getRecord(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        GrtInvestRecordBinding binding;

        if (convertView == null) {
            binding = (GrtInvestRecordBinding) DataBindingUtil.inflate(inflater, R.layout.user_item_grt_invest_record, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GrtInvestRecordBinding) convertView.getTag();
        }

        final GRTInvestRecord record = records.get(position);
        binding.productName.setText(record.getXMMC());
        binding.investType.setText(record.getRGLX_SM());
        // These amounts are parsed to double before formatting, so a null or non-numeric RGJE or
        // DJJE throws while the row is being bound.
        binding.investAmount.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(record.getRGJE())));
        binding.applyDate.setText(record.getRGRQ());
        binding.frozenAmount.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(record.getDJJE())));
        binding.redeemableDate.setText(record.getZCJKRQ());
        binding.status.setText(record.getZT_SM());

        // Putting the constants on the left means a null code does not throw. A null state
        // disables the button; a null type with state "0" enables it. Example: state "0" with type
        // "55" disables the button.
        if ("0".equals(record.getZT()) && !"55".equals(record.getRGLX())) {
            binding.cancelButton.setEnabled(true);
            binding.cancelButton.setBackgroundResource(R.drawable.shape_btn);
            // A final copy of the binding so the anonymous listener can capture it and hand its
            // button to the cancel flow.
            final GrtInvestRecordBinding tmpBinding = binding;
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record is captured per bind, so a recycled row always cancels the record
                    // it currently shows.
                    showCancelConfirm(record.getCPDM(), record.getID(), record.getWTH(), tmpBinding.cancelButton);
                }
            });
        } else {
            // A listener left from an earlier bind stays attached, but a disabled button does not
            // deliver clicks.
            binding.cancelButton.setEnabled(false);
            binding.cancelButton.setBackgroundResource(R.drawable.shape_btn_drak);
        }
        return convertView;
    }


    protected void showCancelConfirm(final String productCode, final String id, final String wth, final View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme);
        dialog.setMessage("是否确认撤单？");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is only started here and runs asynchronously, so the dialog is
                // dismissed right away rather than after the server replies.
                cancelOrder(productCode, id, wth, view);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }


    private void cancelOrder(String productCode, String id, String wth, final View view) {

        String url = "https://www.app.example/service/sjrapp/wdgrt/entrust";
        RequestParams params = new RequestParams(url);
        String sessionId = SessionManager.getInstance().getUser().getSessionId();
        // The server session is carried as a JSESSIONID cookie built from the logged-in user's
        // session id.
        params.setHeader("Cookie", "JSESSIONID=" + sessionId);

        params.addBodyParameter("cpdm", productCode);
        params.addBodyParameter("wth", wth);
        params.addBodyParameter("id", id);

        // Shown before the request is sent; xUtils calls onFinished after success, error or
        // cancellation, so that dismiss covers every outcome.
        final LoadingDialog dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        dialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                // ResultParser turns the response text into a Result. On failure the server's
                // message is shown and the button stays enabled.
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    ToastUtil.showMessage(context, "撤销成功");
                    // view is the cancel button of the row that started the request; disabling it
                    // with the dark background matches how getView draws ineligible rows.
                    view.setEnabled(false);
                    view.setBackgroundResource(R.drawable.shape_btn_drak);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {
                dialog.dismiss();
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });

    }
}
