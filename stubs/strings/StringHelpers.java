// Stand-in for the Vungle SDK's session event names, looked up by index (AdsInitTask). The SDK's table is not in
// the tree and none is written here: the index itself is returned as text.
package strings;

public class StringHelpers {
    public static String eventName(int index) {
        return String.valueOf(index);
    }
}
