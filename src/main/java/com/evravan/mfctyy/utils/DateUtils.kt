/*
 * Collects date and clock helpers built on SimpleDateFormat and Calendar, plus plain
 * hour-and-minute arithmetic. The parse and format methods create a new formatter on each call.
 * The Calendar methods start from the passed date in the default time zone.
 */
package com.evravan.mfctyy.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * 获取两个时间戳的天数
     */
    @JvmStatic
    fun getDayDiff(startTime: Long, endTime: Long): Int {
        // Truncates both instants to whole days since the epoch in UTC, not local time. For
        // example, start 90,000,000 and end 259,200,100 truncate to 86,400,000 and 259,200,000,
        // giving 2.
        val startDayBegin = startTime - (startTime % 86400000)
        val endDayBegin = endTime - (endTime % 86400000)
        return ((endDayBegin - startDayBegin) / 86400000).toInt()
    }

    /**
     * 根据格式解析字符串转时间戳
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getTimestamp(date: String, format: String): Long {
        // Uses the default locale and throws ParseException when the text does not match the
        // format.
        return SimpleDateFormat(format, Locale.getDefault()).parse(date).time
    }
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun dateStrToDate(dateStr: String, format: String): Date {
        return SimpleDateFormat(format).parse(dateStr)
    }
    @SuppressLint("SimpleDateFormat")
    fun dateToStr(date: Date, format: String): String{
        return SimpleDateFormat(format).format(date)
    }

    /**
     * 获取num天后的日期
     */

    fun getAfterDay(date: Date, num: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        // Adding to DAY_OF_YEAR carries into the next month or year as needed, and a negative num
        // moves backwards.
        calendar.add(Calendar.DAY_OF_YEAR, num)
        return calendar.time
    }

    /**
     * 判断与当前时间是否在同一分钟
     */
    fun isToday(date: Date): Boolean {
        // Compares both dates at minute precision, so the result is true only when date falls in
        // the current minute, not merely on today's date.
        val dateStr = dateToStr(date, "yyyyMMdd HH:mm")
        val nowDateStr = dateToStr(Date(System.currentTimeMillis()), "yyyyMMdd HH:mm")
        return dateStr == nowDateStr
    }

    /**
     * 获取时间制
     */
    fun getTimeHM(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }
    fun getTimeYMD(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }
    /**
     * 获取时分
     */
    fun getHourAndMinute(time: String){
        val split = time.split(":")

    }


    /**
     * 获取今天的日期
     */
    fun getToday(format: String): String {
        val date = Date(System.currentTimeMillis())
        return dateToStr(date, format)
    }

    fun getTime(hour: Int, minute: Int): String {
        // Zero-pads both fields to two digits, so 9 and 5 give 09:05.
        return String.format("%02d:%02d", hour, minute)
    }


    /** 把秒数转换成“今天/明天 时:分”的文字 */
    fun secondToTime(second: Int): String? {
        // Splits the seconds into hours and minutes, and 24 or more hours are shown as the next
        // day. For example, 90000 gives 明天1:0. Minutes are not zero-padded, so 3725 gives 今天1:2.
        val minute = second / 60
        val hour = minute / 60
        val miniMinute = minute % 60
        return if (hour >= 24)
            "明天${hour - 24}:${miniMinute}"
        else
            "今天" + hour + ":" + miniMinute
    }

    /**
     * 返回对应添加了hours后的时间
     */
    fun getAfterHourDate(date: Date, hours: Int, format: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR, hours)
        val returnDate = calendar.time
        return dateToStr(returnDate, format)
    }

    @Throws(ParseException::class)
    fun getAfterHourDate(dateStr: String, hours: Int, format: String): String {
        val calendar = Calendar.getInstance()
        // Parses with the same format used for output, so the input must match format or
        // ParseException is thrown.
        calendar.time = dateStrToDate(dateStr, format)
        calendar.add(Calendar.HOUR, hours)
        val returnDate = calendar.time
        return dateToStr(returnDate, format)
    }

    /**
     * 比较两个时间的先后顺序
     */
    @JvmStatic
    fun compareTime(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Int {
        // Orders by hour, then by minute: 1 when the start is later, -1 when it is earlier, 0 when
        // both are equal.
        if (startHour > endHour) {
            return 1
        } else if (startHour < endHour) {
            return -1
        } else {
            if (startMinute > endMinute) {
                return 1
            } else if (startMinute < endMinute) {
                return -1
            }
            return 0
        }

    }

    /**
     * 获取两个时间差
     */
    @JvmStatic
    fun getTimeDiff(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Int {
        val startTotalMinutes = startHour * 60 + startMinute
        val endTotalMinutes = endHour * 60 + endMinute
        // Negative when the end is earlier, with no wrap past midnight; for example, 10:30 to 9:00
        // gives -90.
        return endTotalMinutes - startTotalMinutes
    }

    /** 把时分转换成秒*/
    fun timeToSeconds(hour: Int, minute: Int): Int {
        // For example, 1:30 gives 5400.
        return (hour * 60 + minute) * 60
    }

}
