/*
 * Empty generic base type that carries only its type parameter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public abstract class ValueBase<T> {
}
