/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.melveren.pianoclass_student;

public class DataBindingTriggerClass {
}
