// Stands in for the push-messaging client (short names): l() instance, C(topic) subscribe, which
// the stand-in accepts and ignores, as no messages are pushed to it.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging l() { return INSTANCE; }

    public void C(String topic) {}
}
