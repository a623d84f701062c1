package app.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The store named "Store", under the two names that its callers use. */
fun getDataStore2(context: Context): DataStore<Preferences> = DataStoreHelperKt.getDataStore(context)

fun Context.getDataStore(): DataStore<Preferences> = DataStoreHelperKt.getDataStore(this)
