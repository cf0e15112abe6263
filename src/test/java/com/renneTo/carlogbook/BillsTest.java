/*
 * Robolectric test of the bill sheets opened from the home screen. It logs in without a
 * membership, checks the empty month sheet, and adds five bills to the stub across this month and
 * one day of last month. It then checks the day sums, the picker's switch to last month, a retry
 * after a failed load, and the daily sheet of one row. The helpers find each sheet by its fragment
 * tag and read each list row as the visible texts of one RecyclerView child.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.renneTo.carlogbook.bussiness.main.view.customview.date_picker.MonthYearWheelPickerView;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 6: the monthly bill sheet from the home screen's record button, its month picker, and the daily sheet of a row. */
@Config(qualifiers = "h780dp")  // a phone's height: the daily sheet's header leaves room for three rows
public class BillsTest extends AppTest {

    @Test
    public void monthSheetShowsDaySumsPicksAMonthRetriesAnErrorAndARowOpensItsDay() {
        String phone = "13800138601";
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = home(phone, false);
        // If this month is month 3, first is day 1 of month 3 and last is day 15 of month 2.
        LocalDate first = LocalDate.now().withDayOfMonth(1), last = first.minusMonths(1).withDayOfMonth(15);

        DialogFragment empty = openMonthSheet(home);
        waitFor(() -> rows(empty).equals(List.of(List.of(first.getMonthValue() + " 月账单， 加载完成"))));  // only the footer
        empty.dismiss();
        // Letting 500 ms pass allows the dismissal to finish before the same sheet is opened
        // again.
        pass(500);

        // Day sums carry a sign by type: "1" adds and "-1" subtracts. This month's two bills
        // therefore sum to 80.00 on the second day and -12.00 on the first.
        SERVER.addBill(phone, first + " 10:00:00", "-1", new BigDecimal("12"), "洗车");
        SERVER.addBill(phone, first.plusDays(1) + " 09:00:00", "1", new BigDecimal("80"), "车费");
        // Last month's 15th sums to 100 - 30.5 = 49.50, so the type "0" bill of 20 leaves the day
        // sum unchanged.
        SERVER.addBill(phone, last + " 08:30:00", "1", new BigDecimal("100"), "车费");
        SERVER.addBill(phone, last + " 09:00:00", "-1", new BigDecimal("30.5"), "停车");
        SERVER.addBill(phone, last + " 18:00:00", "0", new BigDecimal("20"), null);
        DialogFragment sheet = openMonthSheet(home);
        waitFor(() -> rows(sheet).size() == 3);  // newest day first, then the footer
        assertEquals(List.of(day(first.plusDays(1)), "¥80.00"), rows(sheet).get(0));
        assertEquals(List.of(day(first), "¥-12.00"), rows(sheet).get(1));

        // The month picker's button opens the wheels; closing them picks last month, whose load fails once.
        SERVER.failNext("bill/statistics", "服务器繁忙");
        // The picker is drawn by compose, so it needs a real touch at a point inside its button
        // rather than performClick.
        tap(sheet.getDialog().findViewById(R.id.date_picker_compose), 20, 15);
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((MonthYearWheelPickerView) popup.getContentView()).setSelectedMonth(last.getMonthValue());
        ((MonthYearWheelPickerView) popup.getContentView()).setSelectedYear(last.getYear());
        // Both wheels are set before dismiss, so that closing the popup sees last month.
        popup.dismiss();
        RecyclerView rv = sheet.getDialog().findViewById(R.id.rv);
        waitFor(() -> rows(sheet).contains(List.of("加载失败，点击重试")));
        rv.getChildAt(rv.getChildCount() - 1).performClick();  // the footer retries
        // After the retry, only last month's single day and the footer remain.
        waitFor(() -> rows(sheet).size() == 2);
        assertEquals(List.of(day(last), "¥49.50"), rows(sheet).get(0));
        assertEquals(List.of(last.getMonthValue() + " 月账单， 加载完成"), rows(sheet).get(1));

        // The day row opens the daily sheet as a child fragment of the month sheet, which is why
        // it is looked up there by tag.
        rv.getChildAt(0).performClick();
        pass(500);
        DialogFragment day = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("BillByDayBottomSheetDialog");
        waitFor(() -> rows(day).size() == 3);  // by time, each with its type
        // The type "0" row shows no note because its bill was added with a null note.
        assertEquals(List.of(List.of("收入", "100.00", "08:30", "车费"), List.of("支出", "30.50", "09:00", "停车"),
                List.of("能耗", "20.00", "18:00")), rows(day));
        List<String> dayTexts = texts(day.getDialog().getWindow().getDecorView());
        // The total outgoing of -¥50.50 is 30.50 + 20.00, so the daily header counts the type "0"
        // bill as spending.
        assertTrue(dayTexts.toString(), dayTexts.contains("¥100.00") && dayTexts.contains("总支出：-¥50.50"));
    }

    /**
     * Day 5 of month 3 formats as the year, then "03月05日"; month and day are padded to two digits.
     */
    private static String day(LocalDate date) {
        return String.format("%d年%02d月%02d日", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /** Taps the home screen's record button and returns the monthly sheet it shows. */
    private static DialogFragment openMonthSheet(Activity home) {
        home.findViewById(R.id.blur_record_container).performClick();
        pass(600);
        DialogFragment[] sheet = new DialogFragment[1];
        // This polls until the fragment is added and its dialog exists; the dialog need not be
        // showing yet.
        waitFor(() -> (sheet[0] = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("BillRecordBottomSheetDialog")) != null && sheet[0].getDialog() != null);
        return sheet[0];
    }

    /** The visible texts of each row of a sheet's list (footer included). */
    private static List<List<String>> rows(DialogFragment sheet) {
        RecyclerView rv = sheet.getDialog().findViewById(R.id.rv);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows with no visible text are skipped, so row counts include only rows that show
            // something.
            if (!texts(row).isEmpty()) rows.add(texts(row));
        }
        return rows;
    }
}
