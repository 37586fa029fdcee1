/*
 * Carries a list together with an optional name. The one-argument constructor leaves name null, so
 * getName returns null for events built that way.
 */
package com.melveren.pianoclass_student.eventbus;

import java.util.List;

public class ListEvent<A> {
    private final List<A> list;
    private String name;

    public ListEvent(List<A> list) {
        this.list = list;
    }

    public ListEvent(String name, List<A> list) {
        this.name = name;
        this.list = list;
    }

    public List<A> getList() {
        return list;
    }


    public String getName() {
        return name;
    }

}
