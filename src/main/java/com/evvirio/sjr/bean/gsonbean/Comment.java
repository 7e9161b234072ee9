/*
 * Models one entry that can hold a list of further entries of the same type in hflist, forming a
 * tree of any depth; the other six fields are plain Strings with pass-through accessors.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {

	private String CPDM;
	private String ID;
	private String PLNR;
	private String PLSJ;
	private String USERID;
	private String USERNAME;
	/**
	 * The list is stored and returned by reference, so changes made through getHflist(), or to the
	 * list passed to setHflist(), show up in this object; it is null until set, and Java
	 * serialization of the tree succeeds only if the list implementation is Serializable.
	 */
	private List<Comment> hflist;

	public String getCPDM() {
		return CPDM;
	}

	public List<Comment> getHflist() {
		return hflist;
	}

	public String getID() {
		return ID;
	}

	public String getPLNR() {
		return PLNR;
	}

	public String getPLSJ() {
		return PLSJ;
	}

	public String getUSERID() {
		return USERID;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
	}

	public void setHflist(List<Comment> hflist) {
		this.hflist = hflist;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setPLNR(String pLNR) {
		PLNR = pLNR;
	}

	public void setPLSJ(String pLSJ) {
		PLSJ = pLSJ;
	}

	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}

	public void setUSERNAME(String uSERNAME) {
		USERNAME = uSERNAME;
	}
}
