// Stand-in for the Bytedance DJX SDK's DJXDrama: a drama of the drama home list.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public final long id;
    public final String title;
    public final int total;
    // episodes watchable so far
    public int unlocked;

    public DJXDrama(long id, String title, int total, int unlocked) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.unlocked = unlocked;
    }
}
