package com.ixtevik.dserlife.bean;

/**
 * EventBus event: a factory-test frame from the robot, as a hex string.
 */
public class TestBean {
    private final String data;

    public TestBean(String hexData) {
        data = String.valueOf(hexData);
    }

    public String getData() {
        return data;
    }
}
