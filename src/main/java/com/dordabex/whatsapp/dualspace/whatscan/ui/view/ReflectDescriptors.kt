package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.util.Log

// Names, ids, descriptors and scopes that the reflection-style files of this package work with:
// only the members those files call or override.

data class Name(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}

data class FqName(private val fqName: String) {
    override fun toString(): String = fqName
}

data class ClassId(private val fqName: FqName) {
    fun asFqName(): FqName = fqName

    override fun toString(): String = fqName.toString()
}

interface AnnotationOwner {
    fun getAnnotations(): Collection<AnnotationElement>

    fun findAnnotation(fqName: FqName): AnnotationElement?
}

interface AnnotationElement {
    fun classId(): ClassId?
}

interface EnumConstant {
    val enumEntryName: Name
}

interface QualifierApplicabilityType {
    val targetName: String
}

abstract class ConstValue<T>(val value: T) {
    abstract fun getType(module: ModuleInfo): TypeInfo
}

interface ModuleInfo {
    val builtIns: BuiltIns
}

interface BuiltIns {
    fun primitiveType(kind: PrimitiveKind): TypeInfo?

    companion object {
        /** Logs that the result with the given index was null. */
        fun reportNull(index: Int) {
            Log.w("BuiltIns", "Null result #$index")
        }
    }
}

enum class PrimitiveKind { BOOLEAN }

interface TypeInfo

interface BuiltInsStorage

interface BuiltInsModule

interface ClassFactory

interface DeclarationFilter

interface ClassPartsProvider

interface ClassElement

interface PackageElement

interface Resolver

interface ClassFinder

interface ClassKey

interface ResolvedScope

/** Holds the key and the function that computes the scope for it. */
class ScopeHolder(val key: Any?, val computeScope: (Any?) -> Any?)

abstract class ClassDeclarationScope(val c: LazyTypeContext, val mainScope: ClassDeclarationScope?) {
    abstract fun receiverParameter(): ReceiverInfo?

    abstract fun resolveMethodSignature(
        method: JavaMethodInfo,
        methodTypeParameters: List<TypeParameterInfo>,
        returnType: TypeInfo,
        valueParameters: List<ValueParameterInfo>
    ): MethodSignature

    abstract fun collectNonDeclaredProperties(name: SymbolName, result: MutableCollection<PropertyInfo>)

    class MethodSignature(
        val returnType: TypeInfo,
        val receiverType: TypeInfo?,
        val valueParameters: List<ValueParameterInfo>,
        val typeParameters: List<TypeParameterInfo>,
        val hasStableParameterNames: Boolean,
        val errors: List<String>
    )
}

interface ReceiverInfo

interface JavaMethodInfo

interface TypeParameterInfo

interface ValueParameterInfo

interface SymbolName

interface PropertyInfo

interface ComponentContext

interface TypeParameterResolver

interface DefaultTypeQualifiers

class LazyChildTypeContext(val parent: LazyTypeContext, val typeParameterResolver: TypeParameterResolver)

abstract class PackageFragment {
    abstract val fqName: FqName
    abstract val isEmpty: Boolean

    abstract fun findClass(fqName: FqName): JavaClass?

    abstract fun getMembers(nameFilter: (Name) -> Boolean): Collection<JavaElement>
}

interface JavaPackage {
    val fqName: FqName
    val annotations: Collection<JavaAnnotation>
    val subPackages: Collection<JavaPackage>
}

interface JavaAnnotation

interface JavaClass

interface JavaElement

open class TypeQualifierHolder

interface Node

interface CallableDescriptor {
    val valueParameters: List<ValueParameterDescriptor>
}

interface ValueParameterDescriptor {
    val index: Int
    val type: KotlinType
}

interface KotlinType {
    val constructor: TypeConstructor
}

interface TypeConstructor {
    fun supertypes(): Collection<KotlinType>
}

interface ClassDescriptor

interface DeclarationDescriptor

interface Visibility

interface MemberElement {
    val isExpect: Boolean
}

interface Printable

interface CallableInfo {
    interface DataKey<V>
}

/** Walks nodes of type T and keeps a result. */
abstract class Finder<T> {
    abstract fun getResult(): T?

    abstract fun visit(current: T)

    abstract fun isDone(current: T): Boolean
}

class IndexedEntry {
    companion object {
        /** Given for indices outside the table. */
        val fallback = IndexedEntry()
    }
}

abstract class BaseCollector

interface DeclarationInfo {
    val name: Name
}

interface ClassInfo : DeclarationInfo {
    val unsubstitutedInnerClassesScope: MemberScopeInfo

    fun isExpect(): Boolean

    fun typeConstructor(): TypeConstructor

    fun defaultType(): KotlinType
}

interface TypeAliasInfo : DeclarationInfo {
    fun expandedClass(): ClassInfo?
}

interface MemberScopeInfo {
    fun findClassifier(name: Name, reason: LookupReason): DeclarationInfo?

    fun getContributedDescriptors(): Collection<DeclarationInfo>
}

enum class LookupReason { WHEN_GET_ALL_DESCRIPTORS }

object KindFilters {
    val classifiers: (DeclarationInfo) -> Boolean = { it is ClassInfo || it is TypeAliasInfo }
}

object ScopeUtils {
    /** The scope's descriptors that pass the kind filter and, when given, the name filter. */
    fun contributedDescriptors(
        scope: MemberScopeInfo,
        kindFilter: (DeclarationInfo) -> Boolean,
        nameFilter: ((Name) -> Boolean)?,
        mask: Int,
        unused: Any?
    ): Collection<DeclarationInfo> =
        scope.getContributedDescriptors().filter { kindFilter(it) && (nameFilter == null || nameFilter(it.name)) }
}

object TypeChecks {
    fun isSubtypeOf(subtype: KotlinType, supertype: KotlinType): Boolean =
        subtype == supertype || subtype.constructor.supertypes().any { isSubtypeOf(it, supertype) }
}

abstract class ArityFunction(val arity: Int)

typealias UnaryFunction<P, R> = (P) -> R

interface RendererOptions {
    var excludedNames: Set<FqName>
}

object NameRegistry {
    object Defaults {
        val excludedByDefault = FqName("kotlin.internal")
    }
}

class JvmBuiltinsHolder {
    /** Cleared after its first run. */
    var initializer: (() -> Config)? = null

    class Config
}
