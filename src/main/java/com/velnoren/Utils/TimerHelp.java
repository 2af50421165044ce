/*
 * Static date helpers over Calendar and SimpleDateFormat. They parse and format by pattern,
 * returning null when parsing fails, and read, set, add and difference fields keyed by single
 * letters ("y", "M", "d", "h", "m", "s", plus "q" and "w" for differences). VDate-based overloads
 * set, add and split spans into parts. getAwayByCN chains them: getFutureTime applies a VDate to
 * now with dateSet and adds a day with dateAdd when the result is not later than now, then
 * dateDiff splits the remaining span. The two static formatters are shared by all callers.
 */
package com.velnoren.Utils;

import com.velnoren.VModels.VDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimerHelp {
    /**
     * Shared by getDate(String), format(Date) and formatDelss, so strings passed to those must use
     * this full-seconds pattern.
     */
    static final SimpleDateFormat formatMb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static final SimpleDateFormat formatMin = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static int getWeek(Date date) {
        Calendar r = Calendar.getInstance();
        r.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6 with
        // Sunday as 0. This matches the index order of getWeekStr's array.
        return r.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getWeekStr(Date date) {
        String[] str = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return str[getWeek(date)];
    }

    /**
     * Parses datefrom with the pattern and prints it back with the same pattern, which normalizes
     * the text. For example, "2-3" under "M-d" stays "2-3", and unparseable input returns null.
     */
    public static String format(String datefrom, String parent) {
        SimpleDateFormat _parse = new SimpleDateFormat(parent);
        Date chcketime = getDate(datefrom, parent);
        if (chcketime == null) {
            return null;
        }
        return _parse.format(chcketime);
    }

    public static String format(Date date, String parent) {
        SimpleDateFormat _parse = new SimpleDateFormat(parent);
        return _parse.format(date);
    }

    public static String format(Date date) {
        return formatMb.format(date);
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" string and returns it without the seconds, using the
     * "yyyy-MM-dd HH:mm" formatter.
     */
    public static String formatDelss(String dt) {
        return formatMin.format(getDate(dt));
    }

    /**
     * Any parse exception is caught and turned into a null return, so callers must check for null.
     */
    public static Date getDate(String datefrom, String parent) {
        SimpleDateFormat _parse = new SimpleDateFormat(parent);
        Date chcketime;
        try {
            chcketime = _parse.parse(datefrom);
            return chcketime;
        } catch (Exception e) {
            return null;
        }
    }

    public static Date getDate(String datetime) {
        Date chcketime;
        try {
            chcketime = formatMb.parse(datetime);
            return chcketime;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits the span from _t1 to _t2 into days, hours, minutes and seconds using millisecond
     * remainders. Example: a gap of 95,415,000 ms gives days 1, hours 9,015,000 / 3,600,000 = 2,
     * minutes 1,815,000 / 60,000 = 30 and seconds 15.
     */
    public static VDate dateDiff(Date _t1, Date _t2) {
        int HOUR = 60 * 60 * 1000;
        int DAY = 24 * HOUR;

        VDate tt = new VDate();

        long b = _t2.getTime() - _t1.getTime();
        long days = b / DAY;
        long hours = (b % DAY) / HOUR;
        long min = ((b % DAY) % HOUR) / (60 * 1000);
        long sec = (((b % DAY) % HOUR) % (60 * 1000)) / 1000;

        // Java's remainder keeps the dividend's sign, so a reversed order gives all-negative
        // parts. The abs calls turn them into the same magnitudes, so the argument order does not
        // matter.
        tt.day = Math.abs(days);
        tt.hour = Math.abs(hours);
        tt.min = Math.abs(min);
        tt.sec = Math.abs(sec);
        return tt;
    }

    /**
     * Builds text with day, hour and minute suffixes for the time until the next occurrence of
     * vDate; zero parts and seconds are left out. Example: 26h 30m 15s away gives "1天2小时30分", and
     * under a minute gives an empty string.
     */
    public static String getAwayByCN(VDate vDate) {
        Date date = getFutureTime(vDate);
        VDate away = dateDiff(new Date(), date);
        String str = "";
        if (away.day > 0) {
            str += away.day + "天";
        }
        if (away.hour > 0) {
            str += away.hour + "小时";
        }
        if (away.min > 0) {
            str += away.min + "分";
        }
        return str;
    }

    /**
     * "M" returns Calendar.MONTH, which is zero-based (January is 0). "d" returns the day of the
     * year, not of the month. Any other key returns -1.
     */
    public static int dateGet(String _key, Date _date) {
        Calendar r = Calendar.getInstance();
        r.setTime(_date);
        switch (_key) {
            case "y":
                return r.get(Calendar.YEAR);

            case "M":
                return r.get(Calendar.MONTH);

            case "d":
                return r.get(Calendar.DAY_OF_YEAR);

            case "h":
                return r.get(Calendar.HOUR_OF_DAY);

            case "m":
                return r.get(Calendar.MINUTE);

            case "s":
                return r.get(Calendar.SECOND);
        }
        return -1;
    }

    /**
     * Applies vDate's fields to the current time and keeps the current milliseconds. Example: at
     * 18:00 with hour 8, min 0, sec 0 and other fields 0, the result is today 08:00. That is not
     * after now, so one day is added, giving tomorrow 08:00.
     */
    public static Date getFutureTime(VDate vDate) {
        Date nowDate = new Date();
        Date date = dateSet(nowDate, vDate);
        if (compare_date(date, nowDate) <= 0) {
            date = dateAdd("d", date, 1);
        }

        return date;
    }

    public static int compare_date(Date _d1, Date _d2) {
        long d1, d2;
        d1 = _d1.getTime();
        d2 = _d2.getTime();
        if (d1 > d2) {
            return 1;
        }
        if (d1 < d2) {
            return -1;
        }
        return 0;
    }

    /**
     * year, month and day are applied only when greater than 0, so 0 leaves them unchanged and
     * month index 0 cannot be set here. hour, min and sec are applied when 0 or more, so only
     * negatives leave them. day is a day-of-year number, as with dateGet("d").
     */
    public static Date dateSet(Date _date, VDate vDate) {
        Calendar r = Calendar.getInstance();
        r.setTime(_date);

        if (vDate.year > 0) {
            r.set(Calendar.YEAR, (int) vDate.year);
        }

        if (vDate.month > 0) {
            r.set(Calendar.MONTH, (int) vDate.month);
        }

        if (vDate.day > 0) {
            r.set(Calendar.DAY_OF_YEAR, (int) vDate.day);
        }

        if (vDate.hour >= 0) {
            r.set(Calendar.HOUR_OF_DAY, (int) vDate.hour);
        }

        if (vDate.min >= 0) {
            r.set(Calendar.MINUTE, (int) vDate.min);
        }

        if (vDate.sec >= 0) {
            r.set(Calendar.SECOND, (int) vDate.sec);
        }

        return r.getTime();
    }

    public static Date dateSet(String _key, Date _date, int _value) {
        Calendar r = Calendar.getInstance();
        r.setTime(_date);

        switch (_key) {
            case "y":
                r.set(Calendar.YEAR, _value);
                break;
            case "M":
                r.set(Calendar.MONTH, _value);
                break;
            case "d":
                r.set(Calendar.DAY_OF_YEAR, _value);
                break;
            case "h":
                r.set(Calendar.HOUR_OF_DAY, _value);
                break;
            case "m":
                r.set(Calendar.MINUTE, _value);
                break;
            case "s":
                r.set(Calendar.SECOND, _value);
                break;
        }
        return r.getTime();
    }

    /**
     * Each field is added when 0 or more, so negative values are skipped and the date never moves
     * backward. Adds run from years down to seconds, and an earlier add can clamp the day before
     * later ones apply.
     */
    public static Date dateAdd(Date _date, VDate values) {
        Calendar r = Calendar.getInstance();
        r.setTime(_date);

        if (values.year >= 0) {
            r.add(Calendar.YEAR, (int) values.year);
        }

        if (values.month >= 0) {
            r.add(Calendar.MONTH, (int) values.month);
        }

        if (values.day >= 0) {
            r.add(Calendar.DAY_OF_YEAR, (int) values.day);
        }

        if (values.hour >= 0) {
            r.add(Calendar.HOUR_OF_DAY, (int) values.hour);
        }

        if (values.min >= 0) {
            r.add(Calendar.MINUTE, (int) values.min);
        }

        if (values.sec >= 0) {
            r.add(Calendar.SECOND, (int) values.sec);
        }

        return r.getTime();
    }

    /**
     * An unrecognised key leaves the date unchanged.
     */
    public static Date dateAdd(String _key, Date _date, int _value) {
        Calendar r = Calendar.getInstance();
        r.setTime(_date);

        switch (_key) {
            case "y":
                r.add(Calendar.YEAR, _value);
                break;
            case "M":
                r.add(Calendar.MONTH, _value);
                break;
            case "d":
                r.add(Calendar.DAY_OF_YEAR, _value);
                break;
            case "h":
                r.add(Calendar.HOUR_OF_DAY, _value);
                break;
            case "m":
                r.add(Calendar.MINUTE, _value);
                break;
            case "s":
                r.add(Calendar.SECOND, _value);
                break;
        }
        return r.getTime();
    }

    /**
     * The result is _start minus _end, the opposite sign of the VDate dateDiff overload, which
     * measures _t2 minus _t1.
     */
    public static long dateDiff(String _key, Date _start, Date _end) {
        if (_key.equals("y")) {
            Calendar r = Calendar.getInstance();
            r.setTime(_start);
            int time = r.get(Calendar.YEAR);
            r.setTime(_end);
            int time2 = r.get(Calendar.YEAR);

            return time - time2;
        }

        if (_key.equals("q")) {
            Calendar r = Calendar.getInstance();
            r.setTime(_start);
            // Quarters are counted as year times 4 plus the zero-based month divided by 3.
            // Example: start in year Y at month index 4 (quarter 1) and end in year Y-1 at month
            // index 10 (quarter 3) give 4 + 1 - 3 = 2.
            int time = r.get(Calendar.YEAR) * 4;
            r.setTime(_end);
            time -= r.get(Calendar.YEAR) * 4;

            r.setTime(_start);
            time += r.get(Calendar.MONTH) / 3;
            r.setTime(_end);
            time -= r.get(Calendar.MONTH) / 3;
            return time;
        }

        if (_key.equals("M")) {
            Calendar r = Calendar.getInstance();
            r.setTime(_start);
            int time = r.get(Calendar.YEAR) * 12;
            r.setTime(_end);
            time -= r.get(Calendar.YEAR) * 12;

            r.setTime(_start);
            time += r.get(Calendar.MONTH);
            r.setTime(_end);
            time -= r.get(Calendar.MONTH);
            return time;
        }

        if (_key.equals("w")) {
            Calendar r = Calendar.getInstance();
            r.setTime(_start);
            // Each year is counted as 52 weeks plus WEEK_OF_YEAR, so spans that cross a year
            // boundary are approximate.
            int time = r.get(Calendar.YEAR) * 52;
            r.setTime(_end);
            time -= r.get(Calendar.YEAR) * 52;

            r.setTime(_start);
            time += r.get(Calendar.WEEK_OF_YEAR);
            r.setTime(_end);
            time -= r.get(Calendar.WEEK_OF_YEAR);
            return time;
        }

        if (_key.equals("d")) {
            // Each epoch time is truncated to whole UTC days before subtracting, so this counts
            // day boundaries crossed rather than full 24-hour spans. For example, 23:59 and 00:01
            // UTC on the next day differ by 1. The "h", "m" and "s" branches below work the same
            // way.
            return _start.getTime() / 1000 / 60 / 60 / 24 - _end.getTime() / 1000 / 60 / 60 / 24;
        }

        if (_key.equals("h")) {
            return _start.getTime() / 1000 / 60 / 60 - _end.getTime() / 1000 / 60 / 60;
        }

        if (_key.equals("m")) {
            return _start.getTime() / 1000 / 60 - _end.getTime() / 1000 / 60;
        }

        if (_key.equals("s")) {
            return _start.getTime() / 1000 - _end.getTime() / 1000;
        }

        // Any other key returns the raw millisecond difference.
        return _start.getTime() - _end.getTime();

    }

    /*************
     * 计算两个星期天数相隔
     *************/
    public static int weekDiff(int _start, int _end) {
        // Counts forward from weekday _start to _end, wrapping after 6. Example: start 5 and end 1
        // give -4, which becomes (7 - 5) + 1 = 3; equal days give 0.
        int r = _end - _start;

        if (r < 0) {
            r = (7 - _start) + _end;
        }

        return r;
    }
}
