package app.data.store;

import android.content.Context;

import e.m.a.DataStore;
import e.m.b.h.Preferences;

import j.q.c.Intrinsics;
import j.q.c.PackageReference;
import j.q.c.PropertyReference1Impl;
import j.q.c.Reflection;
import j.r.ReadOnlyProperty;
import j.u.KProperty;

import k.a.CoroutineScope;
import k.a.Dispatchers;

/**
 * Holds the single delegate behind getDataStore for the store named "Store". It is built once in
 * the static initializer.
 */
public final class DataStoreHelperKt {
   public static final KProperty<Object>[] $$delegatedProperties;
   public static final ReadOnlyProperty dataStore;

   static {
      KProperty[] properties = new KProperty[1];
      if (Reflection.a == null) {
         throw null;
      }
      // The property reference carries the getter's JVM signature. The delegate's getValue
      // therefore receives a KProperty that describes dataStore.
      PackageReference owner = new PackageReference(DataStoreHelperKt.class, "app_release");
      PropertyReference1Impl property = new PropertyReference1Impl(owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
      Reflection.b(property);
      properties[0] = property;
      $$delegatedProperties = properties;
      e.m.b.a_2 produceMigrations = e.m.b.a_2.p;
      Dispatchers dispatchers = Dispatchers.a;
      // Preferences are written on the IO dispatcher under a supervisor job
      CoroutineScope scope = j.m.f_2.b(Dispatchers.c.plus(j.m.f_2.d(null, 1)));
      Intrinsics.e("Store", "name");
      Intrinsics.e(produceMigrations, "produceMigrations");
      Intrinsics.e(scope, "scope");
      dataStore = new e.m.b.c("Store", produceMigrations, scope);
   }

   public static final DataStore<Preferences> getDataStore(Context context) {
      Intrinsics.e(context, "<this>");
      // Index 0 is the only entry in $$delegatedProperties, matching the one-element array built
      // above.
      return (DataStore) dataStore.getValue(context, $$delegatedProperties[0]);
   }
}
