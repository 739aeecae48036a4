/*
 * Test screen for one device. Each button sends one command under key "105", and readings
 * delivered as TestBean events are drawn as a rolling line chart. onCreate registers with EventBus
 * and onDestroy unregisters, so parse runs on the main thread only while the activity lives.
 * parseData turns each payload into ten integers, appends them to dataList (capped at 500), and
 * rebuilds the chart from the whole list. One second after each button press, the runnable empties
 * dataList. Readings received within that second are dropped, and the curve restarts from later
 * payloads.
 */
package com.ixtevik.dserlife.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.TestBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleTestActivity extends BaseActivity {

    @BindView(R.id.linechart)
    LineChart lineChart;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * Rolling history kept across payloads; a value's index in this list is its x position on the
     * chart.
     */
    private ArrayList<Integer> dataList = new ArrayList<>();

    private ITuyaDevice mDevice;
    /**
     * The Handler is created with the activity on the main thread, so the runnable runs on the
     * same thread as parse and the two never touch dataList at once.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        EventBus.getDefault().register(this);
        // The device handle comes from the "devId" extra and is used for every command this screen
        // sends.
        mDevice = TuyaHomeSdk.newDeviceInstance(getIntent().getStringExtra("devId"));
        initChart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initChart() {
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.setBorderColor(Color.BLUE);
        // The chart is display-only: touch, drag and scaling are all off.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setDrawGridBackground(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        // The left axis is pinned to start at zero, so the scale does not move with the lowest
        // reading.
        leftAxis.setAxisMinValue(0);
        leftAxis.setStartAtZero(true);
        leftAxis.setLabelCount(5);
    }

    /**
     * EventBus calls this on the main thread for each posted TestBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void parse(TestBean bean) {
        parseData(bean.getData());
    }


    /**
     * Scratch list reused for every payload; after parsing it holds only the latest payload's ten
     * values.
     */
    ArrayList<Integer> list = new ArrayList<>();
    private void parseData(String data) {
        lineChart.clear();
        list.clear();
        for (int i = 0; i < 10; i++) {
            // Value i is read from characters 4i to 4i+3 as hex, so "00FF" gives 255 and i = 9
            // reads characters 36 to 39. data needs at least 40 characters, or substring throws,
            // and a non-hex character makes parseInt throw NumberFormatException.
            int number = Integer.parseInt(data.substring(i * 4, i * 4 + 4), 16);
            list.add(number);
        }

        for (int i = 0; i < list.size(); i++) {
            // At most 500 points are kept. Example: with 495 stored, a payload of ten adds five to
            // reach 500, and each of the other five evicts the oldest point, leaving 500.
            if (dataList.size() < 500) {
                dataList.add(list.get(i));
            } else {//如果数组已满500个，就移除第一个，同时添加新的一个。
                dataList.remove(0);
                dataList.add(list.get(i));
            }
        }
        // Entries are rebuilt from the full history each time, so x runs from 0 to size-1 and
        // older points shift left after an eviction.
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            yValues.add(new Entry(i, dataList.get(i)));
        }
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // Creates a single red line with no point circles and no value labels.
            LineDataSet dataSet = new LineDataSet(yValues, "简单的折线图");
            dataSet.setCircleRadius(0);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setColor(Color.parseColor("#FF0000"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            lineChart.setData(lineData);
        }
    }

    /**
     * Posted one second after each command. It empties the history so the next chart rebuild uses
     * only payloads that arrive afterwards.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dataList.clear();
        }
    };

    @OnClick({R.id.btn_zuoqianshi, R.id.btn_zuodijian, R.id.btn_youdijian, R.id.btn_youcesu,
            R.id.btn_zuobianshua, R.id.btn_youlun, R.id.btn_zuolun, R.id.btn_zhongshua
            , R.id.btn_youqianshi, R.id.btn_youbianshua, R.id.btn_zhongqianshi, R.id.btn_zuocesu
            , R.id.btn_zhongdijian, R.id.btn_dianya})
    public void onViewClick(View view) {
        // A fresh map per click means each command carries only the one "105" entry. Every case
        // sends its own value the same way, then schedules the history reset.
        HashMap<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_zuoqianshi:
                map.put("105", "9");
                CommandUtils.pushCommand(this, mDevice, map);
                // Each press posts its own runnable, so presses less than a second apart clear the
                // history once per press.
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zuodijian:
                map.put("105", "6");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zhongqianshi:
                map.put("105", "10");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zhongdijian:
                map.put("105", "8");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_youdijian:
                map.put("105", "7");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_youqianshi:
                map.put("105", "11");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zuolun:
                map.put("105", "4");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zhongshua:
                map.put("105", "3");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_youlun:
                map.put("105", "5");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_youbianshua:
                map.put("105", "2");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zuobianshua:
                map.put("105", "1");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_zuocesu:
                map.put("105", "12");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_youcesu:
                map.put("105", "13");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
            case R.id.btn_dianya:
                map.put("105", "17");
                CommandUtils.pushCommand(this, mDevice, map);
                mHandler.postDelayed(runnable, 1000);
                break;
        }
    }
}
