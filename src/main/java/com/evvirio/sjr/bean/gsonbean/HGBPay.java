/*
 * Holds six String fields that are set and read directly with no checks, all null until set. PMLL
 * and SJMJSL are text here, but GSLCProductNew stores PMLL as a double, so moving the value
 * between them needs parsing.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters.
 */
public class HGBPay implements Serializable{

    private String CPBM;
    private String DQRQ;
    private String CLRQ;
    private String SJMJSL;
    private String PMLL;
    private String DFJE;

    public String getCPBM() {
        return CPBM;
    }

    public void setCPBM(String CPBM) {
        this.CPBM = CPBM;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public void setDQRQ(String DQRQ) {
        this.DQRQ = DQRQ;
    }

    public String getCLRQ() {
        return CLRQ;
    }

    public void setCLRQ(String CLRQ) {
        this.CLRQ = CLRQ;
    }

    public String getSJMJSL() {
        return SJMJSL;
    }

    public void setSJMJSL(String SJMJSL) {
        this.SJMJSL = SJMJSL;
    }

    public String getPMLL() {
        return PMLL;
    }

    public void setPMLL(String PMLL) {
        this.PMLL = PMLL;
    }

    public String getDFJE() {
        return DFJE;
    }

    public void setDFJE(String DFJE) {
        this.DFJE = DFJE;
    }
}
