// Stand-in for the Vungle SDK's session attribute names, looked up by index (AdsInitTask). The SDK's table is not in
// the tree and none is written here: the index itself is returned as text.
package common;

public class AttributeNames {
    public static String nameOf(int index) {
        return String.valueOf(index);
    }
}
