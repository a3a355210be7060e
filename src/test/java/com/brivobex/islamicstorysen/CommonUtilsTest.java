/*
 * Checks CommonUtils.isNetworkAvailable against Robolectric's ConnectivityManager shadow, where
 * each network type's info is set by hand; the steps build on each other, so mobile alone, then
 * neither, then wifi alone must give true, false, true.
 */
package com.brivobex.islamicstorysen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest
{

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void onlineWithMobileOrWifiConnectedOfflineWithNeither()
	{
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		assertEquals(true, CommonUtils.isNetworkAvailable(context));

		// Wifi is still disconnected from the first step, so this leaves no connected network.
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		assertEquals(false, CommonUtils.isNetworkAvailable(context));

		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertEquals(true, CommonUtils.isNetworkAvailable(context));
	}

	private void network(int type, NetworkInfo.State state)
	{
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		// Replaces only this type's info, marked available, with a subtype of 0 and the detailed
		// state matching the plain one.
		shadowOf(cm).setNetworkInfo(type,
				ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}

}
