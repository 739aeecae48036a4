/*
 * Tests clean records and maps against the TuyaCloud stub. A robot's map frames are sent with
 * frame, and its records are reported on datapoint "15" as fixed-width digit strings. Each record
 * lists with the frame sent just before it. The tests then read the record list, open a record's
 * map and compare the drawn points with points. records reaches the list through the D900 detail
 * screen's More menu.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;

import com.ixtevik.dserlife.main.DeviceDetailActivity;
import com.ixtevik.dserlife.main.LaserDeviceDetailActivity;
import com.ixtevik.dserlife.main.MapRecordActivity;
import com.ixtevik.dserlife.widget.MapPathView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static com.ixtevik.dserlife.DeviceDetailTest.titleBar;
import static com.ixtevik.dserlife.DeviceSettingsTest.list;
import static com.ixtevik.dserlife.DeviceSettingsTest.more;
import static com.ixtevik.dserlife.DeviceSettingsTest.ok;
import static com.ixtevik.dserlife.DeviceSettingsTest.open;
import static com.ixtevik.dserlife.DeviceDetailTest.pairRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.removeRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.report;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.DeviceSettingsTest.row;
import static com.ixtevik.dserlife.DeviceSettingsTest.rowText;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;

/** Clean records (paging, delete, a record's map), their parsing, and the latest map. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void close() {
        DeviceDetailTest.closeAll();
    }

    /** The robot sends a map frame of the points (x, y, ...). */
    private static void frame(int... xy) {
        // Each coordinate is a big-endian signed 16-bit value, two bytes per number. For example
        // frame(0, 0, 3, -3) sends 00 00 00 00 00 03 FF FD. Values outside -32768..32767 would
        // wrap when cast.
        ByteBuffer b = ByteBuffer.allocate(xy.length * 2);
        for (int v : xy) {
            b.putShort((short) v);
        }
        TuyaCloud.sendFrame(robot.devId, b.array());
    }

    private static List<PointF> points(float... xy) {
        // An odd trailing value is dropped by the integer division.
        PointF[] p = new PointF[xy.length / 2];
        for (int i = 0; i < p.length; i++) {
            p[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
        }
        return Arrays.asList(p);
    }

    private static List<PointF> drawn(Activity map) {
        return ((MapPathView) map.findViewById(R.id.map_view)).getPoints();
    }

    private static int count(Activity records) {
        return list(records).getAdapter().getItemCount();
    }

    private static Activity records() {
        return more(open(LaserDeviceDetailActivity.class), R.id.tv_pop_record);
    }

    @Test
    public void pageDeleteAndOpenARecordsMap() {
        pairRobot(Constant.D900List.get(0));
        // Record n is a 12-digit id, three digits "050", a 3-digit time and a 4-digit area. n = 5
        // gives "000000000005" "050" "005" "0010", meaning ID 5, 5 min, 10 m². Its map frame is
        // (0,0)-(n,-n).
        for (int n = 1; n <= 32; n++) {
            frame(0, 0, n, -n);
            report("15", String.format("%012d050%03d%04d", n, n, 2 * n));
        }
        Activity records = records();
        // The newest record comes first, and a page holds 30. Row 0 is ID 32 with area 2 × 32 =
        // 64. Loading more brings in the last two.
        assertEquals(30, count(records));
        assertEquals("64m²", rowText(records, 0, R.id.tv_clean_area));
        assertEquals("32min ID:32", rowText(records, 0, R.id.tv_clean_time));
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(32, count(records));

        row(records, 1).performClick();
        // Row 1 is ID 31, and its map is the frame sent just before record 31.
        assertEquals(points(0, 0, 31, -31), drawn(open(next(records))));

        row(records, 0).performLongClick();
        ok();
        // After record 32 is deleted the list reloads its first page: 30 of the 31 left, headed by
        // ID 31.
        assertEquals(30, count(records));
        assertEquals("31min ID:31", rowText(records, 0, R.id.tv_clean_time));
        titleBar(records, 2).performClick();
        ok();
        // After the title-bar action is confirmed, only ID 1, the one record not on the loaded
        // page, remains.
        assertEquals(1, count(records));
        assertEquals("1min ID:1", rowText(records, 0, R.id.tv_clean_time));
        row(records, 0).performLongClick();
        ok();
        assertEquals(0, list(records).getChildCount());
    }

    @Test
    public void recordFieldsAreReadByPosition() {
        pairRobot(Constant.D900List.get(0));
        // The values include negatives and the minimum short, so sign handling in the frame is
        // checked end to end.
        frame(-2, 300, 256, -32768);
        report("15", "000000004321" + "085" + "042" + "0137");
        // Twenty-two zeros and a 17-character string are both reported, yet only one row is
        // listed, so neither becomes a record.
        report("15", "0000000000000000000000");
        report("15", "12345678901234567");
        Activity records = records();
        assertEquals(1, count(records));
        assertEquals("137m²", rowText(records, 0, R.id.tv_clean_area));
        assertEquals("42min ID:4321", rowText(records, 0, R.id.tv_clean_time));

        row(records, 0).performClick();
        Intent intent = next(records);
        // The record id travels as a long extra and selects that record's map.
        assertEquals(4321L, intent.getLongExtra("mapId", 0));
        Activity map = open(intent);
        assertEquals(map.getString(R.string.map_area, "137"), text(map, R.id.tv_map_area));
        assertEquals(map.getString(R.string.map_time, "42"), text(map, R.id.tv_map_time));
        assertEquals(points(-2, 300, 256, -32768), drawn(map));

        // A refresh that fails leaves no stale row on screen.
        removeRobot();
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        assertEquals("DEVICE_NOT_EXISTdevice does not exist", toast());
        assertEquals(0, list(records).getChildCount());
    }

    @Test
    public void mapShowsTheLatestPathWithAreaAndTime() {
        // The D400 robot's area 12 and time 30, paired with datapoints "14" and "107" here, are
        // what the map screen must show.
        pairRobot(Constant.D400List.get(0), "14", 12, "107", 30);
        frame(0, 0, 400, 0);
        frame(400, -2, -300, 200);
        Activity detail = open(DeviceDetailActivity.class);
        click(detail, R.id.iv_map);
        Activity map = open(next(detail));
        assertEquals(map.getString(R.string.map_area, "12"), text(map, R.id.tv_map_area));
        assertEquals(map.getString(R.string.map_time, "30"), text(map, R.id.tv_map_time));
        // Frames sent one after another are joined in order into a single path.
        assertEquals(points(0, 0, 400, 0, 400, -2, -300, 200), drawn(map));

        // An id with no matching record toasts an error instead of showing a map.
        open(new Intent(RuntimeEnvironment.getApplication(), MapRecordActivity.class)
                .putExtra("devId", robot.devId).putExtra("mapId", 7L));
        assertEquals("no such clean record", toast());
    }
}
