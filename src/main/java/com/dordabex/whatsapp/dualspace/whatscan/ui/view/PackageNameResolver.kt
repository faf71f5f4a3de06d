/*
 * Lists subpackages of a fully qualified package; the nested object returns an empty list.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface PackageNameResolver {

    fun listSubpackages(packageFqName: String): List<String>

    object EmptyPackageNameResolver : PackageNameResolver {
        override fun listSubpackages(packageFqName: String): List<String> = emptyList()
    }
}
