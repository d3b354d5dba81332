/*
 * Runtime-retained, documented parameter annotation with a value that defaults to empty and an
 * encoding string that defaults to "binary".
 */
package r1.s;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface n {

    String value() default "";

    String encoding() default "binary";

}
