/*
 * Event payload pairing a home tab index with an id to select.
 */
package com.example.mhua360.event;

/*
选中首页对应类型的事件
 */
public class SelectHomeTabEvent {
    public int index;

    public String id;

    public SelectHomeTabEvent(int index, String id) {
        this.index = index;
        this.id = id;
    }
}
