/*
 * Robolectric tests for CommandUtils. parseCommand is given a dp JSON object, and every bean it
 * posts on the default EventBus is collected by registering this test as a catch-all subscriber
 * around the call. The same dp ids are decoded through whichever family table Constant currently
 * holds, so the test switches tables and checks that the bean types change. It also checks the
 * clean mode remembered per device and the mode names that timers show.
 */
package com.ixtevik.dserlife;

import com.ixtevik.dserlife.bean.CleanArea;
import com.ixtevik.dserlife.bean.CleanStatusBean;
import com.ixtevik.dserlife.bean.CleanTime;
import com.ixtevik.dserlife.bean.FanStatusBean;
import com.ixtevik.dserlife.bean.FaultBean;
import com.ixtevik.dserlife.bean.OnlineBean;
import com.ixtevik.dserlife.bean.PressureBean;
import com.ixtevik.dserlife.bean.WaterStatusBean;
import com.ixtevik.dserlife.bean.WorkStatusBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** CommandUtils: dp reports read through the current family's table, and the clean mode names of timers. */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    private final List<Object> beans = new ArrayList<>();

    /**
     * Subscribing to Object receives every event type posted, so all beans land in the list.
     */
    @Subscribe
    public void on(Object bean) {
        beans.add(bean);
    }

    private void parse(String json) {
        beans.clear();
        // The list is cleared and the test registered only for this parse, so the list holds just
        // this call's beans.
        EventBus.getDefault().register(this);
        CommandUtils.parseCommand(json);
        EventBus.getDefault().unregister(this);
    }

    private <T> T bean(Class<T> cls) {
        for (Object b : beans) {
            if (cls.isInstance(b)) {
                return cls.cast(b);
            }
        }
        // Fails the test, listing the beans seen, when no bean of the requested type was posted.
        throw new AssertionError("no " + cls.getSimpleName() + " in " + beans);
    }

    @Test
    public void sameDpIdsMeanOtherThingsPerFamily() {
        // The device id in the shared device bean is the key under which the clean mode is
        // remembered, as the checks on bot1 below show.
        Constant.deviceBean = new DeviceBean();
        Constant.deviceBean.devId = "bot1";
        Constant.initD400Map();
        parse("{\"101\":\"CLEANING\",\"107\":17,\"14\":23,\"17\":\"E3\",\"119\":true,\"102\":\"clean_wall\"}");
        // Six dps give six beans; under this table, 17 is a fault and 119 reports online.
        assertEquals(6, beans.size());
        assertEquals("CLEANING", bean(WorkStatusBean.class).getWorkStatus());
        assertEquals(17, bean(CleanTime.class).getTime());
        assertEquals(23, bean(CleanArea.class).getArea());
        assertEquals("E3", bean(FaultBean.class).getFaultStr());
        bean(OnlineBean.class);
        assertEquals("clean_wall", bean(CleanStatusBean.class).getCleanStatus());
        // These three dps yield a single bean, and the remembered mode stays clean_wall, so
        // find_sta is not stored as a clean mode.
        parse("{\"17\":\"0\",\"102\":\"find_sta\",\"999\":1}");
        assertEquals(1, beans.size());
        assertEquals("clean_wall", CommonUtils.getCurCleanModel("bot1"));

        // Under this table the same ids mean water, pressure, fan and time, and dp 3 carries the
        // clean mode.
        Constant.initD900Map();
        parse("{\"101\":\"4\",\"107\":3,\"14\":\"2\",\"17\":12,\"106\":3140509,\"3\":\"mop\"}");
        assertEquals(6, beans.size());
        assertEquals("4", bean(WaterStatusBean.class).getWaterStatus());
        assertEquals(3, bean(PressureBean.class).getPressure());
        assertEquals("2", bean(FanStatusBean.class).getFanStatus());
        assertEquals(12, bean(CleanTime.class).getTime());
        bean(OnlineBean.class);
        assertEquals("mop", CommonUtils.getCurCleanModel("bot1"));
        assertEquals("mop", CommonUtils.getAllCleanModel().get("bot1"));
    }

    @Test
    public void cleanModeNamesOfTimers() {
        String[][] cases = {{"{\"102\":\"clean_wall\"}", "Edge"}, {"{\"102\":\"clean_spot\"}", "Spot"},
                {"{\"102\":\"find_sta\"}", "Return to base"}, {"{\"3\":\"smart\"}", "Auto clean"},
                {"{\"3\":\"random\"}", "Random"}, {"{\"3\":\"mop\"}", "Mop"}, {"{\"3\":\"chargego\"}", "Return to base"},
                {"{\"112\":\"1\"}", ""}};
        for (String[] c : cases) {
            // The dp JSON is the assertion message; an unrecognised dp gives an empty name.
            assertEquals(c[0], c[1], CommandUtils.getCleanModeName(RuntimeEnvironment.getApplication(), c[0]));
        }
    }
}
