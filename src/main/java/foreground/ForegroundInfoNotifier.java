package foreground;

import android.content.Context;

import java.util.UUID;

import futures.ResultFuture;

public interface ForegroundInfoNotifier {
    /**
     * Same shape as ForegroundNotifier, but the third argument is a c_2 payload.
     */
    ResultFuture<Void> notifyForeground(Context context, UUID uuid, androidx.work.c_2 payload);
}
