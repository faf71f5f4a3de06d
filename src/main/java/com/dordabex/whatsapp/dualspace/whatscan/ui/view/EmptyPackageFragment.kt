/*
 * Represents a Java package that holds nothing: annotations, subpackages and member lookups all
 * return empty lists, and findClass always returns null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class EmptyPackageFragment(override val fqName: FqName) : PackageFragment(), JavaPackage {
    override val isEmpty: Boolean
        get() = false

    override val annotations: Collection<JavaAnnotation>
        get() = emptyList()

    override fun findClass(fqName: FqName): JavaClass? = null

    override val subPackages: Collection<JavaPackage> get() = emptyList()

    override fun getMembers(nameFilter: (Name) -> Boolean): Collection<JavaElement> = emptyList()

    /**
     * Two instances are equal when their fqName values are equal, which matches hashCode using
     * only fqName.
     */
    override fun equals(other: Any?) =
        other is EmptyPackageFragment && fqName == other.fqName

    override fun hashCode() =
        fqName.hashCode()

    /**
     * Produces the class name, then ": ", then the fqName.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        StringUtils.appendClassName(EmptyPackageFragment::class.java, builder, ": ")
        return builder.append(fqName).toString()
    }
}
