package app.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The store named "Store", as an extension of the context. */
fun Context.getDataStore(): DataStore<Preferences> = DataStoreHelperKt.getDataStore(this)
