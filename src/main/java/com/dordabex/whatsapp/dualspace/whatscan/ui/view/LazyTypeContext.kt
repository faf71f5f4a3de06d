/*
 * Holds components, a type parameter resolver and lazily supplied default qualifiers for type
 * work.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class LazyTypeContext(
    val components: ComponentContext,
    val typeParameterResolver: TypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<DefaultTypeQualifiers?>
) {

    /**
     * Taken from the Lazy delegate on each read.
     */
    val defaultTypeQualifiers: DefaultTypeQualifiers? by delegateForDefaultTypeQualifiers

    /**
     * Built during construction and handed this object and the same resolver.
     */
    val childContext: LazyChildTypeContext = LazyChildTypeContext(this, typeParameterResolver)
}
