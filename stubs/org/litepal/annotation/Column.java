// Stand-in for LitePal's @Column (org.litepal.annotation): marks a bean field's column; only `unique` is used
// (FileData.originFileName), which makes the column UNIQUE when the table is created.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;
}
