// Stand-in for the Bafenyi app SDK (no public artifact): its request callback.
package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequestListener {
    public interface getMoreAppPicResult {
        void onResult(boolean success, ArrayList<String> list);
    }
}
