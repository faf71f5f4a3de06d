/*
 * Pairs a resolver and a class finder with a thread-safe map of resolved scopes keyed by ClassKey.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.util.concurrent.ConcurrentHashMap

class ClassResolverCache(@JvmField val resolver: Resolver, @JvmField val kotlinClassFinder: ClassFinder) {
    @JvmField
    val cache: ConcurrentHashMap<ClassKey, ResolvedScope> = ConcurrentHashMap()
}
