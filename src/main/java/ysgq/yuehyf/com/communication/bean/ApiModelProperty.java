/*
 * Marks fields with a description text. Because retention is SOURCE, the annotation is dropped at
 * compile time and cannot be read by reflection at runtime.
 */
package ysgq.yuehyf.com.communication.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface ApiModelProperty {
    /** 描述 **/
    String value();
}
