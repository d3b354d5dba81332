/*
 * Runtime-retained, documented method annotation holding a single string value, which is empty
 * unless it is supplied.
 */
package r1.s;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface m {

    String value() default "";

}
