/*
 * Builds product cards for a list, one per GRTProduct. Each card shows the name, an introduction
 * text, a minimum amount in units of ten thousand, and a picture loaded with Glide. A progress
 * bar, a status icon and counts depend on the project state code. State "1" shows booking
 * progress, states "2" and "3" show funding progress with days remaining, and any other value
 * shows the card as ended.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.InvestGrtItemBinding;
import com.evvirio.sjr.bean.gsonbean.GRTProduct;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class GrtProductAdapter extends BaseAdapter {

    private Context context;
    private List<GRTProduct> products;
    private LayoutInflater inflater;

    public GrtProductAdapter(Context context, List<GRTProduct> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    public GRTProduct getProduct(int position) {
        return products.get(position);
    }


    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return getProduct(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        InvestGrtItemBinding binding;
        if (convertView == null) {
            binding = (InvestGrtItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_invest_grt, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (InvestGrtItemBinding) convertView.getTag();
        }

        GRTProduct product = products.get(position);
        binding.cpmcText.setText(product.getXMMC());
        binding.xmjsText.setText(product.getYJHJS());

        // The raw amount is divided by 10000. Example: "5000" gives 0.5, which is shown with two
        // decimals. "125000" gives 12.5, which the int cast truncates to "12".
        double amount = Double.parseDouble(product.getRZJEXX()) / 10000;
        if (amount < 1) {
            binding.yuanText.setText(NumberFormatUtil.formatTwoDecimals(amount) + "");
        } else {
            binding.yuanText.setText((int)amount + "");
        }

        // 添加图片
        String url = "https://www.app.example" + product.getSytpUri();
        // Glide cancels any earlier request aimed at the same ImageView, so a recycled card ends
        // up with this product's picture.
        Glide.with(context).load(url).centerCrop().into(binding.zpImage);

        // 根据项目状态设置进度、状态图标和人数
        if ("1".equals(product.getXMZT())) {
            // Progress takes the integer part of YYBL, for example "45.9" becomes 45; a
            // non-numeric value throws here.
            binding.jdProgressBar.setProgress((int)Double.parseDouble(product.getYYBL()));
            binding.jdsmText.setText(product.getYYBL_FMT() + "%");
            binding.ztImage.setImageResource(R.mipmap.grt_yrz);
            binding.tianText.setText("未开始");
            // Every branch sets tText's visibility explicitly, because a recycled card may come
            // from a state where it was shown.
            binding.tText.setVisibility(View.GONE);
            binding.renText.setText(product.getYYRGZRS());

        } else if ("3".equals(product.getXMZT()) || "2".equals(product.getXMZT())) {
            binding.jdProgressBar.setProgress((int)Double.parseDouble(product.getRZBL()));
            binding.jdsmText.setText(product.getRZBL_FMT() + "%");
            binding.ztImage.setImageResource(R.mipmap.grt_rzz);
            binding.tianText.setText(product.getSYTS());
            binding.tText.setVisibility(View.VISIBLE);
            binding.renText.setText(product.getYMJRS());

        } else {
            // Ended projects still show the funding ratio and the count from YMJRS, like the
            // in-progress branch.
            binding.jdProgressBar.setProgress((int)Double.parseDouble(product.getRZBL()));
            binding.jdsmText.setText(product.getRZBL_FMT() + "%");
            binding.ztImage.setImageResource(R.mipmap.grt_ycg);
            binding.tText.setVisibility(View.GONE);
            binding.tianText.setText("已结束");
            binding.renText.setText(product.getYMJRS());
        }

        return convertView;
    }

}
