package com.melveren.pianoclass_student.activity.practice;

/**
 * A single callback, register, that receives one string argument named beanStr.
 */
public interface JSInterface {
    void register(String beanStr);
}
