/*
 * Turns amounts into display strings with DecimalFormat patterns and HALF_UP rounding, and parses
 * user-entered numbers after stripping thousands separators. It also masks the middle of strings,
 * scales counts to units of ten thousand and underlines part of a text view. Several methods
 * substitute "0.00" or zero for null or empty input, with some emptiness checks delegated to
 * InputValidator. Text that is not numeric raises NumberFormatException from the parse calls.
 */
package com.evvirio.sjr.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.evvirio.sjr.view.HandyTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * <p>
 * 模块：数字格式化
 */
public class NumberFormatUtil {
	/**
	 * 大写数字
	 */
	public static String[] digitLabels = new String[]{"零","壹","贰","叁","肆","伍","陆","柒","捌","玖",};
	
	 /**
	 * 格式千分位的数字
	 * @param amount
	 * @return
	 */
	public static String formatWithThousands(double amount) {
		DecimalFormat df = new DecimalFormat();
		df.setRoundingMode(RoundingMode.HALF_UP);
		String style = "##,##0.00";
		df.applyPattern(style);
		// With the "##,##0.00" pattern, 1234.5 becomes "1,234.50" and 0.5 becomes "0.50", since
		// the trailing zeros are required digits.
		return df.format(amount);
	}

	/**
	 * 格式千分位的数字(支持null)
	 * @param stramount
	 * @return
	 */
	public static String formatWithThousandsFromString(String stramount) {
		if (stramount == null || "".equals(stramount)){
			stramount = "0.00";
		}else{
			// Double.valueOf throws NumberFormatException for non-numeric text, and it is not
			// caught here.
			double amount = Double.valueOf(stramount);
			DecimalFormat df = new DecimalFormat();
			df.setRoundingMode(RoundingMode.HALF_UP);
			String style = "##,##0.00";
			df.applyPattern(style);
			stramount = df.format(amount);
		}
		return stramount;
	}
	
	
	/**
	 * 给指定的文本添加下划线
	 * @param cxt
	 * @param textView
	 */
	public static void underlineRange(Context cxt, HandyTextView textView, int start, int end) {
		textView.setFocusable(true);
		textView.setClickable(true);
		String text = textView.getText().toString().trim();
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// The indices refer to the trimmed text, so leading spaces shift them, and an end beyond
		// its length makes setSpan throw.
		style.setSpan(new UnderlineSpan(), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(style);
	}
	
	/**
	 * 格式化为两位小数(不带千分位)
	 * @param amount
	 * @return
	 */
	public static String formatTwoDecimals(double amount) {
		DecimalFormat df = new DecimalFormat();
		df.setRoundingMode(RoundingMode.HALF_UP);
		String style = "##0.00";
		df.applyPattern(style);
		return df.format(amount);
	}
		
	  /**
	 * 格式整数的数字(支持null)
	 * @param stramount
	 * @return
	 */
	public static String formatWholeNumber(String stramount) {
		if (stramount == null || "".equals(stramount)){
			stramount = "0.00";
		}else{
			double amount = Double.valueOf(stramount);
			DecimalFormat df = new DecimalFormat();
			df.setRoundingMode(RoundingMode.HALF_UP);
			String style = "##,##0";
			df.applyPattern(style);
			// Rounds to a whole number with grouping, so "12345.6" becomes "12,346".
			stramount = df.format(amount);
		}
		return stramount;
	}
	
	/**
	 * 保留两位小数点
	 * @param doublevalue
	 * @return
	 */
	public static double roundTwoDecimals(double doublevalue){
		double result = 0.0;
		DecimalFormat df = new DecimalFormat();
		// US symbols force '.' as the decimal separator, so Double.valueOf can read the formatted
		// text back in any device locale. For example, 2.5 becomes "2.50" and then 2.5.
		df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
		df.setRoundingMode(RoundingMode.HALF_UP);
		String style = "##0.00";
		df.applyPattern(style);
		String stramount = df.format(doublevalue);
		if(stramount.equals("0.00")){
			result = 0.00;
		}else{
			result = Double.valueOf(stramount);
		}
		
		return result;
	}
    /**
     * 将输入字符串解析为double
     * @param input
     * @return
     */
    public static double parseDoubleOrZero(String input){
		double result = 0d;
		if(!InputValidator.isBlankOrBracket(input)){
			result = Double.parseDouble(input.replace(",",""));
		}
		return result;
	}

    /**
     * 将字符串中间部分字符串替换成**
     * @param input
     * @return
     */
	public static String maskMiddle(String input){
		String result;
		int length = input.length();
		if(length>=4){
			// Drops the two characters around the midpoint, so "abcdef" gives "ab**ef" and "abcde"
			// gives "a**de". A null input throws at length().
			result = input.substring(0,length/2-1)+"**"+input.substring(length/2+1, length);
		}else if(length == 3){
			result = input.substring(0,1)+"*"+input.substring(2, length);
		}else if(length == 2){
			result = input.substring(0,1)+"*";
		}else{
			result = input;
		}

		return result;
	}

	/**
	 * 将数字按照万级别是示
	 * @param input
	 * @return
	 */
	public static String formatWan(String input) {
		int numInt = (int) NumberFormatUtil.parseDoubleOrZero(input);
		// The comparison is strict and the division truncates, so 10000 stays "10000" while 25999
		// gives "2万".
		if(numInt > 10000){
			return numInt/10000 + "万";
		}else{
			return numInt +"";
		}
	}

	/**
	 * 百分比数字小数位数格式化
	 * @param value
	 * @return
	 */
	public static String formatPercent(String value){
		if(InputValidator.isEmpty(value)){
			value = "0.00";
		}else{
			// The input is a fraction: "0.0523" becomes 5.23 and is then formatted as "5.23"
			// without a percent sign.
			double per = Double.valueOf(value)*100.0;
			value = formatTwoDecimals(per);
		}
		return value;
	}
	/**
	 * 将输入字符串解析为int
	 * @param input
	 * @return
	 */
	public static int parseIntOrZero(String input){

		// Commas are stripped and the value is truncated toward zero, so "1,234.9" gives 1234.
		return InputValidator.isEmpty(input)? 0:(int)Double.parseDouble(input.replace(",",""));
	}


}
