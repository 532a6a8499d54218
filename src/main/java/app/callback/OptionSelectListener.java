/*
 * Listener that receives either one selected string or a list of selected strings.
 */
package app.callback;

import java.util.List;

public interface OptionSelectListener{

    void onValue(String value);

    void onValues(List<String> list);

}
