/*
 * Pairs a String sqh with an int action code. The three constants give action values 1, 2 and 3,
 * but the constructor and setter accept any int.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class SelResult implements Serializable {
    public static final int BINDCARD1 = 1;
    public static final int BINDCARD2 = 2;
    public static final int WITHDRAW = 3;

    private String sqh;
    private int action;

    public SelResult(String sqh, int action) {
        this.sqh = sqh;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getSqh() {
        return sqh;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setSqh(String sqh) {
        this.sqh = sqh;
    }
}
