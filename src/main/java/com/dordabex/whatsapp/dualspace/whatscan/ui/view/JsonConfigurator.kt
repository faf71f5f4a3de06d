/*
 * Renderer option hook that adds NameRegistry.Defaults.excludedByDefault, as a single set element,
 * to the existing excludedNames.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object JsonConfigurator : ArityFunction(1), UnaryFunction<RendererOptions, Unit> {
    override fun invoke(withOptions: RendererOptions) {
        withOptions.excludedNames =
            withOptions.excludedNames + setOf(NameRegistry.Defaults.excludedByDefault)
    }
}
