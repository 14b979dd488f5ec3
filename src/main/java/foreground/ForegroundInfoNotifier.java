package foreground;

import android.content.Context;

import java.util.UUID;

import futures.ResultFuture;
import androidx.work.Data;

public interface ForegroundInfoNotifier {
    /**
     * Same shape as ForegroundNotifier, but the third argument is a Data payload.
     */
    ResultFuture<Void> notifyForeground(Context context, UUID uuid, Data payload);
}
