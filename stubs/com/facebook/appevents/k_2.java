// Stand-in for the data-transport Transformer that FCM passes when it gets its transport (its kind only).
package com.facebook.appevents;

public class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }
}
