/*
 * Describes a class id wrapped in a number of array levels. Two instances are equal only when both
 * the id and the level count match.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class ArrayClassId(val classId: ClassId, val arrayDimensions: Int) {

    /**
     * If classId prints as Foo and arrayDimensions is 2, the result is
     * kotlin/Array<kotlin/Array<Foo>>. Zero or a negative count prints just the id.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        var opened = 0
        while (opened < this.arrayDimensions) {
            opened++
            builder.append("kotlin/Array<")
        }
        builder.append(this.classId)
        var closed = 0
        while (closed < this.arrayDimensions) {
            closed++
            builder.append(">")
        }
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArrayClassId) {
            return false
        }
        if (this.classId != other.classId) {
            return false
        }
        return this.arrayDimensions == other.arrayDimensions
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal instances get equal hashes.
        return this.classId.hashCode() * 31 + this.arrayDimensions
    }
}
