// Stand-in for the Bafenyi app SDK (no public artifact): its result callbacks.
package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethodListener {
    public interface GetActiveWindowResult {
        void onResult(Enum.ShowActiveWindowType type);
    }

    public interface GetUpdateResult {
        void onResult(Enum.ShowUpdateType type);
    }
}
