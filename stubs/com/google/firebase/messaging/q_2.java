// Stand-in for a Firebase Messaging component registrar's dependency holder: a and b are the dependencies it provides.
package com.google.firebase.messaging;

public class q_2 {
    public Object a;
    public Object b;

    public q_2(Object dependency) {
        a = dependency;
    }
}
