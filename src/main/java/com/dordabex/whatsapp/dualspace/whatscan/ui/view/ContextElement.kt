/*
 * An abstract coroutine context element whose key is fixed at construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.coroutines.CoroutineContext

public abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
