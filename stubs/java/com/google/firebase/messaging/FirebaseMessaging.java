// Stands in for the push-messaging client: a topic subscription is accepted and ignored, as no
// messages are pushed to it.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    /**
     * Returns nothing here; Firebase's returns a Task<Void>.
     */
    public void subscribeToTopic(String topic) {}
}
