/*
 * Holds one record's FID_ values as Strings on a BaseViewModel subclass, with a click listener
 * that can be set and read back. Three getters compute their result instead of returning a field:
 * isBuy() tests FID_WTLB, getCPDM() wraps FID_GQDM in a label, and getFID_KHXM() masks all but the
 * first character. The static ZSP field is one observable value shared by every instance.
 */
package com.evvirio.sjr.bean.stock;

import android.databinding.ObservableField;
import android.view.View;

import com.evvirio.sjr.adapters.list.BaseViewModel;

public class DealOfferRecord extends BaseViewModel {
    private String FID_KHXM;//客户姓名
    private String FID_MOBILE;
    private String FID_DDLX;
    private String FID_DH;
    private String FID_WTLB;

    private String FID_GFXZ;//股份性质
    private String FID_GQDM;
    private String CPDM;
    private String FID_GQLB;//股票类别
    private String FID_WTSJ;
    private String FID_GQZH;//股票账号
    private String FID_WTJG;

    private String FID_GQMC;//股票名称
    private String FID_WTH;

    private String FID_WTSL;//委托数量

    private View.OnClickListener listener;
    /**
     * Static, so one observable value is shared by every instance. It starts as "0", and setting a
     * new value notifies every observer registered on it.
     */
    public static ObservableField<String> ZSP = new ObservableField<>("0");

    private boolean isBuy;

    /**
     * True only when FID_WTLB is exactly "1"; null, "" or "01" give false. Calling "1".equals
     * keeps a null FID_WTLB from throwing.
     */
    public boolean isBuy() {
        return "1".equals(FID_WTLB);
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getFID_DDLX() {
        return FID_DDLX;
    }

    public void setFID_DDLX(String FID_DDLX) {
        this.FID_DDLX = FID_DDLX;
    }

    public String getFID_DH() {
        return FID_DH;
    }

    public void setFID_DH(String FID_DH) {
        this.FID_DH = FID_DH;
    }

    public String getFID_GFXZ() {
        return FID_GFXZ;
    }

    public void setFID_GFXZ(String FID_GFXZ) {
        this.FID_GFXZ = FID_GFXZ;
    }

    public String getFID_GQDM() {
        return FID_GQDM;
    }

    public void setFID_GQDM(String FID_GQDM) {
        this.FID_GQDM = FID_GQDM;
    }

    /**
     * Builds its text from FID_GQDM, not from what setCPDM stored, and uses a full-width colon.
     * For example, FID_GQDM "600000" gives "(产品代码：600000)", and a null code prints as "null".
     */
    public String getCPDM() {
        return "(产品代码：" + FID_GQDM + ")";
    }

    public void setCPDM(String CPDM) {
        this.CPDM = CPDM;
    }

    public String getFID_GQLB() {
        return FID_GQLB;
    }

    public void setFID_GQLB(String FID_GQLB) {
        this.FID_GQLB = FID_GQLB;
    }

    public String getFID_WTSJ() {
        return FID_WTSJ;
    }

    public void setFID_WTSJ(String FID_WTSJ) {
        this.FID_WTSJ = FID_WTSJ;
    }

    public String getFID_GQZH() {
        return FID_GQZH;
    }

    public void setFID_GQZH(String FID_GQZH) {
        this.FID_GQZH = FID_GQZH;
    }

    public String getFID_WTJG() {
        return FID_WTJG;
    }

    public void setFID_WTJG(String FID_WTJG) {
        this.FID_WTJG = FID_WTJG;
    }

    public String getFID_GQMC() {
        return FID_GQMC;
    }

    public void setFID_GQMC(String FID_GQMC) {
        this.FID_GQMC = FID_GQMC;
    }

    public String getFID_WTH() {
        return FID_WTH;
    }

    public void setFID_WTH(String FID_WTH) {
        this.FID_WTH = FID_WTH;
    }

    public String getFID_WTSL() {
        return FID_WTSL;
    }

    public void setFID_WTSL(String FID_WTSL) {
        this.FID_WTSL = FID_WTSL;
    }

    public String getFID_WTLB() {
        return FID_WTLB;
    }

    public void setFID_WTLB(String FID_WTLB) {
        this.FID_WTLB = FID_WTLB;
    }

    /**
     * Masks the value to its first character plus "**", so "ABC" gives "A**". A null value throws
     * NullPointerException and an empty one throws StringIndexOutOfBoundsException.
     */
    public String getFID_KHXM() {
        return FID_KHXM.charAt(0) + "**";
    }

    public void setFID_KHXM(String FID_KHXM) {
        this.FID_KHXM = FID_KHXM;
    }

    public String getFID_MOBILE() {
        return FID_MOBILE;
    }

    public void setFID_MOBILE(String FID_MOBILE) {
        this.FID_MOBILE = FID_MOBILE;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
