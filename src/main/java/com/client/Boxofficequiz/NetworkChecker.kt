/*
 * Reports whether the device has an active network, using NetworkCapabilities on API 23 and up and
 * the older NetworkInfo below that.
 */
package com.client.Boxofficequiz

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkChecker {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val nwc = connectivityManager.getNetworkCapabilities(network)
                if (nwc != null) {
                    // Only Wi-Fi or cellular transport counts, so a network with neither, such as
                    // Ethernet alone, yields false.
                    return nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.isConnected) {
                    return true
                }
            }
        }
        // Reached when there is no active network, no capabilities, or no connection.
        return false
    }
}
