/*
 * An immutable record holding a Kotlin type with the Java default qualifiers in force, the type
 * parameter an argument stands for, and whether the type came from a star projection.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers
import kotlin.reflect.jvm.internal.impl.types.KotlinType

data class TypeAndDefaultQualifiers(
    @JvmField val type: KotlinType,
    @JvmField val defaultQualifiers: JavaDefaultQualifiers?,
    @JvmField val typeParameterForArgument: TypeParameterDescriptor?,
    @JvmField val isFromStarProjection: Boolean
)
