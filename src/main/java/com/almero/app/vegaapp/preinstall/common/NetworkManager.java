/*
 * Checks whether Wi-Fi or mobile data is connected and caches the result in a static field shared
 * by the whole process. checkNetworkState queries the system and updates the cache, while
 * getConnectState only reads it, so it reports false until a check has found a connection.
 */
package com.almero.app.vegaapp.preinstall.common;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkManager {
	public static final class STATE {
		public static final int DATA_CONNECT = 2;
		public static final int WIFI_CONNECT = 1;
		public static final int DISCONNECTED = 0;
		public static final int ERROR = -1;
	}

	private static final String TAG = "NetworkManager";

	private static final NetworkManager INSTANCE = new NetworkManager();

	public static int m_nCurrentConnectState = STATE.DISCONNECTED;

	public static int checkNetworkState(Context context) {
		// ERROR stays only if a query below throws; each completed check replaces it.
		m_nCurrentConnectState = STATE.ERROR;

		ConnectivityManager cMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Wi-Fi wins over mobile data when both are connected; the mobile info is null-checked
		// because getNetworkInfo returns null for a network type the device lacks.
		if (cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			m_nCurrentConnectState = STATE.WIFI_CONNECT;
		} else if (cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()) {
			m_nCurrentConnectState = STATE.DATA_CONNECT;
		} else {
			m_nCurrentConnectState = STATE.DISCONNECTED;
		}

		return m_nCurrentConnectState;
	}

	public static boolean getConnectState() {
		boolean nResult = false;
		switch (m_nCurrentConnectState) {
		case STATE.WIFI_CONNECT:
			nResult = true;
			break;
		case STATE.DATA_CONNECT:
			nResult = true;
			break;
		case STATE.DISCONNECTED:
		case STATE.ERROR:
		default:
			nResult = false;
			break;
		}
		return nResult;
	}

	/**
	 * The instance holds no state; all state is static.
	 */
	public static NetworkManager getInstance() {
		return INSTANCE;
	}
}
