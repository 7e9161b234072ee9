/*
 * Holds one record as twenty-seven text values, each in a FID_-prefixed field with its own getter
 * and setter and no other logic. Every field starts null and changes only through its setter,
 * which stores the argument as given, so callers must handle null and parse any numeric text
 * themselves.
 */
package com.evvirio.sjr.bean.gsonbean;

/**
 * Equality is object identity, because equals and hashCode are not overridden: two instances with
 * identical values are unequal, and as map keys they match only the same object. The class does
 * not implement Serializable, so Java object serialization rejects it.
 */
public class MyHgb
{

	private String FID_BZ;
	private String FID_CCJJ;
	private String FID_CPMC;
	/**
	 * Kept as text, not a number: a value such as "1000" must be parsed by the caller, and an
	 * unset field returns null rather than zero.
	 */
	private String FID_DJSL; // 回购冻结数量
	private String FID_DQRQ;
	private String FID_DRMCWTSL;
	private String FID_DRMRWTSL;
	private String FID_FDYK;// 浮动盈亏
	private String FID_FXJ;
	/**
	 * Nothing here limits the value to the two labels the comment names; any string, an empty one
	 * or null is stored and returned as is.
	 */
	private String FID_GFXZ; // 非限制股份 or 限制股份
	private String FID_GQDM;
	private String FID_GQLB;
	private String FID_GQMC;
	private String FID_GQSL;
	private String FID_GQZH;
	private String FID_GZLL;
	private String FID_JCCL;
	private String FID_JXFS;
	private String FID_KHQZ;
	private String FID_KMCSL; // 可卖出数量
	private String FID_LJYK;// 累计收益
	private String FID_QQSL;
	private String FID_SSRQ;
	private String FID_TZJE;
	private String FID_YYB;
	private String FID_ZXJ;
	private String FID_ZXSZ;

	/**
	 * JavaBeans keeps FID_BZ as this getter's property name because its first two letters are
	 * upper case, so getter-based and field-based mapping use the same key for every field in this
	 * class.
	 */
	public String getFID_BZ()
	{
		return FID_BZ;
	}

	public String getFID_CCJJ()
	{
		return FID_CCJJ;
	}

	public String getFID_CPMC()
	{
		return FID_CPMC;
	}

	public String getFID_DJSL()
	{
		return FID_DJSL;
	}

	public String getFID_DQRQ()
	{
		return FID_DQRQ;
	}

	public String getFID_DRMCWTSL()
	{
		return FID_DRMCWTSL;
	}

	public String getFID_DRMRWTSL()
	{
		return FID_DRMRWTSL;
	}

	public String getFID_FDYK()
	{
		return FID_FDYK;
	}

	public String getFID_FXJ()
	{
		return FID_FXJ;
	}

	public String getFID_GFXZ()
	{
		return FID_GFXZ;
	}

	public String getFID_GQDM()
	{
		return FID_GQDM;
	}

	public String getFID_GQLB()
	{
		return FID_GQLB;
	}

	public String getFID_GQMC()
	{
		return FID_GQMC;
	}

	public String getFID_GQSL()
	{
		return FID_GQSL;
	}

	public String getFID_GQZH()
	{
		return FID_GQZH;
	}

	public String getFID_GZLL()
	{
		return FID_GZLL;
	}

	public String getFID_JCCL()
	{
		return FID_JCCL;
	}

	public String getFID_JXFS()
	{
		return FID_JXFS;
	}

	public String getFID_KHQZ()
	{
		return FID_KHQZ;
	}

	public String getFID_KMCSL()
	{
		return FID_KMCSL;
	}

	public String getFID_LJYK()
	{
		return FID_LJYK;
	}

	public String getFID_QQSL()
	{
		return FID_QQSL;
	}

	public String getFID_SSRQ()
	{
		return FID_SSRQ;
	}

	public String getFID_TZJE()
	{
		return FID_TZJE;
	}

	public String getFID_YYB()
	{
		return FID_YYB;
	}

	public String getFID_ZXJ()
	{
		return FID_ZXJ;
	}

	public String getFID_ZXSZ()
	{
		return FID_ZXSZ;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field; naming the parameter FID_BZ would shadow the field and leave
	 * it unchanged.
	 */
	public void setFID_BZ(String fID_BZ)
	{
		FID_BZ = fID_BZ;
	}

	public void setFID_CCJJ(String fID_CCJJ)
	{
		FID_CCJJ = fID_CCJJ;
	}

	public void setFID_CPMC(String fID_CPMC)
	{
		FID_CPMC = fID_CPMC;
	}

	public void setFID_DJSL(String fID_DJSL)
	{
		FID_DJSL = fID_DJSL;
	}

	public void setFID_DQRQ(String fID_DQRQ)
	{
		FID_DQRQ = fID_DQRQ;
	}

	public void setFID_DRMCWTSL(String fID_DRMCWTSL)
	{
		FID_DRMCWTSL = fID_DRMCWTSL;
	}

	public void setFID_DRMRWTSL(String fID_DRMRWTSL)
	{
		FID_DRMRWTSL = fID_DRMRWTSL;
	}

	public void setFID_FDYK(String fID_FDYK)
	{
		FID_FDYK = fID_FDYK;
	}

	public void setFID_FXJ(String fID_FXJ)
	{
		FID_FXJ = fID_FXJ;
	}

	public void setFID_GFXZ(String fID_GFXZ)
	{
		FID_GFXZ = fID_GFXZ;
	}

	public void setFID_GQDM(String fID_GQDM)
	{
		FID_GQDM = fID_GQDM;
	}

	public void setFID_GQLB(String fID_GQLB)
	{
		FID_GQLB = fID_GQLB;
	}

	public void setFID_GQMC(String fID_GQMC)
	{
		FID_GQMC = fID_GQMC;
	}

	public void setFID_GQSL(String fID_GQSL)
	{
		FID_GQSL = fID_GQSL;
	}

	public void setFID_GQZH(String fID_GQZH)
	{
		FID_GQZH = fID_GQZH;
	}

	public void setFID_GZLL(String fID_GZLL)
	{
		FID_GZLL = fID_GZLL;
	}

	public void setFID_JCCL(String fID_JCCL)
	{
		FID_JCCL = fID_JCCL;
	}

	public void setFID_JXFS(String fID_JXFS)
	{
		FID_JXFS = fID_JXFS;
	}

	public void setFID_KHQZ(String fID_KHQZ)
	{
		FID_KHQZ = fID_KHQZ;
	}

	public void setFID_KMCSL(String fID_KMCSL)
	{
		FID_KMCSL = fID_KMCSL;
	}

	public void setFID_LJYK(String fID_LJYK)
	{
		FID_LJYK = fID_LJYK;
	}

	public void setFID_QQSL(String fID_QQSL)
	{
		FID_QQSL = fID_QQSL;
	}

	public void setFID_SSRQ(String fID_SSRQ)
	{
		FID_SSRQ = fID_SSRQ;
	}

	public void setFID_TZJE(String fID_TZJE)
	{
		FID_TZJE = fID_TZJE;
	}

	public void setFID_YYB(String fID_YYB)
	{
		FID_YYB = fID_YYB;
	}

	public void setFID_ZXJ(String fID_ZXJ)
	{
		FID_ZXJ = fID_ZXJ;
	}

	public void setFID_ZXSZ(String fID_ZXSZ)
	{
		FID_ZXSZ = fID_ZXSZ;
	}
}
