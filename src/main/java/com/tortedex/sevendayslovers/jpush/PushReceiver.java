/*
 * Receives JPush broadcasts and reacts to two actions.
 */
package com.tortedex.sevendayslovers.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.tortedex.sevendayslovers.event.EventNotification;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The two checks are independent, but one intent has one action, so at most one branch
		// runs. Opening a notification brings the app's main screen forward.
		if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
			Intent mainIntent = new Intent(context, MainActivity.class);
			// NEW_TASK is required when starting an activity from a receiver's context. CLEAR_TOP
			// with SINGLE_TOP reuses an existing MainActivity, closing screens above it instead of
			// creating a second instance.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
          Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
		}

		if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
			// Subscribers on the default EventBus are told that a notification arrived, with the
			// flag set to true.
			EventBus.getDefault().post(new EventNotification(true));
		}
	}
}
