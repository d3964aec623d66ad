/*
 * Opens one line's detail screen through the box screen of BoxScreenTest and checks its live
 * parameters and electricity chart. openLine clicks the detail view of the row's visible half and
 * waits for the new screen; stateRow reads a parameter's value by its label. Expected energy
 * figures are not fixed: use() asks the cloud for the same line over month, year or hour windows
 * built from Calendar, and the screen is compared with those numbers. Totals are in tenths, so a
 * cloud value of 1234 shows as "123.4".
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.DeviceSettingMainActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.ColumnChartData;
import com.cq.yooyoodayztwo.mvp.widget.chart.view.ColumnChartView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class LineDetailTest extends AppTest {

    /** Opens the detail screen of the named line of the box. */
    static DeviceSettingMainActivity openLine(String box, String line) {
        DeviceActivity screen = BoxScreenTest.openBox(box);
        View row = BoxScreenTest.row(screen, line);
        // Chooses the detail view of the visible half, with the same ll_visibility_l check as
        // BoxScreenTest.on.
        boolean leak = row.findViewById(R.id.ll_visibility_l).getVisibility() == View.VISIBLE;
        row.findViewById(leak ? R.id.tv_device_l_d : R.id.tv_device_f_d).performClick();
        idle();
        DeviceSettingMainActivity detail = follow(screen);
        idleFor(500);
        return detail;
    }

    /**
     * Returns the value text beside the row labelled name; the list is laid out 4000 px tall so
     * every row is an attached child.
     */
    static String stateRow(DeviceSettingMainActivity detail, String name) {
        RecyclerView list = detail.findViewById(R.id.device_para_set_list);
        laidOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.device_para_name)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.device_para)).getText().toString();
            }
        }
        // A missing label fails the test and names it.
        throw new AssertionError("no row " + name);
    }

    /**
     * Both bounds are epoch seconds; callers divide Calendar millis by 1000.
     */
    private static long use(String mac, long type, long lineId, long from, long to) {
        CloudServer.Box box = cloud().boxByMac(mac);
        return cloud().use(box, box.line(type, lineId), from, to);
    }

    @Test
    public void lineDetailShowsTheLiveParameters() {
        DeviceSettingMainActivity detail = openLine("A0B1C2D3E4F5", "照明");
        assertEquals("照明", detail.getSupportActionBar().getTitle().toString());
        assertEquals("228.0V", stateRow(detail, "电压"));
        assertEquals("12.0A", stateRow(detail, "电流"));
        assertEquals("2736W", stateRow(detail, "有功功率"));
    }

    @Test
    public void threePhaseLineShowsItsPhaseVoltagesInVolts() {
        DeviceSettingMainActivity detail = openLine("B0C1D2E3F4A5", "机床");
        // VoltageThB is held in hundredths of a volt and shown with two decimals, so 23012 shows
        // as "230.12V".
        long raw = CloudServerValues.num(cloud().boxByMac("B0C1D2E3F4A5").line(6, 1), "VoltageThB");
        assertEquals(String.format(java.util.Locale.US, "%.2fV", raw / 100.0), stateRow(detail, "B相电压"));
        // Keeps the raw value in a plausible 200 to 250 V range so the format check is not passing
        // on a zero.
        assertTrue(raw / 100 > 200 && raw / 100 < 250);
    }

    @Test
    public void electricityTabChartsTheMonthThenTheYearThenTheDay() {
        DeviceSettingMainActivity detail = openLine("A0B1C2D3E4F5", "照明");
        detail.findViewById(R.id.tab_electric).performClick();
        idle();
        ColumnChartData data = ((ColumnChartView) detail.findViewById(R.id.chart)).getColumnChartData();
        Calendar c = Calendar.getInstance();
        // The month view has one column per day, 31 in a 31-day month.
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), data.getColumns().size());
        // Midnight on the 1st starts the month window, which runs to CloudServer.now().
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        long month = use("A0B1C2D3E4F5", 1, 1, c.getTimeInMillis() / 1000, CloudServer.now());
        // Month usage is in tenths: month 1234 gives "123.4".
        assertEquals(month / 10 + "." + month % 10, ((TextView) detail.findViewById(R.id.total)).getText().toString());

        // button1_l switches to the year view with twelve columns.
        detail.findViewById(R.id.button1_l).performClick();
        idle();
        data = ((ColumnChartView) detail.findViewById(R.id.chart)).getColumnChartData();
        assertEquals(12, data.getColumns().size());
        // c is still midnight on the 1st, so moving it to January gives the start of the year.
        c.set(Calendar.MONTH, Calendar.JANUARY);
        long year = use("A0B1C2D3E4F5", 1, 1, c.getTimeInMillis() / 1000, CloudServer.now());
        assertEquals("年总用电量", ((TextView) detail.findViewById(R.id.total_text)).getText().toString());
        assertEquals(year / 10 + "." + year % 10, ((TextView) detail.findViewById(R.id.total)).getText().toString());
        assertTrue(year > month);

        // button3_r switches to the day view with one column per hour.
        detail.findViewById(R.id.button3_r).performClick();
        idle();
        data = ((ColumnChartView) detail.findViewById(R.id.chart)).getColumnChartData();
        assertEquals(24, data.getColumns().size());
        // A fresh Calendar is needed because c was moved to January.
        c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        for (int hour = 0; hour < 24; hour++) {
            long from = c.getTimeInMillis() / 1000 + hour * 3600;
            // Each hourly column must equal that hour's cloud usage divided by 10, exactly.
            assertEquals(use("A0B1C2D3E4F5", 1, 1, from, from + 3600) / 10f, data.getColumns().get(hour).getValues().get(0).getValue(), 0f);
        }
        assertEquals("日总用电量", ((TextView) detail.findViewById(R.id.total_text)).getText().toString());
        // The selected button's text turns white while the others stay 0xFF404040.
        assertEquals(android.graphics.Color.WHITE, ((TextView) detail.findViewById(R.id.button3_r)).getCurrentTextColor());
        assertEquals(0xFF404040, ((TextView) detail.findViewById(R.id.button1_l)).getCurrentTextColor());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedStatisticsQueryLeavesOnlyTheComparisonButton() {
        DeviceSettingMainActivity detail = openLine("A0B1C2D3E4F5", "照明");
        detail.findViewById(R.id.tab_electric).performClick();
        idle();
        // With the box's users cleared, the statistics query made by button2_y fails, and only the
        // two-year comparison button stays visible.
        cloud().boxByMac("A0B1C2D3E4F5").users.clear();
        detail.findViewById(R.id.button2_y).performClick();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_twoyears).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_oneyears).getVisibility());
    }
}
