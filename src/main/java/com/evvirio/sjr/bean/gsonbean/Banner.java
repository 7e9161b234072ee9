/*
 * Holds three String values with plain getters and setters and no validation; with no
 * serialVersionUID declared, the JVM derives one from the class shape, so any field change breaks
 * reading older serialized copies.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class Banner implements Serializable{
	//"URL","LINK_ADDR","CPDM"
	private String CPDM;
	private String LINK_ADDR;
	private String URL;
	public  String getCPDM() {
		return CPDM;
	}
	public  String getLINK_ADDR() {
		return LINK_ADDR;
	}
	public  String getURL() {
		return URL;
	}
	public  void setCPDM(String cPDM) {
		CPDM = cPDM;
	}
	public  void setLINK_ADDR(String lINK_ADDR) {
		LINK_ADDR = lINK_ADDR;
	}
	public  void setURL(String uRL) {
		URL = uRL;
	}
	
	
}
