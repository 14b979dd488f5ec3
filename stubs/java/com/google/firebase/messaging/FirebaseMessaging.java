// Stands in for the push-messaging client (short names): l() instance, C(topic) subscribe.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** The topics subscribed to in this process. */
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging l() { return INSTANCE; }

    public void C(String topic) { topics.add(topic); }
}
