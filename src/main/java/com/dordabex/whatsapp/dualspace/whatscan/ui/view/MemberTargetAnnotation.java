package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation with no members, allowed only on parameters, methods and fields.
 */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTargetAnnotation {
}
