package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * 筛选条件: name is the label shown, value the code sent to the server, flag the selected state.
 * getHylb/getXmzt answer a list of {name, value}.
 */
public class Filter implements Serializable {
    private String name;
    private String value;
    private boolean flag;

    public Filter() {
    }

    public Filter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public Filter(String name, String value, boolean flag) {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
