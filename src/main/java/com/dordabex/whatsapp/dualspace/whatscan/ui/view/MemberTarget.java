/*
 * Marker annotation with no members, allowed on parameters, methods and fields. With no @Retention
 * it cannot be read through reflection at runtime.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTarget {
}
