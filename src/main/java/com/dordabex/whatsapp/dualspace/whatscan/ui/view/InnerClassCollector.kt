package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object InnerClassCollector : BaseCollector() {

    @JvmStatic
    fun collectNestedClasses(
        owner: ClassInfo,
        result: LinkedHashSet<ClassInfo>,
        sub: MemberScopeInfo,
        deep: Boolean
    ) {
        // result is a LinkedHashSet, so a class reached twice is kept once, in first-found order.
        for (next in ScopeUtils.contributedDescriptors(sub, KindFilters.classifiers, null, 2, null) as Collection<DeclarationInfo>) {
            if (next is ClassInfo) {
                var subC: ClassInfo? = next
                // An expect class is swapped for whatever the scope resolves under its name. A
                // type alias is expanded, and anything else skips the entry.
                if (subC?.isExpect() == true) {
                    val classifier = sub.findClassifier(subC.name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                    subC = if (classifier is ClassInfo) {
                        classifier
                    } else if (classifier is TypeAliasInfo) {
                        classifier.expandedClass()
                    } else null
                }
                subC?.let {
                    if (it.typeConstructor().supertypes().any { supertype -> TypeChecks.isSubtypeOf(supertype, owner.defaultType()) }) {
                        result.add(it)
                    }
                    // When deep is set, nested classes are searched even if this class did not
                    // match.
                    if (deep) {
                        val innerScope = it.unsubstitutedInnerClassesScope

                        collectNestedClasses(owner, result, innerScope, deep)
                    }
                }
            }
        }

    }
}
