/*
 * Carries one quote snapshot as String fields, plus a percentage change that is derived on demand.
 * Apart from getZdf, every accessor stores or returns its text untouched. getZdf reads FID_ZXJ and
 * FID_ZSP, checks them through InputValidator, parses them through NumberFormatUtil and formats
 * their relative difference as a percent string. Nothing is cached, so after FID_ZXJ or FID_ZSP
 * changes, the next getZdf call reflects the new values. Unlike the other beans in this package,
 * it does not extend BaseViewModel and has no no-argument constructor.
 */
package com.evvirio.sjr.bean.stock;

import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;

/**
 * 功    能: 五档盘口详情
 */

public class DealDetail {
	/**
	 * All properties are Strings, including the two that getZdf treats as numbers. Numeric
	 * conversion happens only at read time inside getZdf, never on assignment, so a setter will
	 * accept text that cannot be parsed.
	 */
	private String FID_BZ;
	private String FID_CJBS;
	private String FID_CJJE;
	private String FID_CJSL;
	private String FID_CODE;
	private String FID_COUNT;
	private String FID_CPID;
	private String FID_CPMC;
	private String FID_DFZQDJR;
	private String FID_DQRQ;
	private String FID_EN_WTLB;
	private String FID_FLLB;
	private String FID_FXJ;
	private String FID_FXRQ;
	private String FID_GQDM;
	private String FID_GQLB;
	private String FID_GQLBMC;
	private String FID_GQMC;
	/**
	 * Assigned only by the constructor, because no setFID_GQQC exists. A DealDetail therefore
	 * keeps the FID_GQQC it was created with for its whole life.
	 */
	private String FID_GQQC;
	private String FID_GQZH;
	private String FID_GZLL;
	private String FID_GZQX;
	private String FID_JJJYBZ;
	private String FID_JKP;
	private String FID_JSSJ;
	private String FID_JXFS;
	private String FID_JXRQ;
	private String FID_JYDW;
	private String FID_JYJS;
	private String FID_JYJW;
	private String FID_JYXZ;
	private String FID_JYZT;
	private String FID_KSRQ;
	private String FID_LX;
	/**
	 * The MCJG, MCSL, MRJG and MRSL groups each run from suffix 1 to 5, one field per index,
	 * twenty fields in all. No code here ties one index to another or checks that a group is
	 * filled, so each field is set and read on its own.
	 */
	private String FID_MCJG1;
	private String FID_MCJG2;
	private String FID_MCJG3;
	private String FID_MCJG4;
	private String FID_MCJG5;
	private String FID_MCSL1;
	private String FID_MCSL2;
	private String FID_MCSL3;
	private String FID_MCSL4;
	private String FID_MCSL5;
	private String FID_MESSAGE;
	private String FID_MMXZ;
	private String FID_MRJG1;
	private String FID_MRJG2;
	private String FID_MRJG3;
	private String FID_MRJG4;
	private String FID_MRJG5;
	private String FID_MRSL1;
	private String FID_MRSL2;
	private String FID_MRSL3;
	private String FID_MRSL4;
	private String FID_MRSL5;
	private String FID_PXCS;
	private String FID_SLSX;
	private String FID_SSRQ;
	private String FID_SYL;
	private String FID_WTSX;
	private String FID_WTXX;
	private String FID_XJFS;
	private String FID_XQXZ;
	private String FID_YXSJ;
	private String FID_ZDBJ;
	private String FID_ZDJ;
	private String FID_ZGB;
	private String FID_ZGBJ;
	private String FID_ZGJ;
	/**
	 * FID_ZSP is the divisor in getZdf. Text that is empty or parses to zero makes getZdf return
	 * its fixed zero result instead of dividing.
	 */
	private String FID_ZSP;
	/**
	 * FID_ZXJ is the value getZdf measures against FID_ZSP. Empty text, or text that parses to
	 * zero, also yields the fixed zero result.
	 */
	private String FID_ZXJ;
	/**
	 * NETCHG is independent of getZdf. Nothing here derives it from FID_ZXJ and FID_ZSP or
	 * compares it with them.
	 */
	private String NETCHG;
	/**
	 * zdf receives whatever setZdf passes, but getZdf never reads it. The text from getZdf
	 * therefore always comes from the calculation or the "0.00%" fallback.
	 */
	private String zdf;

