/*
 * Holds one row of figures as Strings on a BaseViewModel subclass, each read and written by a
 * plain getter and setter with no conversion. Clicks are overridden to do nothing.
 */
package com.evvirio.sjr.bean.stock;

import android.view.View;

import com.evvirio.sjr.adapters.list.BaseViewModel;

public class StockDeal extends BaseViewModel {

    /**
     * All twelve fields start null and are stored as text. Nothing here parses them, so callers
     * comparing values must convert them and handle null themselves.
     */
    private String GQDM;//股票代码
    private String GQQC;//股票全称
    private String GQMC;//股票名称
    private String GQLB;//股票类别
    private String ZXJ;//最新价
    private String ZDJ;//最低价
    private String ZGJ;//最高价
    private String CJJE;//成交金额
    /**
     * An instance String, separate from the static ObservableField of the same name in
     * DealOfferRecord. Setting one never changes the other.
     */
    private String ZSP;//昨收盘
    private String NETCHG;//涨跌
    private String JKP;//今开盘
    private String JYZT;//状态

    /**
     * The body is empty and makes no super call, so whatever BaseViewModel's onClick does is
     * skipped for views bound to this object.
     */
    @Override
    public void onClick(View view) {

    }

    public String getCJJE() {
        return CJJE;
    }

    public void setCJJE(String CJJE) {
        this.CJJE = CJJE;
    }

    public String getGQDM() {
        return GQDM;
    }

    public void setGQDM(String GQDM) {
        this.GQDM = GQDM;
    }

    public String getGQLB() {
        return GQLB;
    }

    public void setGQLB(String GQLB) {
        this.GQLB = GQLB;
    }

    public String getGQMC() {
        return GQMC;
    }

    public void setGQMC(String GQMC) {
        this.GQMC = GQMC;
    }

    public String getGQQC() {
        return GQQC;
    }

    public void setGQQC(String GQQC) {
        this.GQQC = GQQC;
    }

    public String getJKP() {
        return JKP;
    }

    public void setJKP(String JKP) {
        this.JKP = JKP;
    }

    public String getJYZT() {
        return JYZT;
    }

    public void setJYZT(String JYZT) {
        this.JYZT = JYZT;
    }

    public String getNETCHG() {
        return NETCHG;
    }

    public void setNETCHG(String NETCHG) {
        this.NETCHG = NETCHG;
    }

    public String getZDJ() {
        return ZDJ;
    }

    public void setZDJ(String ZDJ) {
        this.ZDJ = ZDJ;
    }

    public String getZGJ() {
        return ZGJ;
    }

    public void setZGJ(String ZGJ) {
        this.ZGJ = ZGJ;
    }

    public String getZSP() {
        return ZSP;
    }

    public void setZSP(String ZSP) {
        this.ZSP = ZSP;
    }

    public String getZXJ() {
        return ZXJ;
    }

    public void setZXJ(String ZXJ) {
        this.ZXJ = ZXJ;
    }
}
