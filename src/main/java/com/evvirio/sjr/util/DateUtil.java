/*
 * Formats dates into "yyyy-MM-dd", "yyyyMMdd" and time-stamped patterns, derives today's and
 * seven-days-ago dates through Calendar, and writes countdown durations into TextViews. Each
 * method builds its own SimpleDateFormat, so no formatter is shared between calls or threads. All
 * dates use the device's default time zone and locale.
 */
package com.evvirio.sjr.util;

import android.annotation.SuppressLint;
import android.text.Html;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * 模块：日期计算类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

	/**
	 * 获取当前日期 yyyy-MM-dd
	 */
	public static String getCurrentDate() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}
	/**
	 * 获取当前日期 yyyyMMdd
	 * @return
	 */
	public static String getCurrentCompactDate(){
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(d);
	}
	
	/**
	 * 格式化日期yyyyMMdd格式，转换为yyyy-MM-dd
	 * @param compactdate
	 * @return
	 */
	public static String toDashedDate(String compactdate){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date date = null;
		try {
			// Input that does not parse as yyyyMMdd lands in the catch, and the original string is
			// returned unchanged.
			date = df.parse(compactdate);
			df.applyPattern("yyyy-MM-dd");
			compactdate  = df.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compactdate;
	}
	
	
	/**
	 * 获取当前日期时间 yyyyMMddHHmmss
	 * @return
	 */
	public static String getCurrentCompactDateTime(){
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(d);
	}
	
	/**
	 * 格式化日期yyyyMMdd格式
	 * @param date
	 * @return
	 */
	public static String formatCompactDate(Date date){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(date);
	}

	/**
	 * 获取当前日期时间 yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getCurrentDateTime(){
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}

	/**
	 * 获取今天日期 yyyyMMdd
	 * @return
	 */
	public static String getTodayCompact(){
		Calendar endCalendar = Calendar.getInstance();
		// Setting the day of month to its current value keeps the date as it is, so the result is
		// today's date in yyyyMMdd.
		endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH));
		return formatCompactDate(endCalendar.getTime());
	}
	/**
	 * 获取今天日期 yyyy-MM-dd
	 * @return
	 */
	public static String getTodayDate(){
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH));
		return formatDate(endCalendar.getTime());

	}
	/**
	 * 获取七天前日期 yyyy-MM-dd
	 * @return
	 */
	public static String getSevenDaysAgoDate(){
		Calendar fromCalendar = Calendar.getInstance();
		// Calendar is lenient by default, so a day of month of zero or below rolls back into the
		// previous month. The third of a month becomes day -4, which resolves to the date seven
		// days earlier.
		fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.get(Calendar.DAY_OF_MONTH) - 7);
		return formatDate(fromCalendar.getTime());
	}
	/**
	 * 获取七天前日期 yyyyMMdd
	 * @return
	 */
	public static String getSevenDaysAgoCompact(){
		Calendar fromCalendar = Calendar.getInstance();
		fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.get(Calendar.DAY_OF_MONTH) - 7);
		return formatCompactDate(fromCalendar.getTime());
	}
	public static String formatDate(Date date){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		df.format(date);
		return df.format(date);
	}
	
	/**
	 * 显示倒计时
	 */
	public static void showCountdown(long millis, TextView tv){
		// Negative durations leave the TextView's current text untouched.
		if(millis < 0) {//只计算正数
			return;
		} else{
			// Works in whole seconds and drops the millisecond remainder. For example, 90061000 ms
			// becomes 90061 s, giving 1 day, 1 hour, 1 minute and 1 second.
			millis = millis/1000;
			Integer day = (int) (millis/3600/24);// 剩余的（天）
			Integer hours = (int) (millis/3600%24);// 剩余的（小时）
			Integer minute = (int) (millis/60%60);// 剩余的（分钟）
			Integer second = (int) (millis%60);// 剩余的（秒钟）
			tv.setText(Html.fromHtml("<font  color=\"#eb4257\">"
					+ day + "</font>" + "天" + "<font  color=\"#eb4257\">"
					+ hours + "</font>" + "时" + "<font  color=\"#eb4257\">"
					+ minute + "</font>" + "分" + "<font  color=\"#eb4257\">"
					+ second + "</font>" + "秒"));
		}
	}

	/**
	 * 给定的毫秒数分别转换为天，小时，分钟，秒,各自填充给其对应的TextView控件
	 * @param millis
	 * @param second
	 * @param minute
	 * @param hours
	 * @param day
	 */
	public static void setCountdownViews(long millis, TextView second,TextView minute,TextView hours,TextView day){
		// Each unit is taken from the remainder below the next larger unit, so hours stay in 0-23
		// and minutes and seconds in 0-59, while days are unbounded. For example, 3723000 ms
		// yields 0 days, 1 hour, 2 minutes and 3 seconds.
		long dayLong = millis/(24*60*60*1000);
		long hourLong = (millis%(24*60*60*1000))/(60*60*1000);
		long minuteLong = (millis%(60*60*1000))/(60*1000);
		long secondLong = (millis%(60*1000))/1000;

		second.setText(secondLong+"");
		minute.setText(minuteLong+"");
		hours.setText(hourLong+"");
		day.setText(dayLong+"");
	}

}
