/*
 * An instance carries no fields, so only its type tells receivers which event it is.
 */
package com.melveren.pianoclass_student.activity.aiPractice.event;

public class MidDisconnectEvent {

    public MidDisconnectEvent() {
    }
}
