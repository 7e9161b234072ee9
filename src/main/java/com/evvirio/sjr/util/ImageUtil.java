package com.evvirio.sjr.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 图标和银行卡显示
 */
public class ImageUtil {
    // 公司理财分类的九个图标 (GslcAdapter)
    public static final int ICON_1 = R.drawable.gslc_icon_1;
    public static final int ICON_2 = R.drawable.gslc_icon_2;
    public static final int ICON_3 = R.drawable.gslc_icon_3;
    public static final int ICON_4 = R.drawable.gslc_icon_4;
    public static final int ICON_5 = R.drawable.gslc_icon_5;
    public static final int ICON_6 = R.drawable.gslc_icon_6;
    public static final int ICON_7 = R.drawable.gslc_icon_7;
    public static final int ICON_8 = R.drawable.gslc_icon_8;
    public static final int ICON_9 = R.drawable.gslc_icon_9;

    // 银行代码 → 银行名称 (FID_YHDM)
    private static final Map<String, String> BANK_NAMES = new HashMap<>();

    static {
        BANK_NAMES.put("JTYH", "交通银行");
        BANK_NAMES.put("ZSYH", "招商银行");
        BANK_NAMES.put("MSYH", "民生银行");
    }

    /**
     * Sets the bank's logo and name from its code. Every bank shares one logo; an unknown code is
     * shown as it is.
     */
    public static void setBankLogo(Context context, ImageView logo, TextView name, String yhdm) {
        logo.setImageResource(R.drawable.bank_logo);
        String bankName = BANK_NAMES.get(yhdm);
        name.setText(bankName != null ? bankName : yhdm);
    }

    /**
     * Shows only the last four digits: "6222021234567890" gives "**** **** **** 7890".
     */
    public static void maskNumber(Context context, TextView view, String cardNo) {
        if (cardNo == null || cardNo.trim().length() <= 4) {
            view.setText(cardNo);
        } else {
            String no = cardNo.trim();
            view.setText("**** **** **** " + no.substring(no.length() - 4));
        }
    }
}
