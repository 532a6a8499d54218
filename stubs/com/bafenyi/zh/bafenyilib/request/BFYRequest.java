// Stand-in for the Bafenyi app SDK's requests (no public artifact, no server here): the
// more-apps request fails, with no pictures.
package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequest {
    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        listener.onResult(false, new ArrayList<>());
    }
}
