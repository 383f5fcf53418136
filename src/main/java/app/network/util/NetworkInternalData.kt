package app.network.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Handles shared preference read write operations.
 */
class NetworkInternalData(mContext: Context) {
    private val preferences: SharedPreferences =
        mContext.getSharedPreferences("NETWORK_DATA", 0)
    /**
     * One editor is shared by every setValue call.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * Returns the value assigned to a key from the shared preferences or null.
     */
    fun getValue(key: String): String? {
        return preferences.getString(key, null)
    }

    fun setValue(key: String, value: String) {
        editor.putString(key, value)
        // commit() writes synchronously and blocks the calling thread until the write is stored.
        editor.commit()
    }

    companion object {
        private var instance: NetworkInternalData? = null

        @Synchronized
        fun getInstance(context: Context): NetworkInternalData {
            if (null == instance)
                instance =
                    NetworkInternalData(context)
            return this.instance!!
        }
    }
}
