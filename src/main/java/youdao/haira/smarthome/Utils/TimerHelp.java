/*
 * Date helpers built on Calendar and SimpleDateFormat, in the device's default time zone and
 * locale. Parsing and formatting share the "yyyy-MM-dd HH:mm:ss" pattern by default, and a failed
 * parse gives null. The VDate helpers work as a chain: getAwayByCN calls getFutureTime, which uses
 * dateSet, compare_date and dateAdd, then dateDiff splits the gap into days, hours, minutes and
 * seconds. String codes such as "y", "M", "d", "h", "m" and "s" choose the Calendar field in
 * dateGet, dateSet, dateAdd and dateDiff.
 */
package youdao.haira.smarthome.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import youdao.haira.smarthome.VModels.VDate;

public class TimerHelp {
	 /**
	  * Static formatters shared by every caller of format(Date), formatDelss and getDate(String).
	  */
	 static final SimpleDateFormat formatMb = new SimpleDateFormat(
	            "yyyy-MM-dd HH:mm:ss");
	 static final SimpleDateFormat formatMin = new SimpleDateFormat(
	            "yyyy-MM-dd HH:mm");
	 
	public static int getWeek(Date dt) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		// Calendar numbers Sunday as 1 and Saturday as 7; this maps Monday to 1 and Sunday to 7,
		// e.g. Wednesday 4 becomes 3, Sunday 1 becomes 0 and then 7.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w == 0) {
			w = 7;
		}
		return w;
	}

	public static int weekDiff(int week1, int week2) {
		// Counts the days forward from week1 to week2, wrapping past Sunday; e.g. week1 5 and
		// week2 2 gives -3, then 7 - 5 + 2 = 4. Equal days give 0.
		int doDay = week2 - week1;
		if (doDay < 0)
			doDay = 7 - week1 + week2;
		return doDay;
	}

	public static String getWeekStr(Date dt) {
		final String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		int w = getWeek(dt);
		// getWeek 对星期日返回 7
		return weekDays[w % 7];
	}


	/**
	 * 转换时间格式
	 * @param timeStr     时间字符串
	 * @param formatStr 	时间格式
	 */
	public static String format(String timeStr,String formatStr) {
		// Parses timeStr and writes it back in the same pattern, which pads lenient input; e.g.
		// with "yyyy-MM-dd", a month given as "1" comes out as "01".
		SimpleDateFormat    tformat    =   new    SimpleDateFormat(formatStr);
		return tformat.format(getDate(timeStr,formatStr));
	}
	public static String format(Date dt,String formatStr) {
		SimpleDateFormat    tformat    =   new    SimpleDateFormat(formatStr);
		return tformat.format(dt);
	}
	public static String format(Date dt) {
		return formatMb.format(dt);
	}
	public static String formatDelss(String timeStr) {
		  // Drops the seconds from a full timestamp, e.g. a time of 08:30:15 comes out as 08:30.
		  return formatMin.format(getDate(timeStr));
	}
	/**
	 * 返回时间，解析失败时返回 null
	 */
	public static Date getDate(String timeStr,String formatStr){
		SimpleDateFormat tformat = new SimpleDateFormat(formatStr);
		Date dt = null;
		// Any parse error is swallowed, so null is the only sign of failure.
		try{dt = tformat.parse(timeStr);}catch(Exception ex){}
		return dt;
	}
	public static Date getDate(String timeStr) {
		Date dt = null;
		try {
			dt = formatMb.parse(timeStr);
		} catch(Exception ex) {
		}
		return dt;
	}
	 /**
	  * 返回两个日期之间的差
	  */
	 public static VDate dateDiff( Date date1, Date date2) {
		// Splits date2 - date1 into whole days and then hours, minutes and seconds of the
		// remainder; e.g. 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second. Each part is made
		// positive, so the sign is lost, and year and month stay unset.
		long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
		long nh = 1000 * 60 * 60;// 一小时的毫秒数
		long nm = 1000 * 60;// 一分钟的毫秒数
		long ns = 1000;// 一秒钟的毫秒数
		long diff = date2.getTime() - date1.getTime();// 获得两个时间的毫秒时间差异
		long day = diff / nd;// 计算差多少天
		long hour = diff % nd / nh;// 计算差多少小时
		long min = diff % nd % nh / nm;// 计算差多少分钟
		long sec = diff % nd % nh % nm / ns;// 计算差多少秒
		VDate vday = new VDate();
		vday.day = Math.abs(day);
		vday.hour = Math.abs(hour);
		vday.min = Math.abs(min);
		vday.sec = Math.abs(sec);
		
		return vday;
	}
	 
	 public static String getAwayByCN(VDate future){
			Date Future = getFutureTime(future);
			// Measures from now to the next occurrence of future. Zero parts and seconds are left
			// out, so 1 day, 2 hours and 0 minutes gives "1天2小时", and under one minute gives "".
			VDate vd = dateDiff(new Date(),Future);
			String reStr =  "";
	   	    if(vd.day >0)reStr += vd.day + "天" ;
	   	    if(vd.hour >0)reStr += vd.hour + "小时" ;
	   	    if(vd.min >0)reStr += vd.min + "分" ;
	   	    return reStr;
	 }
	 
	/**
	* 获取指定日期的指定时间信息
	*/
	static public int dateGet(String timeInterval,Date date) {
	// "M" gives Calendar's month from 0, "d" the day of the year, and any unknown code -1.
	int i = -1;
	Calendar cal=Calendar.getInstance();
	cal.setTime(date);
	switch(timeInterval) {
	case "y": {i=cal.get(Calendar.YEAR);break;}
	case "M": {i=cal.get(Calendar.MONTH);break;}
	case "d": {i=cal.get(Calendar.DAY_OF_YEAR);break;}
	case "h": {i=cal.get(Calendar.HOUR_OF_DAY);break;}
	case "m": {i=cal.get(Calendar.MINUTE);break;}
	case "s": {i=cal.get(Calendar.SECOND);break;}
	}
	return i;
	}
	/**
	* 获取未来的一个大于当前时间的时间
	*/
	static public Date getFutureTime(VDate vday) {
	// Puts vday's fields onto the current time. If that is not later than now, it moves one day
	// ahead; e.g. at 20:00, a target of 08:00:00 becomes 08:00:00 tomorrow. Milliseconds are kept
	// from now.
	Date day = new Date();
	Date Future = dateSet(day, vday);
	if(compare_date(Future,day)<=0) {
	Future = dateAdd("d", Future, 1);
	}
	return Future;
	}
	/**
	* 比较两个时间的大小 例如时间1>时间2 返回1
	*/
	static public int compare_date(Date date1,Date date2)
	{
	// Gives 1, -1 or 0 by comparing epoch milliseconds.
	long d1 = date1.getTime();
	long d2 = date2.getTime() ;
	if (d1 > d2)
	{
	return 1;
	}
	else if (d1 < d2)
	{
	return -1;
	}
	else
	{
	return 0;
	}
	}
	/**
	* 设置时间（在指定日期上改变指定时间为新值）
	*/
	static public Date dateSet(Date date, VDate vDate) {
	   // Year, month and day apply only when above 0; hour, minute and second apply when 0 or
	   // more, so a negative value keeps the current one. Month is Calendar's 0-based value, and
	   // day sets the day of the year.
	   Calendar cal = Calendar.getInstance();
       cal.setTime(date);
       if(vDate.year > 0) cal.set(Calendar.YEAR, (int)vDate.year);
       if(vDate.month > 0) cal.set(Calendar.MONTH, (int)vDate.month);
       if(vDate.day > 0) cal.set(Calendar.DAY_OF_YEAR, (int)vDate.day);
       if(vDate.hour >= 0) cal.set(Calendar.HOUR_OF_DAY, (int)vDate.hour);
       if(vDate.min >= 0) cal.set(Calendar.MINUTE, (int)vDate.min);
       if(vDate.sec >= 0) cal.set(Calendar.SECOND, (int)vDate.sec);
       return cal.getTime();
	}
	/**
	*
	* @param timeInterval 时间间隔字符. y 年. M 月. d 日. h 时. m 分. s 秒
	*/
	static public Date dateSet(String timeInterval,Date date, int value) {
	   // Uses the same codes as dateGet; an unknown code returns the date unchanged.
	   Calendar cal = Calendar.getInstance();
       cal.setTime(date);
	  switch(timeInterval){
	  case "y":{cal.set(Calendar.YEAR,value);break;}
	  case "M":{cal.set(Calendar.MONTH,value);break;}
	  case "d":{cal.set(Calendar.DAY_OF_YEAR,value);break;}
	  case "h":{cal.set(Calendar.HOUR_OF_DAY,value);break;}
	  case "m":{cal.set(Calendar.MINUTE,value);break;}
	  case "s":{cal.set(Calendar.SECOND,value);break;}
	  }
	  return cal.getTime();
	}

	static public Date dateAdd(Date date,VDate vDate) {
	   Calendar cal = Calendar.getInstance();
       cal.setTime(date);
       // Only fields of 0 or more are added, so negative VDate fields cannot move the date
       // backwards here.
       if(vDate.year >= 0) cal.add(Calendar.YEAR, (int)vDate.year);
       if(vDate.month >= 0) cal.add(Calendar.MONTH, (int)vDate.month);
       if(vDate.day >= 0) cal.add(Calendar.DAY_OF_YEAR, (int)vDate.day);
       if(vDate.hour >= 0) cal.add(Calendar.HOUR_OF_DAY, (int)vDate.hour);
       if(vDate.min >= 0) cal.add(Calendar.MINUTE, (int)vDate.min);
       if(vDate.sec >= 0) cal.add(Calendar.SECOND, (int)vDate.sec);
       return cal.getTime();
	}

	static public Date dateAdd(String timeInterval,Date date, int value) {
	 Calendar cal = Calendar.getInstance();
     cal.setTime(date);
	 switch(timeInterval){
	 // A negative value moves the date backwards; an unknown code leaves it unchanged.
	 case "y":{cal.add(Calendar.YEAR,value);break;}
	 case "M":{cal.add(Calendar.MONTH,value);break;}
	 case "d":{cal.add(Calendar.DAY_OF_YEAR,value);break;}
	 case "h":{cal.add(Calendar.HOUR_OF_DAY,value);break;}
	 case "m":{cal.add(Calendar.MINUTE,value);break;}
	 case "s":{cal.add(Calendar.SECOND,value);break;}
	 }
	 return cal.getTime();
	}
	/**
	*
	* @param timeInterval y 年. q 季度. M 月. w 周. d 日. h 时. m 分. s 秒，其他为毫秒
	*/
	public static long dateDiff(String timeInterval,Date date1,Date date2)  {
	// Result is date1 minus date2 in the chosen unit, positive when date1 is later; any other code
	// gives milliseconds.
	long l;
	if(timeInterval.equals("y")){
	Calendar calendar= Calendar.getInstance();
	calendar.setTime(date1);
	int time = calendar.get(Calendar.YEAR);
	calendar.setTime(date2);
	l = time - calendar.get(Calendar.YEAR);
	}
	else if(timeInterval.equals("q"))
	{
	Calendar calendar= Calendar.getInstance();
	calendar.setTime(date1);
	// Quarters are year*4 + month/3; e.g. date1 in May (MONTH 4, quarter 1) and date2 in the
	// previous December (MONTH 11, quarter 3) give 4 + 1 - 3 = 2.
	int time = calendar.get(Calendar.YEAR) * 4 ;
	calendar.setTime(date2);
	time -= calendar.get(Calendar.YEAR) * 4;
	calendar.setTime(date1);
	time += calendar.get(Calendar.MONTH)/3;
	calendar.setTime(date2);
	l = time - calendar.get(Calendar.MONTH)/3;
	}
	else if(timeInterval.equals("M"))
	{
	Calendar calendar= Calendar.getInstance();
	calendar.setTime(date1);
	// e.g. date1 in January (0) and date2 in the previous December (11) give 12 + 0 - 11 = 1.
	int time = calendar.get(Calendar.YEAR) * 12;
	calendar.setTime(date2);
	time -= calendar.get(Calendar.YEAR) * 12 ;
	calendar.setTime(date1);
	time += calendar.get(Calendar.MONTH);
	calendar.setTime(date2);
	l = time - calendar.get(Calendar.MONTH);
	}
	else  if(timeInterval.equals("w"))
	{
	// Both dates are first moved to their week start, and the result is rounded, so a gap that is
	// not a whole number of 24-hour days still gives whole weeks.
	l = Math.round((weekStart(date1) - weekStart(date2)) / (7.0 * 24 * 60 * 60 * 1000));
	}
	else if(timeInterval.equals("d"))
	{
	// Truncating epoch milliseconds counts the unit boundaries crossed in UTC, not local time;
	// 23:59:59 and 00:00:01 UTC count as one day apart.
	long time = date1.getTime() / 1000 /60 / 60 / 24;
	l = time - date2.getTime() / 1000 /60 / 60 / 24;
	}
	else if(timeInterval.equals("h"))
	{
	long time = date1.getTime() / 1000 /60 / 60;
	l = time - date2.getTime() / 1000 /60 / 60;
	}
	else if(timeInterval.equals("m"))
	{
	long time = date1.getTime() / 1000 /60;
	l = time - date2.getTime() / 1000 /60 ;
	}
	else if(timeInterval.equals("s"))
	{
	long time = date1.getTime() / 1000;
	l = time - date2.getTime() / 1000;
	}
	else{
	l = date1.getTime() - date2.getTime();
	}
	return l;
	}

	private static long weekStart(Date date) {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	// Steps back to the locale's first day of the week; e.g. with Sunday (1) first, a Wednesday
	// (4) goes back (4 - 1 + 7) % 7 = 3 days, and with Monday (2) first, a Sunday (1) goes back 6.
	cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7));
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTimeInMillis();
	}
}
