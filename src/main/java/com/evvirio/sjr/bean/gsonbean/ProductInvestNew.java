/*
 * A read-only data holder for one company investment list item. It has no setters and no explicit
 * constructor, so every field keeps its default (null, 0 or 0.0) until filled from outside, for
 * example by reflection. Implementing Serializable lets a whole instance be put into a Bundle or
 * Intent extra.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * 公司理财列表项 (app_tzzq_list). Like GSLCProductNew, but ZGB is a double here so that
 * YWTSL/ZGB gives the sold ratio; isQszt and isMjjszt are "true"/"false".
 */
public class ProductInvestNew implements Serializable {
    private String GQDM;
    private String GQLB;
    private String GQQC;
    private String FXMS;
    private String QSCPXX;
    /**
     * These two are strings, so code must compare them with "true" as text, not read them as
     * booleans.
     */
    private String isQszt;
    private String isMjjszt;
    private int JYZT;
    private int TZQX;
    private double PMLL;
    private double YWTSL;
    /**
     * Double division never throws: if ZGB is 0.0, YWTSL/ZGB is Infinity, or NaN when YWTSL is
     * also 0.
     */
    private double ZGB;

    public String getGQDM() {
        return GQDM;
    }

    public String getGQLB() {
        return GQLB;
    }

    public String getGQQC() {
        return GQQC;
    }

    public String getFXMS() {
        return FXMS;
    }

    public String getQSCPXX() {
        return QSCPXX;
    }

    public String getIsQszt() {
        return isQszt;
    }

    public String getIsMjjszt() {
        return isMjjszt;
    }

    public int getJYZT() {
        return JYZT;
    }

    public int getTZQX() {
        return TZQX;
    }

    public double getPMLL() {
        return PMLL;
    }

    public double getYWTSL() {
        return YWTSL;
    }

    public double getZGB() {
        return ZGB;
    }
}
