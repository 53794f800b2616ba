/*
 * Reports connectivity: false when the service is missing, when there is no active network, or
 * when that network is not connected.
 */
package common

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = conMgr?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
