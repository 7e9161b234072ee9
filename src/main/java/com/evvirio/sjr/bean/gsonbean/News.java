/*
 * Holds eleven text values for one record, with a plain getter and setter per field and nothing
 * else; fields start null.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class News implements Serializable
{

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

	public String getFDNCode()
	{
		return FDNCode;
	}

	public String getFID()
	{
		return FID;
	}

	public String getFLMS()
	{
		return FLMS;
	}

	public String getGQLB()
	{
		return GQLB;
	}

	/**
	 * JavaBeans derives the property grade from this getter while the field is Grade, so mapping
	 * by getter and mapping by field use different keys; Name/name and Type/type split the same
	 * way.
	 */
	public String getGrade()
	{
		return Grade;
	}

	public String getID()
	{
		return ID;
	}

	public String getName()
	{
		return Name;
	}

	public String getType()
	{
		return Type;
	}

	public String getXSPX()
	{
		return XSPX;
	}

	public String getZSMS()
	{
		return ZSMS;
	}

	public String getZT()
	{
		return ZT;
	}

	public void setFDNCode(String fDNCode)
	{
		FDNCode = fDNCode;
	}

	public void setFID(String fID)
	{
		FID = fID;
	}

	public void setFLMS(String fLMS)
	{
		FLMS = fLMS;
	}

	public void setGQLB(String gQLB)
	{
		GQLB = gQLB;
	}

	/**
	 * grade and Grade are distinct identifiers, so the assignment writes the field without needing
	 * this.
	 */
	public void setGrade(String grade)
	{
		Grade = grade;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public void setName(String name)
	{
		Name = name;
	}

	public void setType(String type)
	{
		Type = type;
	}

	public void setXSPX(String xSPX)
	{
		XSPX = xSPX;
	}

	public void setZSMS(String zSMS)
	{
		ZSMS = zSMS;
	}

	public void setZT(String zT)
	{
		ZT = zT;
	}

}
