/*
 * Exposes the app's Xiaomi push receive permission name as a constant.
 */
package com.ixtevik.dserlife;

public final class Manifest
{
    public static final class permission
    {
        public static final String MIPUSH_RECEIVE = "com.ixtevik.dserlife.permission.MIPUSH_RECEIVE";
    }
}
