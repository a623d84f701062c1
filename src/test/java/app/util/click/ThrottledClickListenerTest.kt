/*
 * Checks that ThrottledClickListener lets the first click through, drops a second one inside its
 * 60,000 ms interval, and lets a later click through.
 */
package app.util.click

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ThrottledClickListenerTest {
    @Test
    fun clicksWithinTheIntervalAreDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        val listener = ThrottledClickListener(ClickDelegateLambda({ clicks += 1 }, view) as (View) -> Unit, 60_000L)
        listener.onClick(view)
        listener.onClick(view)
        assertEquals(1, clicks)
        // Moving lastClickTime back by the whole interval lets the next click count without
        // waiting.
        listener.lastClickTime -= 60_000L
        listener.onClick(view)
        assertEquals(2, clicks)
    }
}
