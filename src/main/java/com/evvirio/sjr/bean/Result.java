package com.evvirio.sjr.bean;

/**
 * 服务端返回的结果: {"success":..,"msg":"..","object":..,"code":..}. Filled by ResultParser;
 * object keeps the JSON text of "object", which callers parse again.
 */
public class Result {
    private boolean success;
    private String msg;
    private String object;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
