// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** One pairing run. */
public interface ITuyaActivator { void start(); void stop(); void onDestroy(); }
