/*
 * Contract for finding class data by class id and package data or class names by qualified name.
 * ClassDataRequest is the class lookup key. It pairs a ClassId with optional class-file bytes and
 * an enclosing class, and it compares by value.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface ClassDataFinder {
    fun findKotlinClass(request: ClassDataRequest): ClassElement?

    fun findPackageMetadata(fqName: FqName): PackageElement?

    fun getClassNames(fqName: FqName): Set<String>

    class ClassDataRequest(
        val classId: ClassId,
        val classFileContent: ByteArray? = null,
        val outerClass: ClassElement? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClassDataRequest) {
                return false
            }

            if (classId != other.classId) {
                return false
            }
            // Compares the array contents, not the references. The nullable extension treats two
            // null arrays as equal and treats null against non-null as different.
            if (!this.classFileContent.contentEquals(other.classFileContent)) {
                return false
            }
            if (outerClass != other.outerClass) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = classId.hashCode()
            // Uses the 31-multiplier fold, so hash = 31*(31*classIdHash + contentHash) +
            // outerHash. A null array or a null outerClass adds 0.
            result = 31 * result + this.classFileContent.contentHashCode()
            result = 31 * result + (outerClass?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Request(classId=" + classId + ", previouslyFoundClassFileContent=" + this.classFileContent.contentToString() + ", outerClass=" + outerClass + ')'
        }
    }
}
