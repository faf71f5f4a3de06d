/*
 * Helpers for building the attributes and projections used when Java types are loaded into Kotlin
 * reflection descriptors. createTypeAttributes wraps a TypeUsage into JavaTypeAttributes, and
 * createTypeParameterType chooses a projection for a type parameter based on that usage.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

@JvmField
val javaLangClassFqName = FqName("java.lang.Class")

/**
 * Builds the projection for a type parameter: supertype usages get a projection of its
 * star projection type, all other usages a [StarProjectionImpl] of the parameter itself.
 */
internal fun createTypeParameterType(typeParameter: TypeParameterDescriptor, attr: JavaTypeAttributes): TypeProjection =
    if (attr.howThisTypeIsUsed == TypeUsage.SUPERTYPE) TypeProjectionImpl(StarProjectionImplKt.starProjectionType(typeParameter))
    else StarProjectionImpl(typeParameter)

/**
 * Flexibility is always INFLEXIBLE. A given typeParameter becomes a one-element set, and an
 * omitted one gives null rather than an empty set.
 */
internal fun TypeUsage.createTypeAttributes(isRaw: Boolean = false, typeParameter: TypeParameterDescriptor? = null): JavaTypeAttributes {
    return JavaTypeAttributes(this, JavaTypeFlexibility.INFLEXIBLE, isRaw, false, typeParameter?.let { setOf(it) }, null)
}
