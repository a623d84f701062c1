/*
 * Creates one process-wide preferences DataStore named "Store" when the class is initialized and
 * hands it out per Context through getDataStore. The static block records a property reference for
 * the delegate, supplies an empty migration list and binds the store to an IO-dispatcher scope.
 * getDataStore then asks the ReadOnlyProperty delegate for its value, passing that stored
 * reference, so every caller shares the same store instance held by the delegate.
 */
package app.data.store;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreHelperKt {
   public static final KProperty<Object>[] $$delegatedProperties;
   public static final ReadOnlyProperty dataStore;

   static {
      KProperty[] properties = new KProperty[1];
      PackageReference owner = new PackageReference(DataStoreHelperKt.class, "app_release");
      PropertyReference1Impl property = new PropertyReference1Impl(owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
      Reflection.property1(property);
      properties[0] = property;
      $$delegatedProperties = properties;
      // No migrations run when the store is first opened, whatever Context is passed.
      Function1<Context, List<DataMigration<Preferences>>> produceMigrations = ctx -> Collections.emptyList();
      // Preferences are written on the IO dispatcher under a supervisor job
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
      Intrinsics.checkNotNullParameter("Store", "name");
      Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
      Intrinsics.checkNotNullParameter(scope, "scope");
      dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("Store", null, produceMigrations, scope);
   }

   public static final DataStore<Preferences> getDataStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      // The Context is the receiver and $$delegatedProperties[0] the property handed to the
      // delegate; the static block fills that slot before any static method can run.
      return (DataStore) dataStore.getValue(context, $$delegatedProperties[0]);
   }
}
