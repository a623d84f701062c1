/*
 * A coroutine body that writes one boolean under a fixed preferences key into a MutablePreferences
 * receiver and returns Unit. The key and value are fixed at construction. create copies them into
 * a fresh instance bound to a receiver and continuation, whose invokeSuspend then does the write.
 * invoke skips that step and writes straight onto the preferences object it is given.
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
   c = "com.solrivex.develop.timer.data.store.DataStoreHelper$setValueBoolean$2",
   f = "DataStoreHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetBooleanValueJob extends SuspendLambda implements Function2<Object, Object, Object> {
   // This is set only in create. Running invokeSuspend on an instance built directly by the
   // constructor would call set on null.
   public Object receiver;
   public final Preferences.Key<Boolean> key;
   public final boolean value;

   // Arity 2 matches the receiver-plus-continuation shape of Function2.
   public SetBooleanValueJob(Preferences.Key<Boolean> key, boolean value, Continuation<? super SetBooleanValueJob> completion) {
      super(2, (Continuation) completion);
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, so a failed resumption never writes the value.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences) this.receiver).set(this.key, this.value);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
      SetBooleanValueJob job = new SetBooleanValueJob(this.key, this.value, (Continuation) completion);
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
      // Unit.INSTANCE never carries a failure, so this check does not throw and control always
      // reaches the set call.
      ResultKt.throwOnFailure(Unit.INSTANCE);
      mutablePreferences.set(this.key, this.value);
      return Unit.INSTANCE;
   }
}
