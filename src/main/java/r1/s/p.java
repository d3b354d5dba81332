/*
 * Runtime-retained, documented parameter annotation with a required string value and an encoded
 * flag that is false by default.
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
public @interface p {

    String value();

    boolean encoded() default false;

}
