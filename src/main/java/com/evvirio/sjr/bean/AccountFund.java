/*
 * Holds nineteen String values for one record, each with a plain getter and setter and no logic
 * between them. The class is Serializable with a fixed serialVersionUID, so an instance can travel
 * in a Bundle or an Intent extra. MainFrgmIndexBinding accepts an instance through setAccountFund.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class AccountFund implements Serializable {
    /**
     * Fixed at 1, so adding or removing fields does not by itself stop older serialized instances
     * from being read. Fields that are absent from the stream come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every value is kept as text and never parsed in this class. Each one reads null until its
     * setter runs, so callers converting to numbers must handle both null and non-numeric text.
     */
    private String djje;
    private String FID_BZ;
    private String FID_YHDM;
    private String FID_YHZH;
    private String FID_ZHZT;
    private String FID_ZJZH;
    private String FID_ZQYW;
    private String gqZsz;
    private String hgbZsz;
    private String jrZsz;
    private String jrljdsy;
    private String jrljzsy;
    private String kqzj;
    private String kyzj;
    private String zhye;
    private String zrdzsy;
    private String zrljsy;
    private String zsz;
    private String zzc;

    /**
     * Returns the literal 1L rather than reading the field, so it has to be kept equal to
     * serialVersionUID by hand.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    /**
     * Accessor names keep each field's exact spelling, so FID_BZ is reached through getFID_BZ and
     * gqZsz through getGqZsz. Code that looks properties up by name must use these spellings.
     */
    public String getDjje() {
        return this.djje;
    }

    public String getFID_BZ() {
        return this.FID_BZ;
    }

    public String getFID_YHDM() {
        return this.FID_YHDM;
    }

    public String getFID_YHZH() {
        return this.FID_YHZH;
    }

    public String getFID_ZHZT() {
        return this.FID_ZHZT;
    }

    public String getFID_ZJZH() {
        return this.FID_ZJZH;
    }

    public String getFID_ZQYW() {
        return this.FID_ZQYW;
    }

    public String getGqZsz() {
        return this.gqZsz;
    }

    public String getHgbZsz() {
        return this.hgbZsz;
    }

    public String getJrZsz() {
        return this.jrZsz;
    }

    public String getJrljdsy() {
        return this.jrljdsy;
    }

    public String getJrljzsy() {
        return this.jrljzsy;
    }

    public String getKqzj() {
        return this.kqzj;
    }

    public String getKyzj() {
        return this.kyzj;
    }

    public String getZhye() {
        return this.zhye;
    }

    public String getZrdzsy() {
        return this.zrdzsy;
    }

    public String getZrljsy() {
        return this.zrljsy;
    }

    public String getZsz() {
        return this.zsz;
    }

    public String getZzc() {
        return this.zzc;
    }

    /**
     * Each setter stores its argument as given, with no trimming, validation or null check, so the
     * matching getter returns that same reference.
     */
    public void setDjje(String djje) {
        this.djje = djje;
    }

    public void setFID_BZ(String fID_BZ) {
        this.FID_BZ = fID_BZ;
    }

    public void setFID_YHDM(String fID_YHDM) {
        this.FID_YHDM = fID_YHDM;
    }

    public void setFID_YHZH(String fID_YHZH) {
        this.FID_YHZH = fID_YHZH;
    }

    public void setFID_ZHZT(String fID_ZHZT) {
        this.FID_ZHZT = fID_ZHZT;
    }

    public void setFID_ZJZH(String fID_ZJZH) {
        this.FID_ZJZH = fID_ZJZH;
    }

    public void setFID_ZQYW(String fID_ZQYW) {
        this.FID_ZQYW = fID_ZQYW;
    }

    public void setGqZsz(String gqZsz) {
        this.gqZsz = gqZsz;
    }

    public void setHgbZsz(String hgbZsz) {
        this.hgbZsz = hgbZsz;
    }

    public void setJrZsz(String jrZsz) {
        this.jrZsz = jrZsz;
    }

    public void setJrljdsy(String jrljdsy) {
        this.jrljdsy = jrljdsy;
    }

    public void setJrljzsy(String jrljzsy) {
        this.jrljzsy = jrljzsy;
    }

    public void setKqzj(String kqzj) {
        this.kqzj = kqzj;
    }

    public void setKyzj(String kyzj) {
        this.kyzj = kyzj;
    }

    public void setZhye(String zhye) {
        this.zhye = zhye;
    }

    public void setZrdzsy(String zrdzsy) {
        this.zrdzsy = zrdzsy;
    }

    public void setZrljsy(String zrljsy) {
        this.zrljsy = zrljsy;
    }

    public void setZsz(String zsz) {
        this.zsz = zsz;
    }

    public void setZzc(String zzc) {
        this.zzc = zzc;
    }
}
