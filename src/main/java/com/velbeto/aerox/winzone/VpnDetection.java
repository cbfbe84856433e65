/*
 * Reports whether any network known to the connectivity manager has VPN transport. Networks whose
 * capabilities are null are skipped, and with no networks the result is false.
 */
package com.velbeto.aerox.winzone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class VpnDetection {
	
	public static boolean IsVpnConnected(Context _context) {
		ConnectivityManager _manager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (Network _network : _manager.getAllNetworks()) {
			NetworkCapabilities _capabilities = _manager.getNetworkCapabilities(_network);
			if (_capabilities != null && _capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
				return true;
			}
		}
		return false;
	}
}
