/*
 * Adds, finds and deletes events in the device's system calendar through the CalendarContract
 * content provider. addCalendarEvent is the main path. It checks the calendar permissions and
 * finds or creates a calendar account. It then skips events that already exist with the same
 * title, description, start and end, and otherwise inserts the event and a reminder row linked to
 * it. deleteCalendarEvent removes events by exact title, and checkCalendarEvent performs the
 * duplicate test. The event queries pass no selection, so they scan every event row on the device.
 */
package com.jallenor.ok.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 系统日历日程管理工具类
 */
public class CalendarReminderUtils {
    /**
     * Name, account name, account type and display name of the local calendar that
     * addCalendarAccount creates; the account name and type are also passed as sync-adapter query
     * parameters on the insert URI.
     */
    private static String CALENDARS_NAME = "test";
    private static String CALENDARS_ACCOUNT_NAME = "calendar@mail.example";
    private static String CALENDARS_ACCOUNT_TYPE = "com.android.test";
    private static String CALENDARS_DISPLAY_NAME = "calendar";

    /**
     *已经分配的URL地址
     */
    private static String CALENDER_URL = "content://com.android.calendar/calendars";
    /**
     * Event and reminder rows are inserted and queried through these provider URIs.
     */
    private static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * 日历权限
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * 判断日历账户是否存在，如果存在则直接返回，不存在则创建
     *
     * @param context 上下文
     * @return 成功处理后的账户id
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // Reuses whatever calendar checkCalendarAccount finds. Only when none exists is a new one
        // inserted and the lookup repeated to read its id. Returns -1 when the insert fails.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查账户是否存在
     *
     * @param context 上下文
     * @return id 存在账户id 不存在则返回 -1
     */
    private static int checkCalendarAccount(Context context) {
        // No selection is passed, so any calendar on the device counts, and the first row's _ID is
        // returned.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL),
                null, null, null, null);

        // A null cursor, e.g. when the provider cannot be reached, is treated like having no
        // account.
        if (cursor == null) {
            return -1;
        }

