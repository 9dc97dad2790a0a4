/*
 * Runs the setup wizard's preload screen. It builds its view through VegaAppManager, uses
 * reflection to set hidden OEM window flags that intercept the home and recent keys, registers a
 * permission-guarded receiver and then broadcasts a request for the cid list. Replies fill in the
 * agreement text and the cid and package lists on the manager. When the view reports it is
 * finished, the activity disables its own package and closes.
 */
package com.almero.app.vegaapp.preinstall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.almero.app.vegaapp.preinstall.common.ViewManager;

import java.io.File;
import java.lang.reflect.Field;

public class PreInstallActivity extends Activity implements ViewManager.ViewCallback {
	private VegaAppManager localVegaAppManager;
	/**
	 * These are names of hidden constants in WindowManager.LayoutParams. A name the device lacks
	 * resolves to 0 in getWindowFlag, so the OR in onCreate simply leaves that flag out.
	 */
	public final static String[] WM_FLAG = {
		"OEM_FLAG_INTERCEPT_HOME_KEY",
		"OEM_FLAG_BLOCK_HOME_LONG_KEY",
		"OEM_FLAG_INTERCEPT_RECENT_KEY",
		"OEM_FLAG_BLOCK_RECENT_LONG_KEY",
		"OEM_FLAG_BLOCK_MENU_LONG_KEY",
		"OEM_FLAG_BLOCK_BACK_LONG_KEY",
		"OEM_FLAG_BLOCK_SEARCH_PANEL"
	};
	
	BroadcastReceiver m_odReceiver = new BroadcastReceiver() {  
		@Override  
		public void onReceive(Context a_oContext, Intent a_oIntent) {
			// agreement info
			if (a_oIntent.getAction().equals(Define.agreementInfoResponse)) {
				try {
					// The extras are read under the keys "gubuns" and "agreements". Note that
					// setAgreementContext takes the agreement first and the gubun second.
					String gubun = a_oIntent.getStringExtra("gubuns");
					String agreement = a_oIntent.getStringExtra("agreements");
					localVegaAppManager.setAgreementContext(agreement, gubun);
				} catch (Exception e) {}
			// load cid list
			} else if (a_oIntent.getAction().equals(Define.cidListResponse)) {
				try {
					// Both lists are replaced outright. If the sender left an extra out,
					// getStringArrayListExtra returns null and the field becomes null.
					localVegaAppManager.cidList = a_oIntent.getStringArrayListExtra("cid");
					localVegaAppManager.packageList = a_oIntent.getStringArrayListExtra("packagename");
				} catch (Exception e) {}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		localVegaAppManager = new VegaAppManager(this);
		// The callback has to be set before the view is shown, because onFinishView is only
		// reached through it.
		localVegaAppManager.setCallback(this);
		setContentView(localVegaAppManager.getContentView());
		
		// For Primary Home Key
		// For QuickMenu
		// For RecentApp List
		// For AppsPlaySearch
		int applyFlags = 0;
		// Example: if only two names resolve, to 0x1 and 0x4, applyFlags ends as 0x5. The other
		// names add 0.
		for (int i = 0; i < WM_FLAG.length; i++) {
			applyFlags |= getWindowFlag(WM_FLAG[i]);
		}
		// Values and mask are the same, so every resolved bit is set and all other OEM bits keep
		// their current state.
		setOemsFlags(this.getWindow(), applyFlags, applyFlags);
		
		// The receiver is registered before the request is broadcast, so a reply sent straight
		// away is not missed.
		registerReceiver();
		// Request cid list for AppsPlay
		Intent oIntent = new Intent(Define.cidListRequest);
		sendBroadcast(oIntent);
    }
	
	public static boolean isFactoryReset() {
		boolean isFactoryReset = false;
		File factoryFile = new File("/data/ds3_factory_flag");
		// Returns true when the marker file is absent and false when it exists.
		isFactoryReset = (factoryFile.exists()) ? false : true;
		return isFactoryReset;
	}
	
    @Override
    public boolean onKeyUp(int a_nKeyCode, KeyEvent a_oEvent) {
        boolean bIsProcessed = false;

        switch (a_nKeyCode) {
        case KeyEvent.KEYCODE_BACK:
            if ((a_oEvent.getFlags() & KeyEvent.FLAG_CANCELED) == 0) {
            }
            break;
        }
        return bIsProcessed;
    }

	/**
	 * Returns 0 when the field is missing or unreadable, so callers can OR the result in without
	 * checking it.
	 */
	public static int getWindowFlag(String flagName) {
		int nRet = 0;
		try {
			Field wfd = WindowManager.LayoutParams.class.getDeclaredField(flagName);
			wfd.setAccessible(true);
			nRet = wfd.getInt(null);
		} catch (Exception e) {
		}
		return nRet;
	}

	public static void setWindowFlag(WindowManager.LayoutParams params, String f, int v) {
		try {
			Field wfd = WindowManager.LayoutParams.class.getDeclaredField(f);
			wfd.setAccessible(true);
			wfd.setInt(params, v);
		} catch (Exception e) {
		}
	}
	
	public static void setOemsFlags(Window window, int values, int mask) {
		if (window != null) {
			try {
				WindowManager.LayoutParams params = window.getAttributes();
				Field oemField = WindowManager.LayoutParams.class.getDeclaredField("oemFlags");
				oemField.setAccessible(true);
				int oemFlags = oemField.getInt(params);
				// Clears the masked bits and copies those bits from values. Example: oemFlags
				// 1010, mask 0110 and values 0100 give (1010 & 1001) | 0100 = 1100.
				oemFlags = (oemFlags & ~mask) | (values & mask);
				setWindowFlag(params, "oemFlags", oemFlags);
				// The flags only take effect once the changed params are written back to the
				// window. Any failure before this line leaves the window unchanged.
				window.setAttributes(params);
			} catch (NoSuchFieldError ex) {
			} catch (Exception e) {
			}
		}
	}
	
	private void registerReceiver() {  
	    IntentFilter oFilter = new IntentFilter();  
	    oFilter.addAction(Define.agreementInfoResponse);
	    oFilter.addAction(Define.cidListResponse);
	    // Only broadcasts from senders holding responsePermission are delivered. The null handler
	    // makes onReceive run on the main thread.
	    registerReceiver(m_odReceiver, oFilter, Define.responsePermission, null);
	}
	
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreate.
		if (m_odReceiver != null)
			unregisterReceiver(m_odReceiver);
	}

	@Override
	public void onFinishView() {
		PackageManager pm = getPackageManager();
		// Disabling the app's own components keeps the wizard from being launched again.
		// DONT_KILL_APP keeps the process alive so that finish() still runs.
		pm.setApplicationEnabledSetting(getPackageName(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
		finish();
	}
}
