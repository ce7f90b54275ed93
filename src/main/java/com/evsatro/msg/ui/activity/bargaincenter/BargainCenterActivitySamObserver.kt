/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes every onChanged value to
 * it.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class BargainCenterActivitySamObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality rests only on the wrapped function, so any Observer that is also a FunctionAdapter
     * around an equal function counts as equal; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
