/*
 * Static helpers that parse and format dates with SimpleDateFormat patterns, mostly taking strings
 * in yyyy-MM-dd HH:mm:ss. They compute durations, ages, week bounds and same-day checks against
 * the device clock in the default time zone. parse is the shared entry point and returns null
 * instead of throwing, and callers differ in whether they check that null or hand it on to
 * Calendar. The week helpers build on each other: getBeginDayOfWeek finds Monday, getEndDayOfWeek
 * adds six days, and isInCurrentWeek tests against both.
 */
package com.telrelin.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrelin.base.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DateUtils {

    /**
     * Pattern letters follow SimpleDateFormat, so MM is month and mm is minute.
     */
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHmmCN = "yyyy年MM月dd日 HH:mm";
    public static final String yyyyMMddCN = "yyyy年MM月dd日";
    public static final String yyyyMMddSlash = "yyyy/MM/dd";
    public static final String yyyyMMddHHmmSlash = "yyyy/MM/dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String MMddHHmmCN = "MM月dd日 HH:mm";
    public static final String HHmm = "HH:mm";
    public static final String MMdd = "MM-dd";

    /**
     * 将字符串转为时间类型
     *
     * @param time
     * @param pattern
     * @return
     */
    public static Date parse(String time, String pattern) {
        // A new formatter per call keeps calls independent, since a SimpleDateFormat holds mutable
        // parse state. Any failure, including a null or malformed string, is caught and returned
        // as null. Parsing reads from the start and ignores trailing text, so yyyy-MM-dd also
        // accepts a full date-time string.
        final DateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            return dateFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String format(String time, String pattern) {
        // The input must be a full yyyy-MM-dd HH:mm:ss string. An empty string comes back both
        // when StringUtils.isNoChars reports no characters and when parsing fails.
        if (!StringUtils.isNoChars(time)) {
            Date date = parse(time, yyyyMMddHHmmss);
            return date == null ? "" : format(date, pattern);
        }
        return "";
    }

    public static String getTimestamp() {
        Date dt = new Date(System.currentTimeMillis());
        // SS sets only a minimum width, so milliseconds print as two digits below 100 and three
        // otherwise, giving a 12 or 13 character result.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssSS");
        return sdf.format(dt);
    }

    /**
     * 秒转时分秒格式化 (00:00:00格式)
     *
     * @param second 秒
     * @return
     */
    public static String secondFormat(long second) {
        if (second <= 0) {
            return "00:00";
        }
        // Hours are taken modulo one day, so whole days are dropped: 3725 seconds gives h 1, m 2,
        // s 5 and "01:02:05", and 90000 seconds also gives "01:00:00".
        long h = second % (3600 * 24) / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        StringBuilder hStr = new StringBuilder();
        // The hour part and its colon appear only when h is positive, so 59 seconds formats as
        // "00:59".
        if (h > 0) {
            hStr.append(getDoubleDigit(h)).append(":");
        }
        hStr.append(getDoubleDigit(m)).append(":");
        hStr.append(getDoubleDigit(s));
        return hStr.toString();
    }

    /**
     * 秒转天时分秒格式化 (xx天xx时xx分xx秒格式)
     *
     * @param second 秒
     * @return
     */
    public static String secondFormat1(long second) {
        if (second <= 0) {
            return "00分00秒";
        }
        // 90061 seconds gives d 1, h 1, m 1, s 1 and "1天01时01分01秒". Days print unpadded, and a
        // zero hour is omitted even after a day count, so 86405 seconds gives "1天00分05秒".
        long d = second / 3600 / 24;
        long h = second % (3600 * 24) / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        StringBuilder hStr = new StringBuilder();
        if (d > 0) {
            hStr.append(d).append("天");
        }
        if (h > 0) {
            hStr.append(getDoubleDigit(h)).append("时");
        }
        hStr.append(getDoubleDigit(m)).append("分");
        hStr.append(getDoubleDigit(s)).append("秒");
        return hStr.toString();
    }

    /**
     * 获取传入的数字为两位数字
     *
     * @param num
     * @return
     */
    public static String getDoubleDigit(long num) {
        // Values 1 to 9 get a leading zero, 10 and above print as is (100 stays "100"), and zero
        // and negatives become "00".
        if (num > 0 && num < 10) {
            return "0" + num;
        } else if (num >= 10) {
            return num + "";
        } else {
            return "00";
        }
    }

    /**
     * 聊天时间格式化,输入订单时间，显示聊天列表时间格式
     *
     * @param orderTime
     * @return
     */
    public static String emchatTimeFormat(String orderTime) {
        Date date = parse(orderTime, DateUtils.yyyyMMddHHmmss);
        if (date != null) {
            return emchatTimeFormat(date.getTime());
        }
        return "";
    }

    /**
     * 聊天时间格式化,输入时间戳，显示聊天列表时间格式
     *
     * @param timeStamp
     * @return
     */
    public static String emchatTimeFormat(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }

        Calendar calendarNow = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        String pattern;

        // The same calendar day shows only HH:mm, the same year shows month, day and time, and
        // anything older adds the year.
        if (calendarNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && calendarNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && calendarNow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
            pattern = HHmm;

        } else if (calendarNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            pattern = MMddHHmmCN;
        } else {
            pattern = yyyyMMddHHmmCN;//yyyy年MM月dd日 HH:mm
        }

        return format(new Date(timeStamp), pattern);

    }

    /**
     * @param str 所要转换的日期，yyyy-MM-dd HH:mm:ss格式
     * @return 星期名称
     */
    public static String date2Week(Context context, String str) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array must hold seven names
        // starting with Sunday. An unparseable str makes requireNonNull throw
        // NullPointerException.
        String[] strings = context.getResources().getStringArray(R.array.week_full_string_array);
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(Objects.requireNonNull(DateUtils.parse(str, yyyyMMddHHmmss)));

        return strings[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 根据生日获取年龄
     *
     * @param birth
     * @return
     */
    public static int getAgeByBirth(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return 0;
        }
        Date date = parse(birth, DateUtils.yyyyMMdd);

        if (date == null) {
            return 0;
        }

        int age = 0;
        Calendar now = Calendar.getInstance();
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTime(date);

        // A birth date after now yields 0, as do empty or unparseable input above.
        if (now.before(birthCalendar)) {  //出生日期晚于当前时间，无法计算
            return 0;
        }
        int yearNow = now.get(Calendar.YEAR);  //当前年份
        int monthNow = now.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH); //当前日期
        int yearBirth = birthCalendar.get(Calendar.YEAR);
        int monthBirth = birthCalendar.get(Calendar.MONTH);
        int dayOfMonthBirth = birthCalendar.get(Calendar.DAY_OF_MONTH);
        age = yearNow - yearBirth;   //计算整岁数
        // One year is subtracted when this year's birthday has not come yet. With a year
        // difference of 30 and a birth day of 20 in the current month, today being day 19 gives 29
        // and day 20 gives 30. Months are zero-based, but they are only compared here.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    /**
     * 当前时间是否在date1和date2之间
     * @param s1
     * @param s2
     * @return
     */
    public static boolean currentInDateRange(String s1,String s2){
        return currentInDateRange(parse(s1,yyyyMMddHHmmss),parse(s2,yyyyMMddHHmmss));
    }

    /**
     * 当前时间是否在date1和date2之间
     * @param date1
     * @param date2
     * @return
     */
    public static boolean currentInDateRange(Date date1,Date date2){
        // Both bounds are exclusive, and date1 must be the earlier one for a true result. A null
        // date, which the string overload passes for unparseable input, makes Calendar.setTime
        // throw.
        Calendar currentCalendar = Calendar.getInstance();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.before(currentCalendar) && calendar2.after(currentCalendar);
    }

    /**
     * 计算传入的两个时间之间相差的天数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static int daysBetween(Date startDate, Date endDate) {

        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so 23:59 on one day and
        // 00:01 on the next are 1 day apart.
        Date date1 = parse(format(startDate, yyyyMMdd), yyyyMMdd);
        Date date2 = parse(format(endDate, yyyyMMdd), yyyyMMdd);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        // Rounding absorbs days that are not exactly 24 hours long: a 23-hour gap across a
        // daylight-saving change gives 0.958 and rounds to 1. The absolute value makes the
        // argument order irrelevant.
        long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));

        return Integer.parseInt(String.valueOf(Math.abs(between_days)));
    }

    /**
     * 根据结束时间获取剩余时间
     *
     * @return 剩余时间
     */
    public static String getSurplusTime(String expireTime) {
        Date endTime = parse(expireTime, yyyyMMddHHmmss);
        if (endTime == null) {
            return "0秒";
        }
        long timeDiffer = endTime.getTime() - System.currentTimeMillis();
        // Each unit is rounded up by integer division plus one. 5,400,000 ms (90 minutes) gives
        // "2小时", an exact 3,600,000 ms also gives "2小时", and 30,000 ms gives "31秒". Anything under
        // one second, or already expired, gives "0秒".
        if (timeDiffer >= 24 * 60 * 60 * 1000) {//天
            long day = timeDiffer / (24 * 60 * 60 * 1000) + 1;
            return (day) + "天";
        } else if (timeDiffer >= 60 * 60 * 1000) {//小时
            long hour = timeDiffer / (60 * 60 * 1000) + 1;
            return (hour) + "小时";
        } else if (timeDiffer >= 60 * 1000) {//分钟
            long minute = timeDiffer / (60 * 1000) + 1;
            return (minute) + "分钟";
        } else if (timeDiffer >= 1000) {//秒
            long minute = timeDiffer / 1000 + 1;
            return (minute) + "秒";
        } else {
            return "0秒";
        }
    }

    /**
     * 时间是否已经过去了
     *
     * @return true 已经过去
     */
    public static boolean isPassDateTime(String dateTime) {
        Date date = parse(dateTime, yyyyMMddHHmmss);
        if (date == null) {
            // Unparseable input counts as already passed.
            return true;
        }
        return date.getTime() < System.currentTimeMillis();
    }

    /**
     * 如果生日在今天及以前，则是有效的
     * @param birthStr  出生日期，yyyy-MM-dd格式
     * @return
     */
    public static boolean isValidBirth(String birthStr){

        // The suffix lets a yyyy-MM-dd birth date parse with the full pattern at midnight. A birth
        // date of today is therefore valid, and unparseable input is not.
        Date birthDate = parse(birthStr + " 00:00:00",yyyyMMddHHmmss);

        if(birthDate != null && birthDate.getTime() <= System.currentTimeMillis()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 两个时间是否在同一天
     * @param dateTime1
     * @param dateTime2
     * @return
     */
    public static boolean dateTimeIsSameDay(String dateTime1,String dateTime2){

        // Only year, month and day in the default time zone are compared, so different times on
        // one day match. Unparseable input hands null to Calendar.setTime, which throws.
        Date date1 = parse(dateTime1,yyyyMMddHHmmss);
        Date date2 = parse(dateTime2,yyyyMMddHHmmss);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean isSameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return isSameYear && isSameMonth && isSameDay;
    }

    /**
     * 两个时间是否在同一天
     * @param date1
     * @param date2
     * @return
     */
    public static boolean dateIsSameDay(String date1,String date2){

        Date d1 = parse(date1,yyyyMMdd);
        Date d2 = parse(date2,yyyyMMdd);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(d1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);

        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean isSameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return isSameYear && isSameMonth && isSameDay;
    }

    /**
     在今天返回true
     */
    public static boolean isToday(String dateTime){
        // Parsing reads only the leading yyyy-MM-dd, so a full date-time string is also accepted
        // and its time ignored.
        Date date = parse(dateTime, yyyyMMdd);

        Calendar calendar1 = Calendar.getInstance();

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);

        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean isSameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return isSameYear && isSameMonth && isSameDay;
    }

    /**
     * 比较两个时间是否为同一月
     * @param dateTime1
     * @param dateTime2
     * @return
     */
    public static boolean isSameMonth(String dateTime1,String dateTime2){

        Date date1 = parse(dateTime1,yyyyMMdd);
        Date date2 = parse(dateTime2,yyyyMMdd);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // Day of month is not compared, so any two days in one month match.
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);

        return isSameYear && isSameMonth;
    }

    /**
     * 判断date是否在本周内
     *
     * @param date
     * @return
     */
    public static boolean isInCurrentWeek(Date date) {
        Date beginOfWeek = getBeginDayOfWeek();
        Date endOfWeek = getEndDayOfWeek();
        // Inclusive on both ends, from Monday 00:00:00.000 to Sunday 23:59:59.999 of the current
        // week.
        if (beginOfWeek.getTime() <= date.getTime() && endOfWeek.getTime() >= date.getTime()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 获得本周的第一天，周一
     *
     * @return
     */
    public static Date getBeginDayOfWeek() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday is 1, so it is moved to 8 to count as the week's last day. Adding 2 minus the
        // value lands on Monday: Wednesday (4) moves back 2 days and Sunday (8) moves back 6.
        if (dayofweek == 1) {
            dayofweek += 7;
        }
        cal.add(Calendar.DATE, 2 - dayofweek);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 获得本周的最后一天，周日
     *
     * @return
     */
    public static Date getEndDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getBeginDayOfWeek());
        // Six days after Monday is Sunday, which getDayEndTime moves to its last millisecond.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        Date weekEndSta = cal.getTime();
        return getDayEndTime(weekEndSta);
    }

    /**
     * 获取某天的开始时间
     * @param d
     * @return
     */
    public static Timestamp getDayStartTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current instant, so the result is the start of
        // today. A Timestamp is a Date subclass, so callers may treat it as a Date.
        if (null != d) {
            calendar.setTime(d);
        }
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 获取某天的结束时间
     * @param d
     * @return
     */
    public static Timestamp getDayEndTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        if (null != d) {
            calendar.setTime(d);
        }
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    public static boolean isBefore(String startDate, String endDate) {
        Date start = parse(startDate,yyyyMMddHHmmss);
        Date end = parse(endDate,yyyyMMddHHmmss);
        // An unparseable start leaves start null and this call throws NullPointerException. The
        // comparison is strict, so equal times give false.
        return start.before(end);
    }

    /**
     * 获取一周的日期, 从周一到周日的具体日期
     * @param day
     * @return
     */
    public static List<String> getDatesOfWeek(Date day) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // With Monday as first day, setting DAY_OF_WEEK moves to the Monday of day's week, so the
        // loop records that Monday and the six following days as yyyy-MM-dd strings.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dateList.add(format(calendar.getTime(),yyyyMMdd));
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        return dateList;
    }

}
