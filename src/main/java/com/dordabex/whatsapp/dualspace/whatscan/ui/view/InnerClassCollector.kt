/*
 * Walks the classifiers in a member scope and collects each class that has a direct supertype
 * which is a subtype of owner's default type. When deep is true, it repeats this through each
 * class's inner-classes scope.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object InnerClassCollector : BaseCollector() {

    @JvmStatic
    fun collectNestedClasses(
        owner: ClassInfo,
        result: LinkedHashSet<ClassInfo>,
        scope: MemberScopeInfo,
        deep: Boolean
    ) {
        for (next in ScopeUtils.contributedDescriptors(scope, KindFilters.classifiers, null, 2, null)) {
            if (next is ClassInfo) {
                var nested: ClassInfo? = next
                // An expect class is replaced by whatever the scope resolves for its name. A type
                // alias is followed to its expanded class, and any other result drops the entry.
                if (nested?.isExpect() == true) {
                    val classifier = scope.findClassifier(nested.name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                    nested = if (classifier is ClassInfo) {
                        classifier
                    } else if (classifier is TypeAliasInfo) {
                        classifier.expandedClass()
                    } else null
                }
                nested?.let {
                    // Results go into a LinkedHashSet, so a class found twice is stored once and
                    // the order of first discovery is kept.
                    if (it.typeConstructor().supertypes().any { supertype -> TypeChecks.isSubtypeOf(supertype, owner.defaultType()) }) {
                        result.add(it)
                    }
                    // Recursion runs whether or not this class matched, so matches nested inside
                    // non-matching classes are still found.
                    if (deep) {
                        val innerScope = it.unsubstitutedInnerClassesScope

                        collectNestedClasses(owner, result, innerScope, deep)
                    }
                }
            }
        }

    }
}
