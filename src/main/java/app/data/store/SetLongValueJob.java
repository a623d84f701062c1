package app.data.store;

import e.m.b.h.MutablePreferences;
import e.m.b.h.Preferences;

import f.d.b.c.e.a.vr;

import j.Unit;
import j.o.Continuation;
import j.o.j.a.DebugMetadata;
import j.o.j.a.SuspendLambda;
import j.q.b.Function2;

/**
 * Suspend block that writes one long under key into the MutablePreferences it receives. It mirrors
 * the Boolean job; only the key type and the boxing differ.
 */
@DebugMetadata(
   c = "com.solrivex.develop.timer.data.store.DataStoreHelper$setValueLong$2",
   f = "DataStoreHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetLongValueJob extends SuspendLambda implements Function2 {
   // This is set only in create. Running invokeSuspend on an instance built directly by the
   // constructor would call d on null.
   public Object receiver;
   public final Preferences.Key<Long> key;
   public final long value;

   public SetLongValueJob(Preferences.Key<Long> key, long value, Continuation<? super SetLongValueJob> completion) {
      super(2, (Continuation) completion);
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      vr.t0(result);
      MutablePreferences preferences = (MutablePreferences) this.receiver;
      Preferences.Key<Long> key = this.key;
      long value = this.value;
      // The long is boxed because the key is typed Preferences.Key<Long> and the stored value is
      // an object.
      preferences.d(key, new Long(value));
      return Unit.a;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each run gets a fresh instance with the same key and value and its own receiver, so one
      // job object can be started repeatedly.
      SetLongValueJob job = new SetLongValueJob(this.key, this.value, (Continuation) completion);
      job.receiver = value;
      return (Continuation<Unit>) (Continuation) job;
   }

   // Applies the edit directly instead of going through a new coroutine instance.
   @Override
   public Object invoke(Object preferences, Object completion) {
      MutablePreferences mutablePreferences = (MutablePreferences) preferences;
      Continuation continuation = (Continuation) completion;
      Preferences.Key<Long> key = this.key;
      long value = this.value;
      if (continuation != null) {
         continuation.getContext();
      }
      vr.t0(Unit.a);
      mutablePreferences.d(key, new Long(value));
      return Unit.a;
   }
}
