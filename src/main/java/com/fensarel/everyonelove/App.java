/*
 * Process-wide startup and shared state. onCreate runs init once. init restores the saved user id,
 * token and the two upper limits into static fields, initialises the map SDK, starts a one-shot
 * location fix and initialises push. Other classes read the static fields directly, so they hold
 * defaults until init has run, and the coordinates stay at defaults until the first fix arrives.
 */
package com.fensarel.everyonelove;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;

import unnamed.ServerConfig;
import unnamed.AppInitializer;
import unnamed.PreferenceUtil;
import unnamed.UserStorage;

/**
 * 基于百度地图sdk获取当前位置
 */
public class App extends Application {
	public static Application instance;
	public static String userId = null;
	public static String token = null;

	/**
	 * These stay 0 until LocationReceiver gets a fix, and clearUserInfo resets them to 0.
	 */
	public static double latitude;
	public static double longitude;
	public static BDLocation location;
	private LocationClient locationClient = null;

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	private void init() {
		instance = this;
		AppInitializer.init(this);
		userId = UserStorage.getUserValue(this, "userId");
		token = UserStorage.loadToken(this);
		// Falls back to 10 and 30 when nothing has been stored yet.
		ServerConfig.loveNumUpperLimit = PreferenceUtil.getInt(this,
				"loveNumUpperLimit", 10);
		ServerConfig.expressFeeUpperLimit = PreferenceUtil.getInt(this,
				"expressFeeUpperLimit", 30);
		SDKInitializer.initialize(this);
		startLocation();
		JPushInterface.setDebugMode(ServerConfig.notProductMode);
		JPushInterface.init(this);
	}

	/**
	 * The client is created and configured only once, so a later call only restarts it if it was
	 * stopped.
	 */
	private void startLocation() {
		if (locationClient == null) {
			locationClient = new LocationClient(getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setIsNeedAddress(true);
			// Latitude and longitude come back in the bd09ll coordinate system.
			option.setCoorType("bd09ll");
			locationClient.setLocOption(option);
			locationClient.registerLocationListener(new LocationReceiver());
		}
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// Stopping after the first non-null result makes each start deliver one fix; a
				// null callback leaves the client running.
				locationClient.stop();
				App.latitude = location.getLatitude();
				App.longitude = location.getLongitude();
				App.location = location;
			}
		}
	}

	public static void clearUserInfo() {
		userId = null;
		token = null;
		latitude = 0;
		longitude = 0;
	}
}
