/*
 * Runs the holder's stored initializer to produce its Config, then clears it. A second call then
 * finds null and throws AssertionError.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class JvmBuiltinsInitializer(private val builtIns: JvmBuiltinsHolder) : () -> JvmBuiltinsHolder.Config {
    override fun invoke(): JvmBuiltinsHolder.Config {
        val initializer = builtIns.initializer
            ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
        val config = initializer.invoke()
        // The initializer is only run once
        builtIns.initializer = null
        return config
    }
}
