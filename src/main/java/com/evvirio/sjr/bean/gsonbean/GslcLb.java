/*
 * Holds two String fields, each set and read directly and null until its setter runs; nothing
 * links the two.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class GslcLb implements Serializable{

    private String gqlb;
    private String gqlbmc;

    public String getGqlb() {
        return gqlb;
    }

    public String getGqlbmc() {
        return gqlbmc;
    }

    public void setGqlb(String gqlb) {
        this.gqlb = gqlb;
    }

    public void setGqlbmc(String gqlbmc) {
        this.gqlbmc = gqlbmc;
    }
}