	/**
	 * Recomputed on every call from the current FID_ZXJ and FID_ZSP text, then multiplied by 100
	 * and given a percent sign. For example, "10.5" and "10" give (10.5 − 10) / 10 × 100 = 5.0,
	 * which formatTwoDecimals renders before "%" is appended.
	 */
	public String getZdf() {
		//(FID_ZXJ-FID_ZSP)/FID_ZSP
		if (InputValidator.isEmpty(FID_ZXJ) || InputValidator.isEmpty(FID_ZSP)) {
			return "0.00%";
		}
		// A zero FID_ZSP would make the double division yield an infinite or NaN quotient, and a
		// zero FID_ZXJ would report a change of −100. Both cases return "0.00%" instead. With
		// FID_ZXJ "0" and FID_ZSP "10", the result is "0.00%" rather than a −100 change.
		if (NumberFormatUtil.parseDoubleOrZero(FID_ZSP) == 0 || NumberFormatUtil.parseDoubleOrZero(FID_ZXJ) == 0) {
			return "0.00%";
		}
		// Each operand is parsed again here rather than reused from the checks above. A falling
		// value keeps its sign: FID_ZXJ "9" with FID_ZSP "10" gives (9 − 10) / 10 × 100 = −10.0,
		// which is passed to formatTwoDecimals as a negative number.
		return NumberFormatUtil.formatTwoDecimals((NumberFormatUtil.parseDoubleOrZero(FID_ZXJ) - NumberFormatUtil.parseDoubleOrZero(FID_ZSP)) / NumberFormatUtil.parseDoubleOrZero(FID_ZSP) * 100) + "%";
	}

	public String getFID_BZ() {
		return FID_BZ;
	}

	public String getFID_CJBS() {
		return FID_CJBS;
	}

	public String getFID_CJJE() {
		return FID_CJJE;
	}

	public String getFID_CJSL() {
		return FID_CJSL;
	}

	public String getFID_CODE() {
		return FID_CODE;
	}

	public String getFID_COUNT() {
		return FID_COUNT;
	}

	public String getFID_CPID() {
		return FID_CPID;
	}

	public String getFID_CPMC() {
		return FID_CPMC;
	}

	public String getFID_DFZQDJR() {
		return FID_DFZQDJR;
	}

	public String getFID_DQRQ() {
		return FID_DQRQ;
	}

	public String getFID_EN_WTLB() {
		return FID_EN_WTLB;
	}

	public String getFID_FLLB() {
		return FID_FLLB;
	}

	public String getFID_FXJ() {
		return FID_FXJ;
	}

	public String getFID_FXRQ() {
		return FID_FXRQ;
	}

	public String getFID_GQDM() {
		return FID_GQDM;
	}

	public String getFID_GQLB() {
		return FID_GQLB;
	}

	public String getFID_GQLBMC() {
		return FID_GQLBMC;
	}

	public String getFID_GQMC() {
		return FID_GQMC;
	}

	/**
	 * Returns the value fixed at construction, which is null if the constructor was given null.
	 */
	public String getFID_GQQC() {
		return FID_GQQC;
	}

	public String getFID_GQZH() {
		return FID_GQZH;
	}

	public String getFID_GZLL() {
		return FID_GZLL;
	}

	public String getFID_GZQX() {
		return FID_GZQX;
	}

	public String getFID_JJJYBZ() {
		return FID_JJJYBZ;
	}

	public String getFID_JKP() {
		return FID_JKP;
	}

	public String getFID_JSSJ() {
		return FID_JSSJ;
	}

	public String getFID_JXFS() {
		return FID_JXFS;
	}

	public String getFID_JXRQ() {
		return FID_JXRQ;
	}

	public String getFID_JYDW() {
		return FID_JYDW;
	}

	public String getFID_JYJS() {
		return FID_JYJS;
	}

	public String getFID_JYJW() {
		return FID_JYJW;
	}

	public String getFID_JYXZ() {
		return FID_JYXZ;
	}

	public String getFID_JYZT() {
		return FID_JYZT;
	}

	public String getFID_KSRQ() {
		return FID_KSRQ;
	}

