// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Answer of a cloud API request (result.toString() is its JSON). */
public interface IRequestCallback { void onSuccess(Object result); void onFailure(String code, String error); }
