// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.enums;

/** Pairing modes: EZ (broadcast) and AP (robot hotspot). */
public enum ActivatorModelEnum { TY_EZ, TY_AP }
