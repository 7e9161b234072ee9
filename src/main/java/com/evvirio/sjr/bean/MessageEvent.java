/*
 * Carries an integer code and an optional text message. Twelve named codes, numbered 1 to 12,
 * cover the kinds of event it can signal.
 */
package com.evvirio.sjr.bean;

/**
 * 广播
 */
public class MessageEvent {
    /**
     * 注册签约
     */
    public static final int TO_QY_PRODUCT = 1;
    /**
     * 一级市场
     */
    public static final int TO_HJ_PRODUCT = 2;
    /**
     * P2P
     */
    public static final int TO_P2P_PRODUCT = 3;
    /**
     * 资讯推荐
     */
    public static final int NEWS = 4;
    /**
     * 普通公告
     */
    public static final int PTGG = 5;
    /**
     * 产品公告
     */
    public static final int CPGG = 6;
    /**
     * 返回首页
     */
    public static final int TO_HOME = 7;
    /**
     * 系统转让
     */
    public static final int TO_TRANSFER = 8;
    /**
     * 实名认证
     */
    public static final int SMRZ = 9;
    /**
     * 绑定银行卡
     */
    public static final int BDYHK = 10;
    /**
     * 能热评估
     */
    public static final int NRPG = 11;
    /**
     * 添加投资期限
     */
    public static final int TZQX = 12;

    /**
     * Public and mutable, so receivers can switch on it directly; nothing checks that it matches
     * one of the constants above.
     */
    public int what;
    private String msg;

    /**
     * Leaves msg null, so readers of getMsg must handle null for events built this way.
     */
    public MessageEvent(int what) {
        this.what = what;
    }

    public MessageEvent(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
