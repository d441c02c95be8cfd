/*
 * Groups stateless helpers for an Android UI: hiding the soft keyboard on touch, reading
 * resources, building snackbars with custom inflated layouts, and turning millisecond timestamps,
 * yyyyMMdd integers, second counts, view counts and phone strings into display text. No fields are
 * shared, and every formatter is created inside the call that uses it. Most methods are static,
 * but the three date-string converters are instance methods and need a CommonUtil object.
 */
package com.soldanor.doomovie.util.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonUtil {
    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Walks the view tree depth-first from the given root, so calling it once on a layout's root
     * covers every descendant.
     */
    public static void setupUI(View view, final Activity activity) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Any touch listener already set on a non-EditText view is replaced by this one.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work after the keyboard is hidden.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    public static String getStringFromRes(int id, Context context) {
        // A null context gives an empty string instead of a lookup.
        if (context == null) return "";
        return context.getResources().getString(id);
    }

    public static Drawable getDrawableFromRes(int id, Context context) {
        // From API 21 the drawable is resolved against the context's theme, so themed attributes
        // apply; older levels use the unthemed overload.
        if (Build.VERSION.SDK_INT >= 21)
            return context.getResources().getDrawable(id, context.getTheme());
        else
            return context.getResources().getDrawable(id);
    }

    public static int getColorFromRes(int id, Context context) {
        return context.getResources().getColor(id);
    }


    public static Snackbar showSnackBar(String content, View view) {
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        try {
            // Reads the private accessibility manager field of the bar and sets that manager's
            // mIsEnabled flag to false. If either field cannot be reached, the failure is only
            // logged at debug level and the bar is still built.
            Field serviceField = BaseTransientBottomBar.class.getDeclaredField("mAccessibilityManager");
            serviceField.setAccessible(true);
            AccessibilityManager manager = (AccessibilityManager) serviceField.get(snackbar);
            Field managerField = AccessibilityManager.class.getDeclaredField("mIsEnabled");
            managerField.setAccessible(true);
            managerField.setBoolean(manager, false);
            serviceField.set(snackbar, manager);
        } catch (Exception error) {
            Log.d("Snackbar", "Reflection error: " + error.toString());
        }

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView tv = layout.findViewById(R.id.snackbar_text);
        // The built-in message view is made invisible rather than removed, so it keeps its space
        // while the inflated layout supplies the text.
        tv.setVisibility(View.INVISIBLE);

        View mView = LayoutInflater.from(view.getContext()).inflate(R.layout.snackbar_sucess, null);
        CustomTextView text = mView.findViewById(R.id.tv_message_content_snackbar);
        text.setText(content);
        layout.setPadding(15,0,15,15);
        layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Index 0 puts the inflated view first among the bar layout's children. The caller must
        // still call show() on the returned bar.
        layout.addView(mView, 0);
        return snackbar;
    }

    /**
     * Builds the bar the same way as showSnackBar, but inflates a layout with a clickable button
     * area whose label is name and whose click goes to onClica. Unlike showSnackBar, it does not
     * make the layout background transparent.
     */
    public static  Snackbar showSnackbarWithButton(String content, View view, View.OnClickListener onClica,String name){
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        try {
            Field serviceField = BaseTransientBottomBar.class.getDeclaredField("mAccessibilityManager");
            serviceField.setAccessible(true);
            AccessibilityManager manager = (AccessibilityManager) serviceField.get(snackbar);
            Field managerField = AccessibilityManager.class.getDeclaredField("mIsEnabled");
            managerField.setAccessible(true);
            managerField.setBoolean(manager, false);
            serviceField.set(snackbar, manager);
        } catch (Exception error) {
            Log.d("Snackbar", "Reflection error: " + error.toString());
        }

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView tv = layout.findViewById(R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);

        View mView = LayoutInflater.from(view.getContext()).inflate(R.layout.snackbar_button, null);
        CustomTextView text = mView.findViewById(R.id.tv_message_content_snackbar);
        CustomTextView tv_button = mView.findViewById(R.id.text_button);
        tv_button.setText(name);
        LinearLayout call_phone = mView.findViewById(R.id.layout_button);
        call_phone.setOnClickListener(onClica);
        text.setText(content);
        layout.setPadding(15,0,15,15);
        layout.addView(mView, 0);
        return snackbar;
    }

    public static long getCurrentTime() {
        return new Date().getTime();
    }
    public String convertDateToDDmmYYYY(String date) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // Stays null when parsing fails, so callers get null for input that is not in yyyy-MM-dd
        // form.
        String mydate = null;
        try {
            Date myDate = simpleDateFormat.parse(date);
            mydate = sdf.format(myDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;
    }
    public String convertDateToYYYYmmDD(String date) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays null when the dd-MM-yyyy input cannot be parsed.
        String mydate = null;
        try {
            Date myDate = simpleDateFormat.parse(date);
            mydate = sdf.format(myDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;
    }

    /**
     * Gives the date as a yyyyMMdd integer in the default time zone, the form that
     * convertToDDMMYY(int) takes apart.
     */
    public Integer covertDateToYYYYmmDD(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String mydate = null;
        mydate = sdf.format(date);
        Integer intDate =null;
        try {
            intDate = Integer.parseInt(mydate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return intDate;
    }


    public static String convertToDDMMYY(int time) {
        // Splits the digits by integer arithmetic with no range check. For 12345678 the year is
        // 1234, the month is 56 and the day is 78, giving "78 Th56 1234".
        int year = time / 10000;
        int month = time / 100 % 100;
        int day = time % 100;
        StringBuilder result = new StringBuilder();
        result.append(day);
        result.append(" Th");
        result.append(month);
        result.append(" ");
        result.append(year);
        return result.toString();
    }

    /**
     * The millisecond time is rendered in the device's default time zone with a two-digit year.
     */
    public static String convertToDDMMYY(long time) {
        // Tạo một đối tượng Date từ thời gian đã cho
        Date date = new Date(time);

        // Định dạng ngày tháng sang dạng "DD/MM/YY"
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");

        // Chuyển đổi Date sang chuỗi ngày tháng định dạng "DD/MM/YY"
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }
    public static String convertToDDMMYYYY(long time) {
        // Tạo một đối tượng Date từ thời gian đã cho
        Date date = new Date(time);

        // Định dạng ngày tháng sang dạng "DD/MM/YYYY"
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // Chuyển đổi Date sang chuỗi ngày tháng định dạng "DD/MM/YYYY"
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * Buckets: under 5 minutes, minutes, hours, days under 30, then months counted as 30 days up
     * to 365 days, then years counted as 365 days. A time in the future gives a negative diff and
     * falls into the first bucket.
     */
    public static String caculateTimeAgo(long time_end) {
        Date now = new Date();
        Date endTime = new Date(time_end);
        // A positive diff means time_end lies in the past.
        long diff = (now.getTime() - endTime.getTime());

        diff = TimeUnit.MILLISECONDS.toMillis(diff);

        // Each bucket recomputes the unit from the raw difference and truncates. For example, 90
        // minutes gives toHours 1, so "1 giờ trước", and 45 days gives 45 / 30 = 1 month.
        if (diff < 5 * 60 * 1000) {
            return "Vừa mới xong";
        } else if (diff >= 5 * 60 * 1000 && diff < 60 * 60 * 1000) {
            long minute = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - endTime.getTime());
            return minute + " phút trước";
        } else if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) {
            long hour = TimeUnit.MILLISECONDS.toHours(now.getTime() - endTime.getTime());
            return hour + " giờ trước";
        } else if (diff >= 24 * 60 * 60 * 1000 && diff < 30L * 24 * 60 * 60 * 1000) {
            long day = TimeUnit.MILLISECONDS.toDays(now.getTime() - endTime.getTime());
            return day + " ngày trước";
        } else if (diff >= 30L * 24 * 60 * 60 * 1000 && diff < 365L * 24 * 60 * 60 * 1000) {
            long month = TimeUnit.MILLISECONDS.toDays(now.getTime() - endTime.getTime()) / 30;
            return month + " tháng trước";
        } else {
            long year = TimeUnit.MILLISECONDS.toDays(now.getTime() - endTime.getTime()) / 365;
            return year + " năm trước";
        }
    }

    /**
     * Takes a count of seconds, not milliseconds, and ignores the sign. For example, 3725 gives
     * 1:02:05 and 125 gives 02:05.
     */
    public static String caculateDuration(long time_end) {
        long gio, phut, giay;
        long tong = Math.abs(time_end);

        gio = tong / 3600;
        phut = (tong % 3600) / 60;
        giay = tong % 60;

        if (gio >= 1) {
            return String.format("%d:%02d:%02d", gio, phut, giay);
        } else {
            return String.format("%02d:%02d", phut, giay);
        }
    }

    public static String caculateDurationMinus(long time_end) {
        // Whole minutes from a second count, truncated, so 119 gives "1".
        return String.format("%d", Math.abs(time_end) / 60);
    }

    /**
     * Divides and truncates, with no decimals. For example, 1500 gives "1k" and 2500000 gives
     * "2Tr". Values under 1000, including negatives, are returned as plain digits.
     */
    public static String caculateView(long view) {
        if (view >= 1000 && view < 1000000) {
            return String.valueOf(view / 1000) + "k";
        } else if (view >= 1000000 && view < 1000000000) {
            return String.valueOf(view / 1000000) + "Tr";
        } else if (view >= 1000000000) {
            return String.valueOf(view / 1000000000) + "tỷ";
        }
        return String.valueOf(view);
    }

    public static String formatDate(long date) {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(date));
    }
    public static String formatHour(long date) {
        // The hh pattern is a 12-hour clock and has no AM/PM marker.
        String pattern = "hh:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(date));
    }
    /**
     * Joins the 12-hour time with the formatDateVN date, separated by a space.
     */
    public static String formatHourAndDate(long time){
        String formatHour = formatHour(time);
        String formatDate = formatDateVN(time);
        return formatHour + " " + formatDate;
    }
    /**
     * Uses the legacy Date getters in the default time zone. getMonth is zero-based and getYear
     * counts from 1900, hence the +1 and +1900. Day and month are not zero-padded.
     */
    public static String formatDateVN(long date){
        Date date1 = new Date(date);

        String month= String.valueOf(date1.getMonth()+1);
        String day = String.valueOf(date1.getDate());
        String year = String.valueOf(date1.getYear()+1900);
        return day +  " Th" + month + " " + year;

    }

    public static String formatNumber(Long number) {
        // Groups digits in threes using the default locale's separator. For example, 1234567 gives
        // 1,234,567 where a comma is the grouping mark.
        DecimalFormat formatter = new DecimalFormat("###,###");
        String yourFormattedString = formatter.format(number);
        return yourFormattedString;
    }

    public static String formatNameNumber(String number) {
        String result = number;
        // Only a string that passes the phone check is masked, by replacing its last three
        // characters with "***". Any other string is returned unchanged.
        if (ValidateUtil.validatePhone(number)) {
            result = number.substring(0, number.length() - 3) + "***";
        }
        return result;
    }

    public static long getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // Steps back one day at a time until the weekday matches the locale's first day of the
        // week. The current time of day is kept, so the result is not midnight.
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DATE, -1); // Substract 1 day until first day of week.
        }
        return calendar.getTimeInMillis();
    }

    public static int sumList(List<Integer> values) {
        // A null list sums to 0. Integer overflow wraps silently.
        if (values == null) return 0;
        int result = 0;
        for (Integer integer : values) {
            result += integer;
        }
        return result;
    }
    public static String convertPhone(String phone) {
        String result;
        // Drops the first character and prefixes "84". The phone must be non-null and non-empty,
        // because substring(1, 0) on an empty string throws.
        result = "84" + phone.substring(1, phone.length());
        return result;
    }


}
