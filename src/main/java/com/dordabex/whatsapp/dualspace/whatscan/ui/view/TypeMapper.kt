/*
 * Maps class descriptors to a caller-chosen type T and to names, and lets implementations
 * preprocess types, write types and pick a common supertype.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface TypeMapper<T> {
    fun mapToType(classDescriptor: ClassDescriptor): T

    fun mapToName(classDescriptor: ClassDescriptor): String

    fun mapToInternalName(classDescriptor: ClassDescriptor): String

    fun preprocessType(kotlinType: KotlinType): KotlinType?

    fun isRawTypeAllowed(): Boolean

    fun writeType(kotlinType: KotlinType, classDescriptor: ClassDescriptor?)

    fun commonSupertype(collection: Collection<KotlinType>): KotlinType?
}
