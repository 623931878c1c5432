/*
 * Receives JPush SDK broadcasts, logs each one with all its extras, and branches on the action. A
 * delivered notification triggers an app-level ordered broadcast so other receivers can record a
 * new message. An opened notification has its JSON extra parsed; its t field picks an order or
 * goods detail screen, the open is reported back to JPush, and a second broadcast carries the type
 * and id. Registration, rich-push and connection-change actions are only logged, and custom
 * messages go to an empty handler.
 */
package com.fensarel.everyonelove.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Navigator;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		        
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleCustomMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
			
			Intent broadcast = new Intent();
			// Sent with no receiver permission and no extras; the action alone tells listeners
			// that a notification arrived.
			broadcast.setAction("fensarel.everyonelove.message.add");
			context.sendOrderedBroadcast(broadcast, null);
		        
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
			JSONObject object = null;
			try {
				// If the extra is not valid JSON, the exception is printed and object stays null,
				// so neither navigation nor the broadcast happens.
				object = new JSONObject(content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (object != null) {
				Intent broadcast = new Intent();
				broadcast.setAction("fensarel.everyonelove.message.del");
				// optLong and optInt return 0 for missing keys. A payload without t therefore
				// opens nothing and the broadcast carries no type, but the open is still reported
				// and the id, possibly 0, is still sent.
				long id = object.optLong("id");
				if (object.optInt("t") == 1) {
					Navigator.openOrderDetailFromMain(context, id);
					broadcast.putExtra("type", "order");
				} else if (object.optInt("t") == 2) {
					Navigator.openGoodsDetailFromHome(context, id);
					broadcast.putExtra("type", "goods");
				}
				JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
				broadcast.putExtra("id", id);
				context.sendOrderedBroadcast(broadcast, null);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        		
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	
	// 将所有的 intent extra 数据拼成字符串
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and connection flag are not strings, so they are read with typed
			// getters; getString would return null for them.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 自定义消息目前不做处理
	private void handleCustomMessage(Context context, Bundle bundle) {
	}
}
