/*
 * Contract for listing a package's fragments and the subpackages whose names pass nameFilter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface PackageFragmentProvider {
    fun getPackageFragments(packageFqn: FqName): List<PackageFragment>

    fun findSubPackages(parentPackageFqn: FqName, nameFilter: UnaryFunction<Name, Boolean>): Collection<FqName>
}
