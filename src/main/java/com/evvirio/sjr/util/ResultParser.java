/*
 * Parses a JSON response string into a Result, copying "success" and "msg", and also "object" and
 * "code" as strings when they are present and non-null.
 */
package com.evvirio.sjr.util;

import com.evvirio.sjr.bean.Result;

import org.json.JSONObject;

/**
 * 
 *<p>模块：结果反馈信息解析工具 </p>
 *<p>特点：线程安全</p>  
 */
public class ResultParser {
	
	/**
	 * 解析结果反馈信息
	 */
	public synchronized static Result parse(String re) {
		Result r = new Result();
		JSONObject jo = null;
		try {
			jo = new JSONObject(re);
			r.setSuccess(jo.getBoolean("success"));
			r.setMsg(jo.getString("msg"));
			if (!jo.isNull("object")) {
				r.setObject(jo.getString("object"));//JSONObject对应string类型是任然是进行字符串解析操作
			}
			if (!jo.isNull("code")) {
				r.setCode(jo.getString("code"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing "success" or "msg" key, replaces the partial result
			// with a failed one.
			r = new Result();
			r.setSuccess(false);
			r.setMsg("连接失败");
		}
		return r;
	}
}
