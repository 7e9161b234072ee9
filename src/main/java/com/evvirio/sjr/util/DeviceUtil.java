package com.evvirio.sjr.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * The Wi-Fi MAC address sent as "mac" on login; "" when there is none. Since Android 6 the
     * system answers the fixed 02:00:00:00:00:00.
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String mac = info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