	public String getFID_LX() {
		return FID_LX;
	}

	public String getFID_MCJG1() {
		return FID_MCJG1;
	}

	public String getFID_MCJG2() {
		return FID_MCJG2;
	}

	public String getFID_MCJG3() {
		return FID_MCJG3;
	}

	public String getFID_MCJG4() {
		return FID_MCJG4;
	}

	public String getFID_MCJG5() {
		return FID_MCJG5;
	}

	public String getFID_MCSL1() {
		return FID_MCSL1;
	}

	public String getFID_MCSL2() {
		return FID_MCSL2;
	}

	public String getFID_MCSL3() {
		return FID_MCSL3;
	}

	public String getFID_MCSL4() {
		return FID_MCSL4;
	}

	public String getFID_MCSL5() {
		return FID_MCSL5;
	}

	public String getFID_MESSAGE() {
		return FID_MESSAGE;
	}

	public String getFID_MMXZ() {
		return FID_MMXZ;
	}

	public String getFID_MRJG1() {
		return FID_MRJG1;
	}

	public String getFID_MRJG2() {
		return FID_MRJG2;
	}

	public String getFID_MRJG3() {
		return FID_MRJG3;
	}

	public String getFID_MRJG4() {
		return FID_MRJG4;
	}

	public String getFID_MRJG5() {
		return FID_MRJG5;
	}

	public String getFID_MRSL1() {
		return FID_MRSL1;
	}

	public String getFID_MRSL2() {
		return FID_MRSL2;
	}

	public String getFID_MRSL3() {
		return FID_MRSL3;
	}

	public String getFID_MRSL4() {
		return FID_MRSL4;
	}

	public String getFID_MRSL5() {
		return FID_MRSL5;
	}

	public String getFID_PXCS() {
		return FID_PXCS;
	}

	public String getFID_SLSX() {
		return FID_SLSX;
	}

	public String getFID_SSRQ() {
		return FID_SSRQ;
	}

	public String getFID_SYL() {
		return FID_SYL;
	}

	public String getFID_WTSX() {
		return FID_WTSX;
	}

	public String getFID_WTXX() {
		return FID_WTXX;
	}

	public String getFID_XJFS() {
		return FID_XJFS;
	}

	public String getFID_XQXZ() {
		return FID_XQXZ;
	}

	public String getFID_YXSJ() {
		return FID_YXSJ;
	}

	public String getFID_ZDBJ() {
		return FID_ZDBJ;
	}

	public String getFID_ZDJ() {
		return FID_ZDJ;
	}

	public String getFID_ZGB() {
		return FID_ZGB;
	}

	public String getFID_ZGBJ() {
		return FID_ZGBJ;
	}

	public String getFID_ZGJ() {
		return FID_ZGJ;
	}

	/**
	 * Returns the raw text. getZdf does not call this getter; it parses the field itself.
	 */
	public String getFID_ZSP() {
		return FID_ZSP;
	}

	/**
	 * Returns the raw text, independent of the percentage getZdf derives from it.
	 */
	public String getFID_ZXJ() {
		return FID_ZXJ;
	}

	public String getNETCHG() {
		return NETCHG;
	}

	public void setFID_BZ(String FID_BZ) {
		this.FID_BZ = FID_BZ;
	}

	public void setFID_CJBS(String FID_CJBS) {
		this.FID_CJBS = FID_CJBS;
	}

	public void setFID_CJJE(String FID_CJJE) {
		this.FID_CJJE = FID_CJJE;
	}

	public void setFID_CJSL(String FID_CJSL) {
		this.FID_CJSL = FID_CJSL;
	}

	public void setFID_CODE(String FID_CODE) {
		this.FID_CODE = FID_CODE;
	}

	public void setFID_COUNT(String FID_COUNT) {
		this.FID_COUNT = FID_COUNT;
	}

	public void setFID_CPID(String FID_CPID) {
		this.FID_CPID = FID_CPID;
	}

	public void setFID_CPMC(String FID_CPMC) {
		this.FID_CPMC = FID_CPMC;
	}

	public void setFID_DFZQDJR(String FID_DFZQDJR) {
		this.FID_DFZQDJR = FID_DFZQDJR;
	}

