/*
 * Holds one record mixing four String values and seven int values, each with a plain getter and
 * setter and no logic between them. The class is Serializable without a declared serialVersionUID,
 * so the runtime derives one from the class's shape.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class CpzxInfo implements Serializable {
    private String FDNCode;
    /**
     * The int fields read 0 until they are set, so a stored 0 cannot be told apart from a value
     * that was never set. The String fields read null instead.
     */
    private int FID;
    private String FLMS;
    private String GQLB;
    private int Grade;
    private int ID;
    private String Name;
    private int Type;
    private int XSPX;
    private int ZSMS;
    private int ZT;

    /**
     * Getters return fields directly. The field names keep their capitalisation, for example Name
     * and Type, so the fields and getters differ only by the get prefix.
     */
    public String getFDNCode() {
        return FDNCode;
    }

    public int getFID() {
        return FID;
    }

    public String getFLMS() {
        return FLMS;
    }

    public String getGQLB() {
        return GQLB;
    }

    public int getGrade() {
        return Grade;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }

    public int getXSPX() {
        return XSPX;
    }

    public int getZSMS() {
        return ZSMS;
    }

    public int getZT() {
        return ZT;
    }

    /**
     * Setters store the value unchanged, with no range or null check.
     */
    public void setFDNCode(String value) {
        this.FDNCode = value;
    }

    public void setFID(int value) {
        this.FID = value;
    }

    public void setFLMS(String value) {
        this.FLMS = value;
    }

    public void setGQLB(String value) {
        this.GQLB = value;
    }

    public void setGrade(int value) {
        this.Grade = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public void setXSPX(int value) {
        this.XSPX = value;
    }

    public void setZSMS(int value) {
        this.ZSMS = value;
    }

    public void setZT(int value) {
        this.ZT = value;
    }
}
