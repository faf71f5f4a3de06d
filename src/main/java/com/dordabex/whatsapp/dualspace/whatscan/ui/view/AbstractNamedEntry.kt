/*
 * Base class that supplies the Named name as a constructor property.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

abstract class AbstractNamedEntry(override val name: Name, holder: EmptyHolder?) : Named
