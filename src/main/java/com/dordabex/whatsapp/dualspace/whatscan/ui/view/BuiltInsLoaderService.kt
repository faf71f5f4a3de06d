/*
 * Defines a service that builds a PackageFragmentProvider from storage, a module, class factories,
 * a declaration filter and a parts provider. The companion finds one implementation lazily through
 * ServiceLoader, using this interface's own class loader.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.util.ServiceLoader

interface BuiltInsLoaderService {
    fun createProvider(
        storage: BuiltInsStorage,
        module: BuiltInsModule,
        classFactories: Iterable<ClassFactory>,
        declarationFilter: DeclarationFilter,
        classPartsProvider: ClassPartsProvider,
        fallback: Boolean
    ): PackageFragmentProvider

    companion object {
        // Implementation is looked up through META-INF/services
        val loader: Lazy<BuiltInsLoaderService> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Under PUBLICATION mode, concurrent first reads may each run this lookup, but all of
            // them see the first stored value.
            val implementations = ServiceLoader.load(
                BuiltInsLoaderService::class.java,
                BuiltInsLoaderService::class.java.classLoader
            )
            // Only the first registered implementation is used; an empty result throws.
            implementations.firstOrNull()
                ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
