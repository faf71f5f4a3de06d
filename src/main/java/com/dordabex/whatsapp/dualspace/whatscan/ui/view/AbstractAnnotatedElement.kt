/*
 * Base for annotated elements built on a reflected Java Type; equality, hashing and printing all
 * come from javaType alone.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.lang.reflect.Type

abstract class AbstractAnnotatedElement : AnnotationOwner {
    override fun findAnnotation(fqName: FqName): AnnotationElement? {
        // Scans in order and returns the first annotation whose class id converts to fqName;
        // annotations without a class id never match, and no match gives null.
        return getAnnotations().find { it.classId()?.asFqName() == fqName }
    }

    abstract val javaType: Type

    override fun equals(other: Any?): Boolean {
        return other is AbstractAnnotatedElement && javaType == other.javaType
    }

    override fun hashCode(): Int {
        return javaType.hashCode()
    }

    override fun toString(): String {
        return this::class.java.name + ": " + javaType
    }
}