	public void setFID_DQRQ(String FID_DQRQ) {
		this.FID_DQRQ = FID_DQRQ;
	}

	public void setFID_EN_WTLB(String FID_EN_WTLB) {
		this.FID_EN_WTLB = FID_EN_WTLB;
	}

	public void setFID_FLLB(String FID_FLLB) {
		this.FID_FLLB = FID_FLLB;
	}

	public void setFID_FXJ(String FID_FXJ) {
		this.FID_FXJ = FID_FXJ;
	}

	public void setFID_FXRQ(String FID_FXRQ) {
		this.FID_FXRQ = FID_FXRQ;
	}

	public void setFID_GQDM(String FID_GQDM) {
		this.FID_GQDM = FID_GQDM;
	}

	public void setFID_GQLB(String FID_GQLB) {
		this.FID_GQLB = FID_GQLB;
	}

	public void setFID_GQLBMC(String FID_GQLBMC) {
		this.FID_GQLBMC = FID_GQLBMC;
	}

	public void setFID_GQMC(String FID_GQMC) {
		this.FID_GQMC = FID_GQMC;
	}

	public void setFID_GQZH(String FID_GQZH) {
		this.FID_GQZH = FID_GQZH;
	}

	public void setFID_GZLL(String FID_GZLL) {
		this.FID_GZLL = FID_GZLL;
	}

	public void setFID_GZQX(String FID_GZQX) {
		this.FID_GZQX = FID_GZQX;
	}

	public void setFID_JJJYBZ(String FID_JJJYBZ) {
		this.FID_JJJYBZ = FID_JJJYBZ;
	}

	public void setFID_JKP(String FID_JKP) {
		this.FID_JKP = FID_JKP;
	}

	public void setFID_JSSJ(String FID_JSSJ) {
		this.FID_JSSJ = FID_JSSJ;
	}

	public void setFID_JXFS(String FID_JXFS) {
		this.FID_JXFS = FID_JXFS;
	}

	public void setFID_JXRQ(String FID_JXRQ) {
		this.FID_JXRQ = FID_JXRQ;
	}

	public void setFID_JYDW(String FID_JYDW) {
		this.FID_JYDW = FID_JYDW;
	}

	public void setFID_JYJS(String FID_JYJS) {
		this.FID_JYJS = FID_JYJS;
	}

	public void setFID_JYJW(String FID_JYJW) {
		this.FID_JYJW = FID_JYJW;
	}

	public void setFID_JYXZ(String FID_JYXZ) {
		this.FID_JYXZ = FID_JYXZ;
	}

	public void setFID_JYZT(String FID_JYZT) {
		this.FID_JYZT = FID_JYZT;
	}

	public void setFID_KSRQ(String FID_KSRQ) {
		this.FID_KSRQ = FID_KSRQ;
	}

	public void setFID_LX(String FID_LX) {
		this.FID_LX = FID_LX;
	}

	public void setFID_MCJG1(String FID_MCJG1) {
		this.FID_MCJG1 = FID_MCJG1;
	}

	public void setFID_MCJG2(String FID_MCJG2) {
		this.FID_MCJG2 = FID_MCJG2;
	}

	public void setFID_MCJG3(String FID_MCJG3) {
		this.FID_MCJG3 = FID_MCJG3;
	}

	public void setFID_MCJG4(String FID_MCJG4) {
		this.FID_MCJG4 = FID_MCJG4;
	}

	public void setFID_MCJG5(String FID_MCJG5) {
		this.FID_MCJG5 = FID_MCJG5;
	}

	public void setFID_MCSL1(String FID_MCSL1) {
		this.FID_MCSL1 = FID_MCSL1;
	}

	public void setFID_MCSL2(String FID_MCSL2) {
		this.FID_MCSL2 = FID_MCSL2;
	}

	public void setFID_MCSL3(String FID_MCSL3) {
		this.FID_MCSL3 = FID_MCSL3;
	}

	public void setFID_MCSL4(String FID_MCSL4) {
		this.FID_MCSL4 = FID_MCSL4;
	}

	public void setFID_MCSL5(String FID_MCSL5) {
		this.FID_MCSL5 = FID_MCSL5;
	}

