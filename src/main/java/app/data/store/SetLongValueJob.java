/*
 * A coroutine body that writes one long under a fixed preferences key into a MutablePreferences
 * receiver and returns Unit. The key and value are fixed at construction. create copies them into
 * a fresh instance bound to a receiver and continuation, whose invokeSuspend performs the write.
 * invoke performs the same write directly on the preferences object passed to it.
 */
package app.data.store;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.solrivex.develop.timer.data.store.DataStoreHelper$setValueLong$2",
   f = "DataStoreHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetLongValueJob extends SuspendLambda implements Function2<Object, Object, Object> {
   // This is set only in create. Running invokeSuspend on an instance built directly by the
   // constructor would call set on null.
   public Object receiver;
   public final Preferences.Key<Long> key;
   public final long value;

   // Arity 2 matches the receiver-plus-continuation shape of Function2.
   public SetLongValueJob(Preferences.Key<Long> key, long value, Continuation<? super SetLongValueJob> completion) {
      super(2, (Continuation) completion);
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, so a failed resumption never writes the value.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences) this.receiver).set(this.key, new Long(this.value));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
      SetLongValueJob job = new SetLongValueJob(this.key, this.value, (Continuation) completion);
      job.receiver = receiver;
      return (Continuation<Unit>) (Continuation) job;
   }

   // Applies the edit directly instead of going through a new coroutine instance.
   @Override
   public Object invoke(Object preferences, Object completion) {
      MutablePreferences mutablePreferences = (MutablePreferences) preferences;
      Continuation continuation = (Continuation) completion;
      if (continuation != null) {
         continuation.getContext();
      }
      // Unit.INSTANCE never carries a failure, so this check does not throw and the write always
      // happens.
      ResultKt.throwOnFailure(Unit.INSTANCE);
      // The primitive is boxed into a Long object because the key is typed Preferences.Key<Long>.
      mutablePreferences.set(this.key, new Long(this.value));
      return Unit.INSTANCE;
   }
}