        try {
            if (cursor.getCount() > 0) {
                //存在日历账户直接返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                //不存在日历账户
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 没有日历帐户时，添加日历帐户
     *
     * @param context 上下文
     * @return 成功时返回日历id，失败时返回-1
     */
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Inserting into Calendars is only allowed for sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER=true together with the matching account name and type.
        Uri calendarUri = Uri.parse(CALENDER_URL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the numeric id at the end of the returned row URI; a null result means the
        // insert failed.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * @param title   事件标题
     * @param descrip 事件描述
     * @param begin   开始时间 时间戳
     * @param end     结束时间 时间戳
     * @param min     提前天数
     * @return 提醒ID
     */
    public static long addCalendarEvent(Context context, String title, String descrip, long begin, long end, int min) {

        // Every early exit returns 0, so callers cannot tell a missing context, missing
        // permission, missing calendar, duplicate event or failed insert apart; only success
        // returns the reminder row id.
        if (context == null) {
            return 0;
        }

        //检查是否有日历权限
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            //没有权限就申请权限
            EasyPermissions.requestPermissions((Activity) context, "APP需要访问日历权限", 0, permissions);
            // The request above casts context to Activity, which throws ClassCastException for any
            // other context. It does not wait for the user's answer, so the caller has to call
            // again once permission is granted.
            return 0;
        }

        //判断是否具有帐号，有了才能狗继续往下走
        int calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return 0;
        }

        //获取日历事件的开始时间时间戳 转化为毫秒
        TimeZone timeZone = TimeZone.getDefault();
        // Setting and then reading the same Calendar gives back the input millis, so startMillis
        // equals begin and endMillis equals end, with no time-zone shift.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(begin);
        long startMillis = calendar.getTime().getTime();

        //获取日历事件的结束时间时间戳  转化为毫秒
        calendar.setTimeInMillis(end);
        long endMillis = calendar.getTime().getTime();

        // The duplicate check uses the raw begin and end values, which are exactly what is stored
        // as DTSTART and DTEND.
        if (!checkCalendarEvent(context, title, descrip, begin, end)) {
            // 添加日历事件 表明没有才会去添加 如果已经有了日历则不会添加一个日历事件
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, descrip);
            event.put(CalendarContract.Events.CALENDAR_ID, calId); //帐号
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
            // The provider requires an event time zone on insert; the device default zone is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());

            //插入事件
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event);
            if (newEvent == null) {
                return 0;
            }

            // 事件提醒的设定
            ContentValues values = new ContentValues();
            // Links the reminder to the new event by the id parsed from the event row URI.
            values.put(CalendarContract.CalendarAlerts.EVENT_ID, ContentUris.parseId(newEvent));

            // 提醒时间 提前 min 天，换算为分钟
            values.put(CalendarContract.Reminders.MINUTES, min * 24 * 60);

            // METHOD_ALERT makes it an on-device alert. The MINUTES value above is min days
            // expressed in minutes, e.g. min = 2 gives 2 * 24 * 60 = 2880 minutes before the
            // start.
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), values);

            if (uri == null) {
                return 0;
            }

            // The reminder URI's last path segment is the reminder's row id, which becomes the
            // return value.
            long lastId = Long.parseLong(uri.getLastPathSegment());

            return lastId;
        }
        // Reached when an identical event already exists.
        return 0;
    }

    /**
     * 删除日历事件
     *
     * @param title 事件标题
     */
    public static void deleteCalendarEvent(Context context, String title) {

        if (context == null) {
            return;
        }

        // Reads every event in every calendar, so matching titles in other calendars are deleted
        // too.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null,
                null, null);
        if (eventCursor == null) {
            return;
        }

        try {
            if (eventCursor.getCount() > 0) {
                // 遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    // A null or empty title deletes nothing; every row with an equal title is
                    // deleted, not just the first.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        //取得该事件的ID，才能根据id删除指定的事件
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        // Calendars._ID and Events._ID both name the shared _id column, so the id
                        // read above is the event's row id.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // Stops scanning when delete reports -1; any other count continues the
                        // loop.
                        if (rows == -1) {
                            return;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * 检查是否已经添加了日历事件
     *
     * @param title   日历事件标题
     * @param descrip 日历事件描述
     * @param begin   开始时间
     * @param end     结束时间
     */
    public static boolean checkCalendarEvent(Context context, String title, String descrip, long begin, long end) {
        if (context == null) {
            return false;
        }

        // 从数据库中查询对应的事件
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null,
                null, null);
        if (eventCursor == null) {
            return false;
        }

        try {
            if (eventCursor.getCount() > 0) {
                // moveToNext from the initial position before the first row visits every row. All
                // four values must be equal, with begin and end compared to dtstart and dtend to
                // the millisecond; a null title or description never matches.
                while (eventCursor.moveToNext()) {
                    //取得事件的各种信息 事件名称，事件描述，事件开始时间，事件结束时间
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    String eventDescrip = eventCursor.getString(eventCursor.getColumnIndex("description"));
                    long eventStart = eventCursor.getLong(eventCursor.
                            getColumnIndex("dtstart"));
                    long eventEnd = eventCursor.getLong(eventCursor
                            .getColumnIndex("dtend"));

                    //检测事件的所有信息是否一致，如果都一致表示表明该事件已经在日历事件中了，可以直接返回
                    if (title != null && title.equals(eventTitle) && descrip != null &&
                            descrip.equals(eventDescrip) && begin == eventStart && end == eventEnd) {
                        return true;
                    }
                }
            }
            // Also reached for an empty cursor.
            return false;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * 获取系统日历事件
     *
     * @param context
     */
    private static JSONArray getCalendarEvent(Context context) {
        // Collects every event row into a JSONArray of objects holding the title, description,
        // location and formatted start and end times.
        JSONArray array = new JSONArray();
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null,
                null, null);
        while (eventCursor.moveToNext()) {
            JSONObject object = new JSONObject();
            //取得事件的各种信息
            String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(
                    CalendarContract.Events.TITLE));
            String eventDescrip = eventCursor.getString(eventCursor.getColumnIndex(
                    CalendarContract.Events.DESCRIPTION));
            String eventLocation = eventCursor.getString(eventCursor.getColumnIndex(
                    CalendarContract.Events.EVENT_LOCATION));
            // DTSTART and DTEND are read as strings, parsed as epoch millis, then formatted by
            // timeStamp2Date.
            String eventStart = timeStamp2Date(Long.parseLong(eventCursor.getString(eventCursor
                    .getColumnIndex(CalendarContract.Events.DTSTART))));
            String eventEnd = timeStamp2Date(Long.parseLong(eventCursor.getString(eventCursor
                    .getColumnIndex(CalendarContract.Events.DTEND))));

            try {
                object.put("eventTitle", eventTitle);
                object.put("description", eventDescrip);
                object.put("location", eventLocation);
                object.put("startTime", eventStart);
                object.put("endTime", eventEnd);
            } catch (JSONException e) {
                // A failed put is only printed; the partly filled object is still added to the
                // array.
                e.printStackTrace();
            }

            array.put(object);
        }

        return array;
    }

    /**
     * 时间戳转换成指定格式时间
     *
     * @param timeStamp
     */
    private static String timeStamp2Date(long timeStamp) {
        // Formats epoch millis in the device's default time zone, e.g. 0 gives "1970-01-01
        // 00:00:00" when the zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));
    }

}
