package com.dordabex.whatsapp.dualspace.whatscan.ui.view

@JvmField
val javaLangClassId = qm3("java.lang.Class")

/**
 * Builds the projection for a type parameter: supertype usages get a projection of its
 * star projection type, all other usages a [uv3] of the parameter itself.
 */
internal fun createTypeParameterType(typeParameter: t93, attr: ph3): cw3 =
    if (attr.a == bg3.SUPERTYPE) ew3(typeParameter.g4())
    else uv3(typeParameter)

/**
 * A given typeParameter becomes the only visited parameter; without one, visitedTypeParameters is
 * null.
 */
internal fun bg3.createTypeAttributes(isRaw: Boolean = false, typeParameter: t93? = null): ph3 {
    return ph3(this, isRaw = isRaw, visitedTypeParameters = typeParameter?.let { setOf(it) })
}
