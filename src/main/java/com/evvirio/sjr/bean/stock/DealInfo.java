/*
 * Describes one entry on the trading page and opens a web page for it when clicked. The instance
 * fields are plain text properties. CPDM and CPMC are static and shared by every DealInfo, so they
 * must be assigned before a click for their values to reach the address. onClick checks login
 * through AccountUtil, builds the address from ID, GQLB and the static values, and starts
 * WebViewActivity with it.
 */
package com.evvirio.sjr.bean.stock;

import android.content.Intent;
import android.view.View;

import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.view.WebViewActivity;

/**
 * 功    能: 交易页面的信息
 */

public class DealInfo extends BaseViewModel {
	/**
	 * Static, so assigning it for one entry changes it for all. If it is never assigned, it is
	 * null and the string concatenation in onClick inserts the text "null".
	 */
	public static String CPDM;
	public static String CPMC;
	private String FDNCode;
	private String FID;
	private String FLMS;
	private String GQLB;
	private String Grade;
	private String ID;
	private String Name;
	private String Type;
	private String XSPX;
	private String ZSMS;
	private String ZT;

	public String getFDNCode() {
		return FDNCode;
	}

	public String getFID() {
		return FID;
	}

	public String getFLMS() {
		return FLMS;
	}

	public String getGQLB() {
		return GQLB;
	}

	public String getGrade() {
		return Grade;
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}

	public String getType() {
		return Type;
	}

	public String getXSPX() {
		return XSPX;
	}

	public String getZSMS() {
		return ZSMS;
	}

	public String getZT() {
		return ZT;
	}

	public void setFDNCode(String FDNCode) {
		this.FDNCode = FDNCode;
	}

	public void setFID(String FID) {
		this.FID = FID;
	}

	public void setFLMS(String FLMS) {
		this.FLMS = FLMS;
	}

	public void setGQLB(String GQLB) {
		this.GQLB = GQLB;
	}

	public void setGrade(String grade) {
		Grade = grade;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setXSPX(String XSPX) {
		this.XSPX = XSPX;
	}

	public void setZSMS(String ZSMS) {
		this.ZSMS = ZSMS;
	}

	public void setZT(String ZT) {
		this.ZT = ZT;
	}

	/**
	 * The view's context must be a BaseActivity or the cast throws ClassCastException. When
	 * checkLoggedIn returns false, no activity is started.
	 */
	@Override
	public void onClick(View v) {
		BaseActivity host = (BaseActivity) v.getContext();
		if (AccountUtil.checkLoggedIn(host)) {
			Intent intent = new Intent();
			intent.setClass(host, WebViewActivity.class);
			// An ID equal to "kline" selects the chart page with fixed width 380 and height 400
			// parameters. Any other ID, including null, selects the info page with ID sent as the
			// code parameter.
			if ("kline".equals(ID)) {
				intent.putExtra("URL", "https://www.exchange-portal.example/page/s/echarts/kline?cpmc=" + CPMC + "&gqdm=" + CPDM + "&klineWidth=380&klineHeight=400");
			} else {
				intent.putExtra("URL", "https://www.exchange-portal.example/page/s/productInfo/app_infoContent?gqlb=" + GQLB + "&code=" + ID + "&cpdm=" + CPDM);
			}
			// Name is passed under the "name" extra for both pages, alongside the address under
			// "URL".
			intent.putExtra("name", Name);
			host.startActivity(intent);
		}
	}
}
