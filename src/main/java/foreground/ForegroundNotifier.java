/*
 * Declares one call that takes a context, a UUID and ForegroundDetails, and returns
 * ResultFuture<Void>.
 */
package foreground;

import android.content.Context;

import java.util.UUID;

import futures.ResultFuture;

public interface ForegroundNotifier {
    ResultFuture<Void> notifyForeground(Context context, UUID uuid, ForegroundDetails details);
}
