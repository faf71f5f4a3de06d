package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * Groups a type with its optional default qualifiers and argument type parameter.
 */
data class TypeAndDefaultQualifiers(
    @JvmField val type: iv3,
    @JvmField val defaultQualifiers: cf3?,
    @JvmField val typeParameterForArgument: t93?,
    @JvmField val isFromStarProjection: Boolean
)
