/*
 * Checks the factory test screen that is opened from the detail screen. Each button sends its test
 * number as dp 105, and byte frames pushed through TuyaCloud.sendFrame become points on the chart.
 * frame builds the frames, plot reads the first data set back, and both rely on
 * DeviceDetailTest.robot. closeAll destroys the screens after each test.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixtevik.dserlife.main.SingleTestActivity;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixtevik.dserlife.DeviceDetailTest.dp;
import static com.ixtevik.dserlife.DeviceDetailTest.launch;
import static com.ixtevik.dserlife.DeviceDetailTest.openRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static org.junit.Assert.assertEquals;

/** The factory test screen sends dp 105 test numbers and plots the robot's test frames. */
@RunWith(RobolectricTestRunner.class)
public class FactoryTestTest {

    @After
    public void close() {
        DeviceDetailTest.closeAll();
    }

    /** A frame of ten 16-bit big-endian samples from first, first+1, ... */
    private static void frame(int first) {
        // Twenty bytes hold ten two-byte samples.
        byte[] f = new byte[20];
        for (int i = 0; i < 10; i++) {
            // High byte first, then the low byte, which the cast cuts to 8 bits: frame(500) starts
            // 0x01, 0xF4, and 1 × 256 + 244 = 500.
            f[2 * i] = (byte) ((first + i) >> 8);
            f[2 * i + 1] = (byte) (first + i);
        }
        TuyaCloud.sendFrame(robot.devId, f);
        idle();
    }

    private static List<Float> plot(Activity a) {
        List<Float> ys = new ArrayList<>();
        // Reads the y values of data set 0 in chart order.
        for (Entry e : ((LineDataSet) ((LineChart) a.findViewById(R.id.linechart)).getData().getDataSetByIndex(0)).getValues()) {
            ys.add(e.getY());
        }
        return ys;
    }

    @Test
    public void buttonsSendTestNumbersAndFramesArePlotted() {
        Activity detail = openRobot(Constant.D400List.get(0));
        click(detail, R.id.iv_test);
        Intent intent = next(detail);
        assertEquals(SingleTestActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = launch(intent);
        // Each pair is {button, test number it sends}; the numbers run 1 to 13 and then 17 for
        // btn_dianya.
        int[][] buttons = {{R.id.btn_zuobianshua, 1}, {R.id.btn_youbianshua, 2}, {R.id.btn_zhongshua, 3},
                {R.id.btn_zuolun, 4}, {R.id.btn_youlun, 5}, {R.id.btn_zuodijian, 6}, {R.id.btn_youdijian, 7},
                {R.id.btn_zhongdijian, 8}, {R.id.btn_zuoqianshi, 9}, {R.id.btn_zhongqianshi, 10},
                {R.id.btn_youqianshi, 11}, {R.id.btn_zuocesu, 12}, {R.id.btn_youcesu, 13}, {R.id.btn_dianya, 17}};
        for (int[] b : buttons) {
            click(a, b[0]);
            assertEquals(String.valueOf(b[1]), dp("105"));
        }
        // Lets a second pass after the last button before any frame arrives.
        idle(1000);
        frame(500);
        frame(0x1000);
        List<Float> ys = plot(a);
        // Two frames give 20 points: 500 to 509, then 4096 (0x1000) onward.
        assertEquals(20, ys.size());
        assertEquals(500f, ys.get(0), 0);
        assertEquals(509f, ys.get(9), 0);
        assertEquals(4096f, ys.get(10), 0);
        // Fifty more frames give samples 0 to 499, 520 points in all, but the chart keeps 500, so
        // the 20 oldest are dropped and the first point is 0.
        for (int i = 0; i < 50; i++) {
            frame(i * 10);
        }
        ys = plot(a);
        assertEquals(500, ys.size());
        assertEquals(0f, ys.get(0), 0);
        assertEquals(499f, ys.get(499), 0);
        // Pressing the button again clears the chart, so one new frame leaves 10 points.
        click(a, R.id.btn_dianya);
        idle(1000);
        frame(7);
        assertEquals(10, plot(a).size());
    }
}
