/*
 * Supplies the fragment it was built with as a producer function.
 */
package app.chart.task

import androidx.fragment.app.Fragment

class OwnerProvider(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return owner
    }
}