	public void setFID_MESSAGE(String FID_MESSAGE) {
		this.FID_MESSAGE = FID_MESSAGE;
	}

	public void setFID_MMXZ(String FID_MMXZ) {
		this.FID_MMXZ = FID_MMXZ;
	}

	public void setFID_MRJG1(String FID_MRJG1) {
		this.FID_MRJG1 = FID_MRJG1;
	}

	public void setFID_MRJG2(String FID_MRJG2) {
		this.FID_MRJG2 = FID_MRJG2;
	}

	public void setFID_MRJG3(String FID_MRJG3) {
		this.FID_MRJG3 = FID_MRJG3;
	}

	public void setFID_MRJG4(String FID_MRJG4) {
		this.FID_MRJG4 = FID_MRJG4;
	}

	public void setFID_MRJG5(String FID_MRJG5) {
		this.FID_MRJG5 = FID_MRJG5;
	}

	public void setFID_MRSL1(String FID_MRSL1) {
		this.FID_MRSL1 = FID_MRSL1;
	}

	public void setFID_MRSL2(String FID_MRSL2) {
		this.FID_MRSL2 = FID_MRSL2;
	}

	public void setFID_MRSL3(String FID_MRSL3) {
		this.FID_MRSL3 = FID_MRSL3;
	}

	public void setFID_MRSL4(String FID_MRSL4) {
		this.FID_MRSL4 = FID_MRSL4;
	}

	public void setFID_MRSL5(String FID_MRSL5) {
		this.FID_MRSL5 = FID_MRSL5;
	}

	public void setFID_PXCS(String FID_PXCS) {
		this.FID_PXCS = FID_PXCS;
	}

	public void setFID_SLSX(String FID_SLSX) {
		this.FID_SLSX = FID_SLSX;
	}

	public void setFID_SSRQ(String FID_SSRQ) {
		this.FID_SSRQ = FID_SSRQ;
	}

	public void setFID_SYL(String FID_SYL) {
		this.FID_SYL = FID_SYL;
	}

	public void setFID_WTSX(String FID_WTSX) {
		this.FID_WTSX = FID_WTSX;
	}

	public void setFID_WTXX(String FID_WTXX) {
		this.FID_WTXX = FID_WTXX;
	}

	public void setFID_XJFS(String FID_XJFS) {
		this.FID_XJFS = FID_XJFS;
	}

	public void setFID_XQXZ(String FID_XQXZ) {
		this.FID_XQXZ = FID_XQXZ;
	}

	public void setFID_YXSJ(String FID_YXSJ) {
		this.FID_YXSJ = FID_YXSJ;
	}

	public void setFID_ZDBJ(String FID_ZDBJ) {
		this.FID_ZDBJ = FID_ZDBJ;
	}

	public void setFID_ZDJ(String FID_ZDJ) {
		this.FID_ZDJ = FID_ZDJ;
	}

	public void setFID_ZGB(String FID_ZGB) {
		this.FID_ZGB = FID_ZGB;
	}

	public void setFID_ZGBJ(String FID_ZGBJ) {
		this.FID_ZGBJ = FID_ZGBJ;
	}

	public void setFID_ZGJ(String FID_ZGJ) {
		this.FID_ZGJ = FID_ZGJ;
	}

	/**
	 * Takes effect on the next getZdf call, since no percentage is stored from earlier calls.
	 */
	public void setFID_ZSP(String FID_ZSP) {
		this.FID_ZSP = FID_ZSP;
	}

	/**
	 * As with setFID_ZSP, getZdf picks up the new value on its next call.
	 */
	public void setFID_ZXJ(String FID_ZXJ) {
		this.FID_ZXJ = FID_ZXJ;
	}

	public void setNETCHG(String NETCHG) {
		this.NETCHG = NETCHG;
	}

	/**
	 * Writes only to zdf and leaves getZdf's output unchanged. A caller that needs a different
	 * percentage must change FID_ZXJ or FID_ZSP.
	 */
	public void setZdf(String zdf) {
		this.zdf = zdf;
	}

	/**
	 * The only constructor, so every DealDetail starts with the given FID_GQQC and every other
	 * field null, zdf included.
	 */
	public DealDetail(String FID_GQQC) {
		this.FID_GQQC = FID_GQQC;
	}
}
