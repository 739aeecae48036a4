package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the robot answered (time set or data connect), so it is online.
 */
public class OnlineBean {
}
